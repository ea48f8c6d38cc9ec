/*
 * Shows one workout's day plan in a six-column grid and routes taps on days. The "workoutID"
 * argument sets both the action bar title and the level whose rows a background task loads from
 * DatabaseHelper. Those rows land in mListDayLevel, which canNext, isRestDay and updateProgress
 * all read, so taps and progress depend on a finished load. A tap is refused while any earlier day
 * has status 0. A rest day is marked done in the database and in memory, and any other day pushes
 * PlayFragment with the day and level. After confirmation, the refresh button calls refreshLevel
 * for the level and reloads.
 */
package com.example.workout.fitnesschallage.tab;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.adapter.DailyPlanAdapter;
import com.example.workout.fitnesschallage.customview.BaseFragment;
import com.example.workout.fitnesschallage.customview.MyCustomTextView;
import com.example.workout.fitnesschallage.databasehelper.DatabaseHelper;
import com.example.workout.fitnesschallage.model.DayLevelModel;

import java.text.DecimalFormat;
import java.util.List;

import vocsy.ads.GoogleAds;

public class DailyPlanFragment extends BaseFragment implements ClickDayLevelListener{

    private DailyPlanAdapter adapter;
    private RecyclerView mGridView;
    private Context mContext;
    private ProgressBar mProgressBar;
    /**
     * Set together with workoutId from the same argument in onCreateView, so the two hold equal
     * values afterwards.
     */
    private int level = 1;
    /**
     * Drives three things: the grid's span count, the spacing decoration and the per-item width
     * stored in MyApplication.
     */
    private int numOfColumm = 6;
    private int workoutId = 1;
    private List<DayLevelModel> mListDayLevel;
    /**
     * Kept so a new load can cancel one still running.
     */
    private AsyncTask taskLoading;
    private MyCustomTextView mProgressTv;

	public DailyPlanFragment() {
	}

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
		View view = inflater.inflate(R.layout.fragment_dailyplan, container, false);
        GoogleAds.getInstance().admobBanner(requireActivity(),view.findViewById(R.id.nativeLay));
		mGridView = view.findViewById(R.id.grid_view);
        RecyclerView.LayoutManager gridlayoutManager =
                new GridLayoutManager(getActivity(), numOfColumm);
        mGridView.setLayoutManager(gridlayoutManager);
        // Adds 10 dp gaps that include the outer edges; see GridSpacingItemDecoration for how each
        // gap is split.
        mGridView.addItemDecoration(new GridSpacingItemDecoration(numOfColumm, dpToPx(10), true));
        mGridView.setItemAnimator(new DefaultItemAnimator());
        mProgressTv = view.findViewById(R.id.progressTv);
        mProgressBar = view.findViewById(R.id.progressBar);
        
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayWidth = metrics.widthPixels;
		// Each column gets an equal slice of screen width, e.g. 1080 px / 6 = 180 px; integer
		// division drops any remainder.
		MyApplication.setGridItemWidth(displayWidth/numOfColumm);
		
