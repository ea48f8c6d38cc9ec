/*
 * Test helper: starts MainActivity under Robolectric and drives it as a user would, letting the
 * main looper and the AsyncTask threads run between steps.
 */
package com.example.workout.fitnesschallage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class Screens {
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Advances the paused main looper by 50 ms, running posted tasks and any delayed ones due
     * within that window. Taps call it so fragment transactions commit before a test asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Polls up to 250 times with 20 ms real sleeps, about 5 s in all. Each round idles the looper
     * so results posted from background threads get delivered. The final assert fails the test if
     * the condition never held.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the fragment in the R.id.content container, which tells a test which screen is
     * showing.
     */
    static Fragment shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tapRow(ListView list, int position) {
        // Builds a fresh row view from the adapter instead of using an on-screen child, so the row
        // need not be laid out. The position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Opens the challenge of this level from the Workouts tab and waits for its days. */
    static void openPlan(final MainActivity activity, int level) throws InterruptedException {
        // Levels are 1-based, so level 4 taps row 3.
        tapRow((ListView) activity.findViewById(R.id.list), level - 1);
        // The null check covers the time before the plan screen is inflated.
        waitUntil(() -> activity.findViewById(R.id.progressTv) != null
                && text(activity, R.id.progressTv).startsWith("Progress"));
    }

    static String progress(MainActivity activity) {
        return text(activity, R.id.progressTv);
    }

    static void tapDay(MainActivity activity, int day) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.grid_view);
        // Days are 1-based. findViewHolderForAdapterPosition returns null for rows not laid out,
        // so only days bound in the grid can be tapped.
        grid.findViewHolderForAdapterPosition(day - 1).itemView.findViewById(R.id.dayLevelIcon).performClick();
        idle();
    }
}
