/*
 * Root of the More tab: lists MoreAdapter's entries. Info opens InfoFragment; Email starts a mail
 * about the app; More apps opens the developer's store page; Rate opens this app's store page, trying
 * the market scheme before the web address; Share sends this app's store link.
 */
package com.example.workout.fitnesschallage.tab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.adapter.MoreAdapter;
import com.example.workout.fitnesschallage.customview.BaseFragment;

public class MoreFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the same fragment_list layout as the Workouts root; only the adapter and the click
        // handling differ.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        mActivity.setActionbarTitle(R.string.title_more);

        ListView listView = view.findViewById(R.id.list);
        listView.setAdapter(new MoreAdapter(mActivity));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click action starts at once and does not wait for the scale animation to
                // finish.
                view.startAnimation(MyApplication.scaleAnim);
                onClickMore(position);
            }
        });
        return view;
    }

    private void onClickMore(int position) {
        // Built from the package name at run time; the Rate fallback and the Share text both use
        // it.
        String storeLink = "https://play.google.com/store/apps/details?id=" + mActivity.getPackageName();
        // Positions follow MoreAdapter's row order; a position outside 0..4 does nothing.
        switch (position) {
            case 0:
                // Pushed with add true onto the More stack, so Back returns to this list.
                mActivity.pushFragments("tab_more", new InfoFragment(), true, true);
                break;
            case 1:
                // ACTION_SENDTO with a bare mailto: offers only mail apps and fills in no
                // recipient.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                open(email);
                break;
            case 2:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="
                        + getString(R.string.yourdevelopername))));
                break;
            case 3:
                // open returns false when nothing handles the market scheme, for example with no
                // store app installed. In that case open's toast is shown and then the web store
                // page is tried.
                if (!open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName())))) {
                    open(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                }
                break;
            case 4:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, storeLink);
                // The chooser wraps the share intent, which then sits in the chooser's
                // EXTRA_INTENT.
                open(Intent.createChooser(share, "send"));
                break;
        }
    }

    /**
     * Starts the intent; when no app handles it, says so and returns false.
     */
    private boolean open(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "No app can open this.", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
