/*
 * One day of a level's 30-day plan: its day number and level, its status (1 = done, 0 = open)
 * and whether it is a rest day (restDay 1).
 */
package com.example.workout.fitnesschallage.model;

public class DayLevelModel {
	private int day_no;
	private int level;
	private int status;
	private int restDay;

	public int getDay_no() {
		return day_no;
	}
	public void setDay_no(int day_no) {
		this.day_no = day_no;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getRestDay() {
		return restDay;
	}
	public void setRestDay(int restDay) {
		this.restDay = restDay;
	}
}
