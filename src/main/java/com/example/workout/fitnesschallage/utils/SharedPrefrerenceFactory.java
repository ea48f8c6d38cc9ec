/*
 * Single holder of the app's first-run preferences. initForFirstTime writes them into
 * MyApplication.getAppPreferences() on the first run only, and leaves them alone afterwards.
 */
package com.example.workout.fitnesschallage.utils;

import android.content.SharedPreferences;

import com.example.workout.fitnesschallage.MyApplication;

public class SharedPrefrerenceFactory {
    private static final String KEY_FIRST_TIME = "first_time";
    private static SharedPrefrerenceFactory instance;

    public static synchronized SharedPrefrerenceFactory getInstant() {
        if (instance == null) {
            instance = new SharedPrefrerenceFactory();
        }
        return instance;
    }

    public void initForFirstTime() {
        SharedPreferences prefs = MyApplication.getAppPreferences();
        if (prefs.getBoolean(KEY_FIRST_TIME, true)) {
            prefs.edit().putBoolean(KEY_FIRST_TIME, false).apply();
        }
    }
}
