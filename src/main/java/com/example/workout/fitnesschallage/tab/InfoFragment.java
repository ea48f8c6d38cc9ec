/*
 * Shows a web page in a transparent, script-enabled WebView. The page address comes from the
 * privacypolicylink string resource. The action bar is titled with the info title, and the back
 * action is enabled on resume.
 */
package com.example.workout.fitnesschallage.tab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.customview.BaseFragment;

public class InfoFragment extends BaseFragment {
    private Context mContext;
    private WebView mWebView;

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
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        mActivity.setActionbarTitle(R.string.title_info);

        mWebView = view.findViewById(R.id.infoWebView);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Runs on every view creation, so the page is fetched again whenever the view is rebuilt.
        mWebView.loadUrl(getResources().getString(R.string.privacypolicylink));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back action is enabled here, unlike CompleteFragment, which disables it.
        mActivity.setBackAction(true);
    }
}
