/*
 * One exercise: its id, short and full names, the drawable name of its icon (its animation frames
 * are that name plus 1..count_images) and its frame count.
 */
package com.example.workout.fitnesschallage.model;

public class ExerciseModel {
	private int id;
	private String name;
	private String full_name;
	private String image;
	private int count_images;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFull_name() {
		return full_name;
	}
	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public int getCount_images() {
		return count_images;
	}
	public void setCount_images(int count_images) {
		this.count_images = count_images;
	}
}
