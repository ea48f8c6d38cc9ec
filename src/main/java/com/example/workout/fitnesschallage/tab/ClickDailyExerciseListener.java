/*
 * Single-method callback carrying a day number, level and exercise number to its implementer.
 */
package com.example.workout.fitnesschallage.tab;

public interface ClickDailyExerciseListener {
	public void onClickDailyExercise(int day_no, int level, int ex_no);
}
