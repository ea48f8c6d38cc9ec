/*
 * Exercises the app end to end under Robolectric. Each test starts its own MainActivity through
 * Screens and may first write finished days straight into the database with DatabaseHelper. It
 * then opens a level's 30-day plan and checks titles, progress text, dialogs and stored day
 * statuses. Any check on progress text waits, because the plan's days load off the main thread.
 */
package com.example.workout.fitnesschallage;

import static com.example.workout.fitnesschallage.Screens.progress;
import static com.example.workout.fitnesschallage.Screens.shown;
import static com.example.workout.fitnesschallage.Screens.tap;
import static com.example.workout.fitnesschallage.Screens.tapDay;
import static com.example.workout.fitnesschallage.Screens.tapRow;
import static com.example.workout.fitnesschallage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.workout.fitnesschallage.databasehelper.DatabaseHelper;
import com.example.workout.fitnesschallage.tab.CompleteFragment;
import com.example.workout.fitnesschallage.tab.DailyPlanFragment;
import com.example.workout.fitnesschallage.tab.PlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutTest {

    /**
     * Writes status 1 for each listed day of the level before the plan is opened, so the plan
     * loads those days as already done. A new DatabaseHelper is made for each day.
     */
    private static void markDone(MainActivity activity, int level, int... days) {
        for (int day : days) {
            new DatabaseHelper(activity).updateStatusDayLevel(day, level, 1);
        }
    }

    /**
     * Reads one pixel of the bitmap in the exercise animation view. Comparing two reads shows
     * whether the frame changed. The class runs in NATIVE graphics mode so bitmaps hold real pixel
     * data.
     */
    private static int framePixel(MainActivity activity) {
        ImageView frame = (ImageView) activity.findViewById(R.id.ed_imageView);
        return ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(10, 10);
    }

    @Test
    public void challengeShowsThirtyOpenDays() throws Exception {
        MainActivity activity = Screens.start();
        Screens.openPlan(activity, 1);
        assertEquals(activity.getString(R.string.plank_title), text(activity, R.id.actionbarTitle));
        // No day is done yet, so progress is 0% and all 30 days are left.
        assertEquals("Progress 0% | 30 days left", progress(activity));
        assertEquals(30, ((RecyclerView) activity.findViewById(R.id.grid_view)).getAdapter().getItemCount());
    }

    @Test
    public void refreshAsksThenOpensTheLevelAgain() throws Exception {
        MainActivity activity = Screens.start();
        markDone(activity, 4, 1, 2);
        Screens.openPlan(activity, 4);
        // Two of 30 days are done: 2/30 is 6.67%, which shows as 7%, so the percentage is rounded.
        // 30 - 2 = 28 days are left.
        assertEquals("Progress 7% | 28 days left", progress(activity));

        // The refresh button does not reset at once; it opens a confirmation dialog first.
        tap(activity, R.id.actionbarRight);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirm_refresh_title), shadowOf(confirm).getMessage());
        // Confirming reloads the level from scratch. The reset result arrives off the main thread,
        // so the check waits instead of asserting at once.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> progress(activity).equals("Progress 0% | 30 days left"));
    }

    @Test
    public void exerciseRowOpensItsLoopingAnimation() throws Exception {
        MainActivity activity = Screens.start();
        tap(activity, R.id.tabExercises);
        ListView list = (ListView) activity.findViewById(R.id.listExercises);
        // The exercise list is filled asynchronously and is expected to hold 6 rows once loaded.
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);

        // Row index 2 is the third exercise, which opens the Wall Sit screen.
        tapRow(list, 2);
        assertEquals("Wall Sit Exercise", text(activity, R.id.actionbarTitle));
        // One idle lets the first frame be drawn. One second of looper time later the pixel must
        // differ, which shows the animation advances without further input.
        Screens.idle();
        int first = framePixel(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(first, framePixel(activity));
    }

    @Test
    public void dayWorkoutTicksTheDayAndMovesProgressOn() throws Exception {
        MainActivity activity = Screens.start();
        Screens.openPlan(activity, 1);
        tapDay(activity, 1);
        assertTrue(shown(activity) instanceof PlayFragment);
        assertEquals("Day 1", text(activity, R.id.actionbarTitle));

        ListView list = (ListView) activity.findViewById(R.id.listDailyExercises);
        // Day 1 of level 1 lists the plank first, with a count of 12.
        assertEquals("12 Plank", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.dailyExName)).getText().toString());
        // Clicks a freshly built row view, not the list item, so the row's own click listener
        // opens the exercise detail. Back then returns to the day's workout.
        list.getAdapter().getView(0, null, list).performClick();
        Screens.idle();
        assertEquals("Plank Exercise", text(activity, R.id.actionbarTitle));
        tap(activity, R.id.actionbarBack);
        assertTrue(shown(activity) instanceof PlayFragment);

        tap(activity, R.id.playDoneBtn);
        assertTrue(shown(activity) instanceof CompleteFragment);
        assertEquals("GREAT!", text(activity, R.id.actionbarTitle));
        // Back is ignored on the completion screen; the user must leave it through its main
        // button.
        activity.onBackPressed();
        Screens.idle();
        assertTrue(shown(activity) instanceof CompleteFragment);

        tap(activity, R.id.complete_main_btn);
        assertTrue(shown(activity) instanceof DailyPlanFragment);
        // One of 30 days done: 1/30 is 3.33%, shown as 3%, with 29 days left.
        Screens.waitUntil(() -> progress(activity).equals("Progress 3% | 29 days left"));
        // Extra idle so the grid rebinds the day icons before the first one is read.
        Screens.idle();
        ImageView dayOne = (ImageView) ((RecyclerView) activity.findViewById(R.id.grid_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dayLevelIcon);
        // getCreatedFromResId tells which drawable resource the icon was built from; day 1 must
        // show the tick.
        assertEquals(R.drawable.ic_tick, shadowOf(dayOne.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dayAfterAnOpenDayIsRefused() throws Exception {
        MainActivity activity = Screens.start();
        // Only day 1 of level 2 is done. Day 3 skips open day 2, so it is refused with an error
        // dialog and the plan stays shown.
        markDone(activity, 2, 1);
        Screens.openPlan(activity, 2);
        tapDay(activity, 3);
        assertTrue(shown(activity) instanceof DailyPlanFragment);
        assertEquals(activity.getString(R.string.error_can_next),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void restDayIsMarkedDoneWithANotice() throws Exception {
        MainActivity activity = Screens.start();
        // Days 1 to 3 are done, so day 4 can be opened. Tapping it shows the rest-day notice and
        // stays on the plan.
        markDone(activity, 5, 1, 2, 3);
        Screens.openPlan(activity, 5);
        tapDay(activity, 4);
        assertTrue(shown(activity) instanceof DailyPlanFragment);
        assertEquals(activity.getString(R.string.confirm_rest_day),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Index 3 is day 4. Status 1, the value markDone writes, shows the rest day was stored as
        // done.
        assertEquals(1, new DatabaseHelper(activity).getListDayLevel(5).get(3).getStatus());
    }
}
