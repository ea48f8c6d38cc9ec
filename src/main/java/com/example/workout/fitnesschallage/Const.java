/*
 * App-wide constants. LOG_ENABLE switches the optional debug logging on.
 */
package com.example.workout.fitnesschallage;

public class Const {
    public static final boolean LOG_ENABLE = false;
}
