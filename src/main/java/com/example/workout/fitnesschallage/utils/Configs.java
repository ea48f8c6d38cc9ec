/*
 * Build configuration. isPro is false in this build: the upgrade entries stay shown.
 */
package com.example.workout.fitnesschallage.utils;

public class Configs {
    public static boolean isPro = false;
}
