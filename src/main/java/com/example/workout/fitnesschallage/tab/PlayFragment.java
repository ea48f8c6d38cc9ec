/*
 * One workout day of a level ("day_no" and "level" arguments): lists the day's exercises through
 * DailyExercisesAdapter. A row opens its exercise's looping animation; Done marks the day done and
 * shows CompleteFragment.
 */
package com.example.workout.fitnesschallage.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.adapter.DailyExercisesAdapter;
import com.example.workout.fitnesschallage.customview.BaseFragment;
import com.example.workout.fitnesschallage.databasehelper.DatabaseHelper;
import com.example.workout.fitnesschallage.model.DayModel;

import java.util.List;

/**
 * Implements ClickDailyExerciseListener so DailyExercisesAdapter can report row taps back to this
 * fragment.
 */
public class PlayFragment extends BaseFragment implements ClickDailyExerciseListener {
    private int day_no;
    private int level;
    private List<DayModel> mListExercises;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no bundle was set, so this fragment must be created with
        // arguments. Only missing keys fall back to 1.
        Bundle bundle = getArguments();
        day_no = bundle.getInt("day_no", 1);
        level = bundle.getInt("level", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        // For example, day 5 gives the title "Day 5".
        mActivity.setActionbarTitle("Day " + day_no);

        // Read once per view creation and kept, because onClickDailyExercise looks rows up in this
        // list.
        mListExercises = new DatabaseHelper(mActivity).getListDayExercises(day_no, level);
        DailyExercisesAdapter adapter = new DailyExercisesAdapter(mActivity, mListExercises);
        adapter.setClickDailyExerciseListener(this);
        ((ListView) view.findViewById(R.id.listDailyExercises)).setAdapter(adapter);

        view.findViewById(R.id.playDoneBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(MyApplication.scaleAnim);
                // Status 1 is written before CompleteFragment is shown, and it is written again on
                // each tap of Done.
                new DatabaseHelper(mActivity).updateStatusDayLevel(day_no, level, 1);
                Bundle bundle = new Bundle();
                // Only the day number is passed on, not the level.
                bundle.putInt("day_no", day_no);
                CompleteFragment completeFrg = new CompleteFragment();
                completeFrg.setArguments(bundle);
                mActivity.pushFragments("tab_workout", completeFrg, true, true);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // pushFragments hid the back button before committing, and this runs afterwards, so the
        // button is shown again for this screen.
        mActivity.setBackAction(true);
    }

    @Override
    public void onClickDailyExercise(int day_no, int level, int ex_no) {
        for (DayModel day : mListExercises) {
            if (day.getNo_ex() == ex_no) {
                mActivity.pushFragments("tab_workout", ExercisesFragment.newDetailFragment(day.getEx()), true, true);
            }
        }
    }
}
