/*
 * The app's SQLite store. onCreate makes and seeds three tables: the six exercises; for each level
 * 1..6 its 30 days, all open, every 4th day a rest day; and for each day its exercise rows, two
 * per workout day with counts growing by day, and one row with ex_id 0 on a rest day.
 */
package com.example.workout.fitnesschallage.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.workout.fitnesschallage.model.DayLevelModel;
import com.example.workout.fitnesschallage.model.DayModel;
import com.example.workout.fitnesschallage.model.ExerciseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper, so onCreate builds and seeds the tables only when challenge.db is
 * first created; onUpgrade does nothing. Every public method opens the database through
 * getWritableDatabase and calls close() before it returns, so no connection is held between calls.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "challenge.db";
    private static final int DATABASE_VERSION = 1;
    private static final int LEVELS = 6;
    private static final int DAYS = 30;
    /**
     * Stored as count_images for every exercise, so each exercise has three animation frames.
     */
    private static final int FRAMES = 3;

    /** id (its position + 1), name, full name and drawable name of each exercise. */
    private static final String[][] EXERCISES = {
            {"Plank", "Plank Hold", "plank"},
            {"Lunge", "Forward Lunge", "lunge"},
            {"Wall Sit", "Wall Sit Hold", "wallsit"},
            {"Sit-up", "Full Sit-up", "situp"},
            {"Tricep Dip", "Chair Tricep Dip", "tricep"},
            {"Burpee", "Full Burpee", "burpee"},
    };

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE exercises (id INTEGER PRIMARY KEY, name TEXT, full_name TEXT, image TEXT, count_images INTEGER)");
        // The composite key allows one row per day and level, 6 × 30 = 180 rows in all, so
        // updateStatusDayLevel changes at most one row.
        db.execSQL("CREATE TABLE day_level (day_no INTEGER, level INTEGER, status INTEGER, rest_day INTEGER, PRIMARY KEY (day_no, level))");
        // This table has no key; a day's rows are told apart and ordered only by no_ex.
        db.execSQL("CREATE TABLE day_exercises (day_no INTEGER, level INTEGER, ex_id INTEGER, count_ex INTEGER, no_ex INTEGER)");

        for (int i = 0; i < EXERCISES.length; i++) {
            ContentValues values = new ContentValues();
            // Ids run 1..6 in array order. getListDayExercises relies on this when it takes an
            // exercise from list index ex_id - 1.
            values.put("id", i + 1);
            values.put("name", EXERCISES[i][0]);
            values.put("full_name", EXERCISES[i][1]);
            values.put("image", EXERCISES[i][2]);
            values.put("count_images", FRAMES);
            db.insert("exercises", null, values);
        }

        for (int level = 1; level <= LEVELS; level++) {
            for (int day = 1; day <= DAYS; day++) {
                // Days 4, 8, ..., 28 are rest days. That makes seven per level and leaves 23
                // workout days.
                boolean rest = day % 4 == 0;
                ContentValues values = new ContentValues();
                values.put("day_no", day);
                values.put("level", level);
                values.put("status", 0);
                values.put("rest_day", rest ? 1 : 0);
                db.insert("day_level", null, values);

                if (rest) {
                    // A rest day gets one placeholder row with ex_id 0, count 0 and no_ex 1.
                    insertDayExercise(db, day, level, 0, 0, 1);
                } else {
                    // The level's own exercise first, then the next one at half the count.
                    insertDayExercise(db, day, level, level, 10 + 2 * day, 1);
                    // level % LEVELS + 1 wraps after the last exercise: level 2 gets id 3, and
                    // level 6 gets 6 % 6 + 1 = 1. On day 5 the count is 5 + 5 = 10.
                    insertDayExercise(db, day, level, level % LEVELS + 1, 5 + day, 2);
                }
            }
        }
    }

    private void insertDayExercise(SQLiteDatabase db, int day, int level, int exId, int count, int no) {
        ContentValues values = new ContentValues();
        values.put("day_no", day);
        values.put("level", level);
        values.put("ex_id", exId);
        values.put("count_ex", count);
        values.put("no_ex", no);
        db.insert("day_exercises", null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<DayLevelModel> getListDayLevel(int level) {
        List<DayLevelModel> list = new ArrayList<DayLevelModel>();
        SQLiteDatabase db = getWritableDatabase();
        // Sorted by day_no, so list index i holds day i + 1.
        Cursor c = db.rawQuery("SELECT day_no, level, status, rest_day FROM day_level WHERE level = ? ORDER BY day_no",
                new String[]{String.valueOf(level)});
        while (c.moveToNext()) {
            DayLevelModel day = new DayLevelModel();
            day.setDay_no(c.getInt(0));
            day.setLevel(c.getInt(1));
            day.setStatus(c.getInt(2));
            day.setRestDay(c.getInt(3));
            list.add(day);
        }
        c.close();
        // close() shuts the helper's database; the next call reopens it through
        // getWritableDatabase.
        close();
        return list;
    }

    /**
     * Writes one day's status; PlayFragment writes 1 when the day is done. If no row has that day
     * and level, update changes nothing and returns without error.
     */
    public void updateStatusDayLevel(int day_no, int level, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        getWritableDatabase().update("day_level", values, "day_no = ? AND level = ?",
                new String[]{String.valueOf(day_no), String.valueOf(level)});
        close();
    }

    /**
     * Sets every day of the given level back to 0 and leaves the other levels as they are.
     */
    public void refreshLevel(int level) {
        ContentValues values = new ContentValues();
        values.put("status", 0);
        getWritableDatabase().update("day_level", values, "level = ?", new String[]{String.valueOf(level)});
        close();
    }

    public List<ExerciseModel> getExercises() {
        List<ExerciseModel> list = new ArrayList<ExerciseModel>();
        // Sorted by id, so an exercise's list index is its id minus 1.
        Cursor c = getWritableDatabase().rawQuery(
                "SELECT id, name, full_name, image, count_images FROM exercises ORDER BY id", null);
        while (c.moveToNext()) {
            ExerciseModel ex = new ExerciseModel();
            ex.setId(c.getInt(0));
            ex.setName(c.getString(1));
            ex.setFull_name(c.getString(2));
            ex.setImage(c.getString(3));
            ex.setCount_images(c.getInt(4));
            list.add(ex);
        }
        c.close();
        close();
        return list;
    }

    /**
     * The day's exercise rows in their order, each with its ExerciseModel; a rest day's single
     * row (ex_id 0) has none.
     */
    public List<DayModel> getListDayExercises(int day_no, int level) {
        // Loaded before the day query opens its cursor, because getExercises ends with close() and
        // would shut the database under an open cursor.
        List<ExerciseModel> exercises = getExercises();
        List<DayModel> list = new ArrayList<DayModel>();
        // ORDER BY no_ex returns a workout day's rows in the order 1, 2.
        Cursor c = getWritableDatabase().rawQuery(
                "SELECT ex_id, count_ex, no_ex FROM day_exercises WHERE day_no = ? AND level = ? ORDER BY no_ex",
                new String[]{String.valueOf(day_no), String.valueOf(level)});
        while (c.moveToNext()) {
            DayModel day = new DayModel();
            day.setDay_no(day_no);
            day.setLevel(level);
            day.setEx_id(c.getInt(0));
            day.setCount_ex(c.getInt(1));
            day.setNo_ex(c.getInt(2));
            // Skips the rest-day row, whose ex_id 0 would map to list index -1.
            if (day.getEx_id() != 0) {
                day.setEx(exercises.get(day.getEx_id() - 1));
            }
            list.add(day);
        }
        c.close();
        close();
        return list;
    }
}
