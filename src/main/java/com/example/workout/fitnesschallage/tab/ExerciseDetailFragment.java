/*
 * Plays an exercise as a looping frame animation. onCreateView reads the image base name, frame
 * count and exercise name from the arguments, then resolves drawables named base1 through baseN.
 * onResume starts a handler loop in which the runnable shows one frame and reposts itself every
 * second. onStop removes the pending post. The runnable keeps its frame index, so a restart
 * continues from the frame where the loop stopped.
 */
package com.example.workout.fitnesschallage.tab;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.customview.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDetailFragment extends BaseFragment{
	private Context mContext;
	/**
	 * The same runnable is posted and removed through this one handler.
	 */
	final Handler handler = new Handler();
    List<Integer> imageArray = new ArrayList<Integer>();
    private ImageView edImageView;
    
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
		MyApplication.shoulShowFullAdd = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_exercise_detail, container, false);
		edImageView = view.findViewById(R.id.ed_imageView);
		edImageView.setAdjustViewBounds(true);
		edImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		edImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		edImageView.setPadding(20, 20, 20, 20);
		
		Bundle bundle = getArguments();
    	String imageName = bundle.getString("image_name");
    	String exName = bundle.getString("ex_name");
    	// The key is spelled iamge_count to match what ExercisesFragment puts; a missing key gives
    	// 0 frames.
    	int iamge_count = bundle.getInt("iamge_count");
    	
    	mActivity.setActionbarTitle(exName + " Exercise");
    	
    	imageArray = new ArrayList<Integer>();
		// Frames are numbered from 1: base "ex" with count 3 resolves ex1, ex2 and ex3, and a
		// missing name resolves to 0.
		for (int i = 1; i <= iamge_count; i++) {
			imageArray.add(mContext.getResources().getIdentifier(imageName+""+i, "drawable", 
					MyApplication.getAppContext().getPackageName()));
		}

		MyApplication.shoulShowFullAdd = true;
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mActivity.setBackAction(true);
		startAnimation();
	}
	
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	stopAnimation();
    }
    
    private void stopAnimation() {
    	if (handler != null)
    		handler.removeCallbacks(runnable);
	}
	
	private void startAnimation() {
		// Removing first keeps repeated onResume calls from running two loops at once.
		stopAnimation();
		handler.postDelayed(runnable, 100);
	}

	/* runable */
    Runnable runnable = new Runnable() {
        // Frame index, kept on the runnable across stop and restart.
        int i=0;
        @Override
        public void run() {
            // With no frames, get(0) throws, the catch prints the trace and nothing is reposted,
            // so the loop ends.
            try {
                    edImageView.setImageResource(imageArray.get(i));
                    i++;
                    // With 4 frames, i runs 0, 1, 2, 3 and then wraps back to 0.
                    if(i>imageArray.size()-1){
                            i=0;
                    }
                    // looping the runnable for each 1 second
                    handler.postDelayed(this, 1000);
            } catch (Exception e) {
                    e.printStackTrace();
            }
        }
	};

}
