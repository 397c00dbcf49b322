/*
 * When run, shows the title bar's progress indicator if the flag given at construction is true and
 * hides it otherwise; the flag is final.
 */
package com.tencent.gamebible.webview;

class WebViewVisibilityRunnable
    implements Runnable
{

    WebViewVisibilityRunnable(WebViewActivity webviewactivity, boolean flag)
    {
        activity = webviewactivity;
        visible = flag;
    }

    public void run()
    {
        if(visible)
        {
            activity.titleBar.setProgressVisible(true);
            return;
        } else
        {
            activity.titleBar.setProgressVisible(false);
            return;
        }
    }

    final WebViewActivity activity;
    final boolean visible;
}
