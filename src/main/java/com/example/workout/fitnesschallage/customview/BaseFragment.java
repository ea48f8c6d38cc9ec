/*
 * Base of every screen. When attached it keeps the hosting MainActivity in mActivity (and as a
 * plain Activity in mBaseActivity), so screens can drive the action bar and the tab stacks.
 * onBackPressed returns true when the screen handled the back press itself; here it never does.
 */
package com.example.workout.fitnesschallage.customview;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.example.workout.fitnesschallage.MainActivity;

public class BaseFragment extends Fragment {
    protected MainActivity mActivity;
    protected Activity mBaseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mBaseActivity = (Activity) context;
        mActivity = (MainActivity) context;
    }

    public boolean onBackPressed() {
        return false;
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
