/*
 * Lists every exercise from the database and opens a detail screen for the tapped row. The list is
 * cached in mListExercises: the first view creation loads it on a background task, and later ones
 * rebind the cached list at once. A tap first goes through GoogleAds' counter interstitial.
 * ExerciseDetailFragment is pushed onto the exercise tab only inside that callback's onFinish. It
 * receives the image base name, frame count and exercise name.
 */
package com.example.workout.fitnesschallage.tab;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.adapter.ExercisesAdapter;
import com.example.workout.fitnesschallage.customview.BaseFragment;
import com.example.workout.fitnesschallage.databasehelper.DatabaseHelper;
import com.example.workout.fitnesschallage.model.ExerciseModel;

import java.util.List;

import vocsy.ads.CustomAdsListener;
import vocsy.ads.GoogleAds;

public class ExercisesFragment extends BaseFragment {
    private Context mContext;
    private ListView mListViewExercises;
    private ExercisesAdapter adapter;
    private List<ExerciseModel> mListExercises;
    private AsyncTask taskLoading;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity != null) {
            mContext = mActivity;
        } else {
            mContext = mBaseActivity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_exercises, container, false);
        mActivity.setActionbarTitle(R.string.title_exercises);

        mListViewExercises = view.findViewById(R.id.listExercises);
        mListViewExercises.setVerticalScrollBarEnabled(false);
        mListViewExercises.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                // The position is final because the ad callback reads it later, outside this
                // method.
                GoogleAds.getInstance().showCounterInterstitialAd(requireActivity(), new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        // Reads the cached list when the callback runs; the adapter was built from
                        // this list, so it is set whenever rows exist.
                        ExerciseModel exerciseModel = mListExercises.get(position);
                        mActivity.pushFragments("tab_exercise", newDetailFragment(exerciseModel), true, true);

                    }
                });

            }
        });

        loadListData();

        return view;
    }

    /**
     * The detail screen of one exercise; PlayFragment opens it the same way.
     */
    static ExerciseDetailFragment newDetailFragment(ExerciseModel exerciseModel) {
        Bundle bundle = new Bundle();
        bundle.putString("image_name", exerciseModel.getImage());
        // The key is spelled iamge_count, matching what ExerciseDetailFragment
        // reads.
        bundle.putInt("iamge_count", exerciseModel.getCount_images());
        bundle.putString("ex_name", exerciseModel.getName());

        ExerciseDetailFragment exerciseFrg = new ExerciseDetailFragment();
        exerciseFrg.setArguments(bundle);
        return exerciseFrg;
    }

    private void loadListData() {
        // Reuses the cached list so recreated views skip the database query.
        if (mListExercises != null) {
            adapter = new ExercisesAdapter(mActivity, mListExercises);
            mListViewExercises.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // Cancelling skips the older task's onPostExecute, though its doInBackground may still
            // finish and assign the field.
            if (taskLoading != null) taskLoading.cancel(true);
            taskLoading = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    DatabaseHelper db = new DatabaseHelper(mActivity);
                    // Assigned on the background thread and read on the main thread in
                    // onPostExecute.
                    mListExercises = db.getExercises();
                    return null;
                }

                protected void onPostExecute(String result) {
                    // If the query returned null, the list stays empty and the next view creation
                    // queries again.
                    if (mListExercises != null) {
                        adapter = new ExercisesAdapter(mActivity, mListExercises);
                        mListViewExercises.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                };
            }.execute();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
