/*
 * Handles the click that opens the comment panel. A signed-out user is sent to the login screen
 * instead. For a signed-in user, the JS-escaped nickname, the icon and the id are first copied
 * onto the activity so WebViewCommentCallback can embed them in the JSON it sends.
 */
package com.tencent.gamebible.webview;

import android.view.View;

import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;

class WebViewLoginClickListener
    implements android.view.View.OnClickListener
{

    WebViewLoginClickListener(WebViewActivity webviewactivity)
    {
        activity = webviewactivity;
    }

    public void onClick(View view)
    {
        if(!LoginManager.getInstance().isLoggedIn())
        {
            LoginActivity.start(activity);
            return;
        }
        BibleUserInfo bibleuserinfo = LoginManager.getInstance().getCurrentUser();
        if(bibleuserinfo != null)
        {
            activity.userNickName = activity.escapeJsString(bibleuserinfo.getNickName());
            activity.userIcon = bibleuserinfo.getUserIcon();
            activity.userId = bibleuserinfo.getUserId();
        }
        activity.topicDetailController.showCommentPanel(activity.topic);
    }

    final WebViewActivity activity;
}
