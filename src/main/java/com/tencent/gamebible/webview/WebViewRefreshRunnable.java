/*
 * When run, shows the activity's title, read at run time, as the title bar's subtitle.
 */
package com.tencent.gamebible.webview;

class WebViewRefreshRunnable
    implements Runnable
{

    WebViewRefreshRunnable(WebViewActivity webviewactivity)
    {
        activity = webviewactivity;
    }

    public void run()
    {
        activity.titleBar.setSubtitle(activity.title);
    }

    final WebViewActivity activity;
}
