/*
 * Forwards a click to the navigation view's listener as goForward, reading the listener at click
 * time; with none set the click is ignored.
 */
package com.tencent.gamebible.webview;

import android.view.View;

class WebViewNavigationSecondClickListener
    implements android.view.View.OnClickListener
{

    WebViewNavigationSecondClickListener(WebViewNavigationView webviewnavigationview)
    {
        navigationView = webviewnavigationview;
    }

    public void onClick(View view)
    {
        if(navigationView.navigationListener != null)
            navigationView.navigationListener.goForward();
    }

    final WebViewNavigationView navigationView;
}
