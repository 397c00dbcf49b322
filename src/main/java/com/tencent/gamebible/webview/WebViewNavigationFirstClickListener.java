/*
 * Forwards a click to the navigation view's listener as goBack, reading the listener at click
 * time; with none set the click is ignored.
 */
package com.tencent.gamebible.webview;

import android.view.View;

class WebViewNavigationFirstClickListener
    implements android.view.View.OnClickListener
{

    WebViewNavigationFirstClickListener(WebViewNavigationView webviewnavigationview)
    {
        navigationView = webviewnavigationview;
    }

    public void onClick(View view)
    {
        if(navigationView.navigationListener != null)
            navigationView.navigationListener.goBack();
    }

    final WebViewNavigationView navigationView;
}
