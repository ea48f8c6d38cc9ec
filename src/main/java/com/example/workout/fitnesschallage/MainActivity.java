/*
 * The launcher activity. It draws its own action bar (back button, title, a progress spinner and
 * a right icon button), a content frame and three tabs: Workouts, Exercises and More. Each tab
 * keeps its own stack of fragments (tab_workout, tab_exercise, tab_more) that starts at the tab's
 * root screen; the content frame shows the top of the current tab's stack. Back, from the key or
 * the button, first asks the shown fragment's onBackPressed, then pops the tab's stack, and at a
 * root leaves the app.
 */
package com.example.workout.fitnesschallage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.workout.fitnesschallage.customview.BaseFragment;
import com.example.workout.fitnesschallage.tab.DailyPlanFragment;
import com.example.workout.fitnesschallage.tab.ExercisesFragment;
import com.example.workout.fitnesschallage.tab.MoreFragment;
import com.example.workout.fitnesschallage.tab.WorkoutsFragment;

import java.util.HashMap;
import java.util.Stack;

public class MainActivity extends Activity {
    private static final String[] TABS = {"tab_workout", "tab_exercise", "tab_more"};
    private static final int[] TAB_BUTTONS = {R.id.tabWorkouts, R.id.tabExercises, R.id.tabMore};

    private final HashMap<String, Stack<Fragment>> mStacks = new HashMap<String, Stack<Fragment>>();
    private String mCurrentTab;
    private Button mBackBtn;
    private TextView mTitleTv;
    private ImageButton mRightBtn;
    private View mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBackBtn = findViewById(R.id.actionbarBack);
        mTitleTv = findViewById(R.id.actionbarTitle);
        mRightBtn = findViewById(R.id.actionbarRight);
        mProgress = findViewById(R.id.actionbarProgress);

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        for (int i = 0; i < TABS.length; i++) {
            final String tab = TABS[i];
            mStacks.put(tab, new Stack<Fragment>());
            findViewById(TAB_BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        selectTab(TABS[0]);
    }

    private void selectTab(String tab) {
        mCurrentTab = tab;
        for (int i = 0; i < TABS.length; i++) {
            ((Button) findViewById(TAB_BUTTONS[i])).setTextColor(getResources().getColor(
                    TABS[i].equals(tab) ? R.color.selected_text_color : R.color.white));
        }
        Stack<Fragment> stack = mStacks.get(tab);
        if (stack.isEmpty()) {
            Fragment root = tab.equals("tab_workout") ? new WorkoutsFragment()
                    : tab.equals("tab_exercise") ? new ExercisesFragment() : new MoreFragment();
            pushFragments(tab, root, false, true);
        } else {
            pushFragments(tab, stack.lastElement(), false, false);
        }
    }

    /**
     * Shows the fragment in the content frame; with add it is first pushed on the tab's stack.
     */
    public void pushFragments(String tag, Fragment fragment, boolean animate, boolean add) {
        if (add) {
            mStacks.get(tag).push(fragment);
        }
        // Each screen turns on what it needs in its own onResume.
        setBackAction(false);
        showRefreshButton(false);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (animate) {
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        }
        ft.replace(R.id.content, fragment);
        ft.commit();
    }

    private void popFragments() {
        Stack<Fragment> stack = mStacks.get(mCurrentTab);
        stack.pop();
        pushFragments(mCurrentTab, stack.lastElement(), true, false);
    }

    /**
     * Pops the workout tab back to its daily plan, which reloads its days.
     */
    public void poptoDailyPlanFragment() {
        Stack<Fragment> stack = mStacks.get("tab_workout");
        while (stack.size() > 1 && !(stack.lastElement() instanceof DailyPlanFragment)) {
            stack.pop();
        }
        pushFragments("tab_workout", stack.lastElement(), true, false);
    }

    @Override
    public void onBackPressed() {
        Stack<Fragment> stack = mStacks.get(mCurrentTab);
        if (((BaseFragment) stack.lastElement()).onBackPressed()) {
            return;
        }
        if (stack.size() > 1) {
            popFragments();
        } else {
            super.onBackPressed();
        }
    }

    public void setActionbarTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setActionbarTitle(int title) {
        mTitleTv.setText(title);
    }

    public void setBackAction(boolean show) {
        mBackBtn.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showRefreshButton(boolean show) {
        mRightBtn.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setActionBarIconRight(int resId) {
        mRightBtn.setImageResource(resId);
    }

    public void setRefreshButtonAction(View.OnClickListener listener) {
        mRightBtn.setOnClickListener(listener);
    }

    public void showConfirmDialog(int title, int message, final Runnable onOk) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOk.run();
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    public void showAlert(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, null).show();
    }

    public void showAlert(int title, int message) {
        showAlert(getString(title), getString(message));
    }

    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }
}