		mActivity.setRefreshButtonAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(MyApplication.scaleAnim);
				mActivity.showConfirmDialog(R.string.confirm_title, R.string.confirm_refresh_title, new Runnable() {
					@Override
					public void run() {
						// The progress shown here is hidden again by onPostExecute once the reload
						// delivers a non-null list.
						mActivity.showProgress();
						DatabaseHelper db = new DatabaseHelper(mActivity);
						db.refreshLevel(level);
						loadListData();
					}
				});
			}
		});
		
		Bundle bundle = getArguments();
		// A missing key defaults to workout 1, but getArguments() must not be null or this throws.
		workoutId = level = bundle.getInt("workoutID", 1);
		
		loadListData();
		
		return view;
	}
	
	@Override
    public void onResume() {
		super.onResume();
		mActivity.setBackAction(true);
		mActivity.showRefreshButton(true);
		// Resolves the refresh drawable by name at runtime; getIdentifier returns 0 when no such
		// drawable exists.
		mActivity.setActionBarIconRight(mContext.getResources().getIdentifier("btn_refresh", "drawable",
                MyApplication.getAppContext().getPackageName()));
		mActivity.setActionbarTitle(getTitle());
		
    }

	/**
	 * Maps workout ids 1 to 6 to their title strings; any other id yields an empty title.
	 */
	private String getTitle() {
		String title = "";
		switch (workoutId) {
		case 1:
			title = getResources().getString(R.string.plank_title);
			break;
		case 2:
			title = getResources().getString(R.string.lunge_title);
			break;
		case 3:
			title = getResources().getString(R.string.wallsit_title);
			break;
		case 4:
			title = getResources().getString(R.string.situp_title);
			break;
		case 5:
			title = getResources().getString(R.string.tricep_title);
			break;
		case 6:
			title = getResources().getString(R.string.burpee_title);
			break;
		}
		return title;
	}
	
	private void loadListData() {
		// A cancelled AsyncTask runs onCancelled instead of onPostExecute, so an older load does
		// not rebind the grid.
		if (taskLoading != null) taskLoading.cancel(true);
		taskLoading = new AsyncTask<String, String, List<DayLevelModel>>() {
			@Override
			protected List<DayLevelModel> doInBackground(String... params) {
				DatabaseHelper db = new DatabaseHelper(mActivity);
				return db.getListDayLevel(level);
			}
			
			protected void onPostExecute(List<DayLevelModel> result) {
				// A null result leaves the old adapter, the progress text and any shown progress
				// indicator unchanged.
				if (result != null) {
					// Stored on the main thread, where the click and progress helpers read it.
					mListDayLevel = result;
					adapter = new DailyPlanAdapter(mActivity, result);
					adapter.setClickDayLevelListener(DailyPlanFragment.this);
					mGridView.setAdapter(adapter);
					adapter.notifyDataSetChanged();

					updateProgress();
					mActivity.hideProgress();
				}
			};
		}.execute();
	}

	@Override
	public void onClickDay(int day_no, int level) {
		// Order matters: the earlier-days check runs first, so a rest day that cannot yet be
		// reached is never marked complete.
		if (!canNext(day_no)) {
			mActivity.showAlert("Error", getResources().getString(R.string.error_can_next));
			return;
		}
		if (!isRestDay(day_no)) {
			PlayFragment playFrg = new PlayFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("day_no", day_no);
			bundle.putInt("level", level);
			playFrg.setArguments(bundle);
			mActivity.pushFragments("tab_workout", playFrg, true, true);
		}
	}
	
	/**
	 * Returns false if any day numbered below day_no still has status 0; with day 2 at status 0,
	 * day 3 is refused but day 2 is allowed. mListDayLevel must already be loaded.
	 */
	private boolean canNext(int day_no) {
		for (DayLevelModel dayModel : mListDayLevel) {
			if (dayModel.getStatus() == 0 && dayModel.getDay_no() < day_no) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * For a day whose restDay is 1, this also writes status 1 to the database, sets it on the
	 * model, refreshes the grid and shows a notice before returning true.
	 */
	private boolean isRestDay(int day_no) {
		for (DayLevelModel dayModel : mListDayLevel) {
			if (dayModel.getRestDay() == 1 && day_no == dayModel.getDay_no()) {
				dayComplete(day_no);
				dayModel.setStatus(1);
				adapter.notifyDataSetChanged();
				mActivity.showAlert(R.string.confirm_title, R.string.confirm_rest_day);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Writes status 1 for this day at the current level.
	 */
	private void dayComplete(int day_no) {
		DatabaseHelper db = new DatabaseHelper(mActivity);
		db.updateStatusDayLevel(day_no, level, 1);
	}
	
	private void updateProgress() {
		int numberComplete = 0;
		for (DayLevelModel dayModel : mListDayLevel) {
			if (dayModel.getStatus() == 1) {
				numberComplete ++;
			}
		}
		// Measured against a fixed 30 days, whatever the list size. With 2 days complete, percent
		// is 6.67, the "##" format shows "7% | 28 days left", and the (int) cast sets the bar to
		// 6.
		double percent = numberComplete / 30.0 * 100.0;
		mProgressTv.setText("Progress "+new DecimalFormat("##").format(percent)+"% | "+(30-numberComplete)+" days left");
		mProgressBar.setProgress((int) percent);
	}
	
	/**
	 * Splits a fixed gap among the cells of each row so neighbouring cells share it evenly.
	 */
	public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	    private int spanCount;
	    private int spacing;
	    private boolean includeEdge;

	    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
	        this.spanCount = spanCount;
	        this.spacing = spacing;
	        this.includeEdge = includeEdge;
	    }

	    @Override
	    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
	        int position = parent.getChildAdapterPosition(view); // item position
	        int column = position % spanCount; // item column

	        if (includeEdge) {
	            // With spanCount 6 and spacing 30 px, column 0 gets left 30 and right 5, and
	            // column 1 gets left 25 and right 10. The facing sides of neighbours always sum to
	            // 30, and column 5 gets left 5 and right 30.
	            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
	            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

	            if (position < spanCount) { // top edge
	                outRect.top = spacing;
	            }
	            outRect.bottom = spacing; // item bottom
	        } else {
	            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
	            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
	            if (position >= spanCount) {
	                outRect.top = spacing; // item top
	            }
	        }
	    }
	}
	
	/**
	 * Converts dp to pixels using the display density and rounds the result; 10 dp at density 3.0
	 * gives 30 px.
	 */
	private int dpToPx(int dp) {
	    Resources r = getResources();
	    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}
}
