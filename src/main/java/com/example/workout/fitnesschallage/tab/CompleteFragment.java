/*
 * Screen titled "GREAT!" that reads a day number from its arguments and wires four buttons. Share
 * sends plain text naming that day plus this app's store web link through a chooser. Like opens
 * the store page, trying the market scheme before the web address. Main pops back to the daily
 * plan, and upgrade opens the developer's store listing. The upgrade button is hidden when
 * Configs.isPro is set. On resume the back action is switched off, and onBackPressed always
 * returns true.
 */
package com.example.workout.fitnesschallage.tab;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.customview.BaseFragment;
import com.example.workout.fitnesschallage.utils.Configs;

public class CompleteFragment extends BaseFragment{
	private Context mContext;
	private Button shareBtn, likeBtn, mainBtn, upgradeBtn;
	private int day_no;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses mActivity as the context when it is set and falls back to mBaseActivity only when
		// it is null.
		if (mActivity != null) {
			mContext = mActivity;
		} else {
			mContext = mBaseActivity;
		}
		Bundle bundle = getArguments();
		// A missing key defaults to day 1, but getArguments() must not be null or this line
		// throws.
		day_no = bundle.getInt("day_no", 1);
		
		mActivity.setActionbarTitle("GREAT!");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_complete, container, false);
		shareBtn = view.findViewById(R.id.complete_share_btn);
		likeBtn = view.findViewById(R.id.complete_like_btn);
        mainBtn = view.findViewById(R.id.complete_main_btn);
        upgradeBtn = view.findViewById(R.id.complete_upgrade_btn);
        
        shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(MyApplication.scaleAnim);
				String packageName = mContext.getPackageName();
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				// Joins four parts with spaces: first share string, day number, second share
				// string, and the store web link built from this app's package; for day 5 that is
				// "<first> 5 <second> <link>".
				shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_day_complete_first_content) + " " + day_no + " " + getResources().getString(R.string.share_day_complete_content) + " " + "https://play.google.com/store/apps/details?id="+packageName);
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "A Good Android Application");
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.setType("text/plain");
				// The chooser makes the user pick the receiving app each time instead of using a
				// default.
				startActivity(Intent.createChooser(shareIntent, "send"));
			}
		});
        
        mainBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(MyApplication.scaleAnim);
				mActivity.poptoDailyPlanFragment();
			}
		});
        
        likeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(MyApplication.scaleAnim);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				String packageName = mContext.getPackageName();
				intent.setData(Uri.parse("market://details?id="+packageName));
				// If nothing handles the market scheme, the web store address is tried next, and
				// the toast appears only when both attempts fail.
				boolean hasActivity = MyStartActivity(intent);
				if (!hasActivity) {
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
					hasActivity = MyStartActivity(intent);
					if (!hasActivity) {
						Toast.makeText(mContext, "Could not open Android market, please install the market app.",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
        
        upgradeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(MyApplication.scaleAnim);
				upgradeClick();
			}
		});

        // In the pro configuration the button is removed from layout; its listener stays attached
        // but cannot be reached.
        if(Configs.isPro) {
            upgradeBtn.setVisibility(View.GONE);
        }

		return view;
	}

    /**
     * Builds the developer listing address from the yourdevelopername string resource; if no
     * activity can handle the view intent, a long toast is shown instead.
     */
    private void upgradeClick() {

        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id="
                    + getString(R.string.yourdevelopername));
            Intent gotoPlaystore = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(gotoPlaystore);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(),
                    "you_don_t_have_google_play_installed_or_internet_connection",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns ActivityNotFoundException into a false return so the like button can chain its
     * fallback addresses without nested try blocks.
     */
    private boolean MyStartActivity(Intent intent) {
        try
        {
            startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }
	
	@Override
	public void onResume() {
		super.onResume();
		// Back action is disabled while this screen is resumed, unlike the other tab screens,
		// which enable it.
		mActivity.setBackAction(false);
	}
	

	@Override
	public boolean onBackPressed() {
		return true;
	}
}
