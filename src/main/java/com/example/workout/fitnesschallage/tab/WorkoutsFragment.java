/*
 * Root of the Workouts tab: lists the challenges through ListLevelAdapter. A tap opens the
 * challenge's DailyPlanFragment with its level as "workoutID".
 */
package com.example.workout.fitnesschallage.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.adapter.ListLevelAdapter;
import com.example.workout.fitnesschallage.customview.BaseFragment;

public class WorkoutsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the same fragment_list layout as the More root.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        mActivity.setActionbarTitle(R.string.title_workouts);

        // Final so the click listener can read the tapped item from it.
        final ListLevelAdapter adapter = new ListLevelAdapter(mActivity);
        ListView listView = view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.startAnimation(MyApplication.scaleAnim);
                Bundle bundle = new Bundle();
                // The level comes from the tapped item, not from the row position, and
                // DailyPlanFragment receives it under "workoutID".
                bundle.putInt("workoutID", adapter.getItem(position).getLevel());
                DailyPlanFragment dailyPlanFrg = new DailyPlanFragment();
                dailyPlanFrg.setArguments(bundle);
                // Pushed with add true onto the Workouts stack, so Back returns to this list.
                mActivity.pushFragments("tab_workout", dailyPlanFrg, true, true);
            }
        });
        return view;
    }
}
