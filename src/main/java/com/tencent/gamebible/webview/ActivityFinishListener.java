/*
 * Click listener that calls finish() on the activity it was built with; WebViewTitleBar attaches
 * it to its title text, so tapping the title closes the page.
 */
package com.tencent.gamebible.webview;

import android.app.Activity;
import android.view.View;

class ActivityFinishListener implements View.OnClickListener
{
    final Activity activity;
    final WebViewTitleBar titleBar;

    ActivityFinishListener(WebViewTitleBar titleBar, Activity activity) {
        this.titleBar = titleBar;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
