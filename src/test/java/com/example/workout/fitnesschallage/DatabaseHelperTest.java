/*
 * Robolectric tests of DatabaseHelper, run against the test application. One test checks that a
 * written status is read back and that refreshLevel resets only its own level. The other checks
 * level 6's seeded days, its rest days and its exercise rows.
 */
package com.example.workout.fitnesschallage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.workout.fitnesschallage.databasehelper.DatabaseHelper;
import com.example.workout.fitnesschallage.model.DayLevelModel;
import com.example.workout.fitnesschallage.model.DayModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void statusIsReadBackAndRefreshResetsOnlyItsLevel() {
        db.updateStatusDayLevel(2, 1, 1);
        db.updateStatusDayLevel(2, 3, 1);
        // Index 1 is day 2 because getListDayLevel sorts by day_no. Day 3, at index 2, was not
        // written and stays 0.
        assertEquals(1, db.getListDayLevel(1).get(1).getStatus());
        assertEquals(0, db.getListDayLevel(1).get(2).getStatus());

        db.refreshLevel(1);
        assertEquals(0, db.getListDayLevel(1).get(1).getStatus());
        // Level 3's day 2 keeps its 1, since refreshLevel touched only level 1.
        assertEquals(1, db.getListDayLevel(3).get(1).getStatus());
    }

    @Test
    public void seedPutsRestDaysAndDayRows() {
        List<DayLevelModel> days = db.getListDayLevel(6);
        assertEquals(30, days.size());
        for (int i = 0; i < 30; i++) {
            assertEquals(i + 1, days.get(i).getDay_no());
            assertEquals((i + 1) % 4 == 0 ? 1 : 0, days.get(i).getRestDay());
        }

        // Day 8 is a rest day (8 % 4 == 0), so it has only the ex_id 0 row and no exercise.
        List<DayModel> rest = db.getListDayExercises(8, 6);
        assertEquals(1, rest.size());
        assertEquals(0, rest.get(0).getEx_id());
        assertNull(rest.get(0).getEx());

        List<DayModel> day5 = db.getListDayExercises(5, 6);
        List<DayModel> day6 = db.getListDayExercises(6, 6);
        assertTrue(day5.size() >= 2);
        for (int i = 0; i < day5.size(); i++) {
            assertEquals(i + 1, day5.get(i).getNo_ex());
            assertEquals(day5.get(i).getEx_id(), day5.get(i).getEx().getId());
            // Counts grow with the day: on level 6, day 5 has 20 and 10, and day 6 has 22 and 11.
            assertTrue(day6.get(i).getCount_ex() > day5.get(i).getCount_ex());
        }
        // Level 6's own exercise is the sixth one, Burpee.
        assertEquals("burpee", day5.get(0).getEx().getImage());
    }
}
