/*
 * Single-method callback carrying a day number and level; DailyPlanFragment implements it and
 * registers itself with its adapter.
 */
package com.example.workout.fitnesschallage.tab;

public interface ClickDayLevelListener {
	public void onClickDay(int day_no, int level);
}
