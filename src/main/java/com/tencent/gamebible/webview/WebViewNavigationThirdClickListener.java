/*
 * Forwards a click to the navigation view's listener as reload, reading the listener at click
 * time; with none set the click is ignored.
 */
package com.tencent.gamebible.webview;

import android.view.View;

class WebViewNavigationThirdClickListener
    implements android.view.View.OnClickListener
{

    WebViewNavigationThirdClickListener(WebViewNavigationView webviewnavigationview)
    {
        navigationView = webviewnavigationview;
    }

    public void onClick(View view)
    {
        if(navigationView.navigationListener != null)
            navigationView.navigationListener.reload();
    }

    final WebViewNavigationView navigationView;
}
