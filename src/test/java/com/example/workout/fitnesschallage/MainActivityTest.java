/*
 * Robolectric tests that drive MainActivity through the Screens helpers. They cover the Workouts
 * root at start, the per-tab fragment stacks and back handling, and the More entries with the
 * intents they start. Checks read the shown fragment, the action-bar views and the intents
 * Robolectric records.
 */
package com.example.workout.fitnesschallage;

import static com.example.workout.fitnesschallage.Screens.shown;
import static com.example.workout.fitnesschallage.Screens.tap;
import static com.example.workout.fitnesschallage.Screens.tapRow;
import static com.example.workout.fitnesschallage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.workout.fitnesschallage.adapter.ListLevelAdapter;
import com.example.workout.fitnesschallage.tab.DailyPlanFragment;
import com.example.workout.fitnesschallage.tab.ExercisesFragment;
import com.example.workout.fitnesschallage.tab.InfoFragment;
import com.example.workout.fitnesschallage.tab.MoreFragment;
import com.example.workout.fitnesschallage.tab.WorkoutsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startShowsTheSixChallenges() {
        MainActivity activity = Screens.start();
        // onCreate selects the Workouts tab first, so its root fragment is shown.
        assertTrue(shown(activity) instanceof WorkoutsFragment);
        assertEquals("Workouts", text(activity, R.id.actionbarTitle));
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(6, list.getAdapter().getCount());
        ListLevelAdapter.LevelItem last = ((ListLevelAdapter) list.getAdapter()).getItem(5);
        assertEquals(activity.getString(R.string.burpee_title), last.getName());
        assertEquals(R.drawable.star_3, last.getIdIcon());
        // pushFragments hid the back button, and the Workouts root never shows it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.actionbarBack).getVisibility());
    }

    @Test
    public void eachTabKeepsItsStackAndBackPopsIt() throws Exception {
        MainActivity activity = Screens.start();
        Screens.openPlan(activity, 2);
        assertEquals(activity.getString(R.string.lunge_title), text(activity, R.id.actionbarTitle));

        tap(activity, R.id.tabExercises);
        assertTrue(shown(activity) instanceof ExercisesFragment);
        // The Exercises tab starts its own stack, and pushFragments hides back for its root.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.actionbarBack).getVisibility());

        tap(activity, R.id.tabWorkouts);
        // selectTab shows the top of the Workouts stack again, not its root, so the opened plan is
        // still there.
        assertTrue(shown(activity) instanceof DailyPlanFragment);

        // The back button calls onBackPressed, which pops the plan off the Workouts stack.
        tap(activity, R.id.actionbarBack);
        assertTrue(shown(activity) instanceof WorkoutsFragment);
        activity.onBackPressed();
        // At the root the stack holds one fragment, so Back falls through to the Activity's
        // default and finishes it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreEntriesOpenInfoAndStartTheirIntents() {
        MainActivity activity = Screens.start();
        tap(activity, R.id.tabMore);
        assertTrue(shown(activity) instanceof MoreFragment);
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Five rows, matching positions 0..4 in MoreFragment.onClickMore.
        assertEquals(5, list.getAdapter().getCount());

        tapRow(list, 0);
        assertTrue(shown(activity) instanceof InfoFragment);
        WebView page = (WebView) activity.findViewById(R.id.infoWebView);
        assertEquals(activity.getString(R.string.privacypolicylink), shadowOf(page).getLastLoadedUrl());
        // Back pops InfoFragment and the More root gets a new view, so the list is looked up
        // again.
        activity.onBackPressed();
        Screens.idle();
        list = (ListView) activity.findViewById(R.id.list);

        tapRow(list, 1);
        // getNextStartedActivity hands out the recorded intents in order, one per call.
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());

        tapRow(list, 2);
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.yourdevelopername),
                shadowOf(activity).getNextStartedActivity().getDataString());

        tapRow(list, 3);
        // The market intent is the one recorded, so open returned true and the web fallback was
        // not started.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        tapRow(list, 4);
        // The chooser carries the share intent in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end is checked; the text is the full store web link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }
}
