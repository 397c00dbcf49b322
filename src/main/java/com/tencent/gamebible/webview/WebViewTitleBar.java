/*
 * Wraps the views in the activity's title bar layout. The controller sees it as a PlaceholderView
 * that exposes the share button and can hide the whole bar, while setSubtitle and
 * setProgressVisible show a subtitle and toggle a progress bar. Tapping the title text finishes
 * the activity.
 */
package com.tencent.gamebible.webview;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.webview.ui.PlaceholderView;
import com.tencent.gamebible.R;

public class WebViewTitleBar implements PlaceholderView
{
    private TextView titleText;
    private TextView subtitleText;
    private ProgressBar progressBar;
    private ImageView shareButton;
    private ImageView backButton;

    private View titleBarView;

    public WebViewTitleBar(Activity activity)
    {
        // Looked up from the activity, so setContentView must have run first, as it does in
        // WebViewActivity.onCreate before initTitleBar.
        titleBarView = activity.findViewById(R.id.df);
        titleText = (TextView) titleBarView.findViewById(R.id.e4);
        subtitleText = (TextView) titleBarView.findViewById(R.id.ck);
        progressBar = (ProgressBar) titleBarView.findViewById(R.id.e7);
        shareButton = (ImageView) titleBarView.findViewById(R.id.akf);
        backButton = (ImageView) titleBarView.findViewById(R.id.akg);

        titleText.setOnClickListener(new ActivityFinishListener(this,activity));
    }

    @Override
    public ImageView getImageView()
    {
        return shareButton;
    }

    public void setProgressVisible(boolean visible)
    {
        if (progressBar != null) {
            if (visible) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void setSubtitle(String title)
    {
        // Null or blank titles are ignored, and nothing here hides the subtitle again once it is
        // shown.
        if (subtitleText != null && title != null && title.trim().length() > 0) {
            subtitleText.setText(title);
            subtitleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reset()
    {
        if (titleBarView != null) {
            // Hides the entire bar, not only its contents.
            titleBarView.setVisibility(View.GONE);
        }
    }
}
