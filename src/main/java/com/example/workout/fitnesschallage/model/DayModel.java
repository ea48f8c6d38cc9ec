/*
 * Plain mutable holder for one day's exercise entry: day number, exercise id, level, two exercise
 * counts, a status value and a linked ExerciseModel. Each field has a getter and setter with no
 * checks, so unset fields keep Java's defaults of zero and null.
 */
package com.example.workout.fitnesschallage.model;

public class DayModel {
	private int day_no;
	private int ex_id;
	private int level;
	private int count_ex;
	private int no_ex;
	private int status;
	private ExerciseModel ex;

	public int getCount_ex() {
		return count_ex;
	}
	public void setCount_ex(int count_ex) {
		this.count_ex = count_ex;
	}
	public int getDay_no() {
		return day_no;
	}
	public void setDay_no(int day_no) {
		this.day_no = day_no;
	}
	public int getEx_id() {
		return ex_id;
	}
	public void setEx_id(int ex_id) {
		this.ex_id = ex_id;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getNo_ex() {
		return no_ex;
	}
	public void setNo_ex(int no_ex) {
		this.no_ex = no_ex;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public ExerciseModel getEx() {
		return ex;
	}
	public void setEx(ExerciseModel ex) {
		this.ex = ex;
	}
}
