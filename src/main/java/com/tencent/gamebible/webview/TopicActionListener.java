/*
 * Handles taps on WebViewActivity's topic action bar. A logged-out user is sent to the login
 * screen. Otherwise the activity's cached user fields are refreshed and, for action id 3, the page
 * is notified through JavaScript. The listener writes directly into the activity's package-private
 * fields.
 */
package com.tencent.gamebible.webview;

import android.view.View;

import com.tencent.gamebible.channel.detail.widget.TopicDetailActionView;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;

import unnamed.JsInvoker;

class TopicActionListener implements TopicDetailActionView.ActionListener
{
    final WebViewActivity activity;

    TopicActionListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAction(int id, View view, Topic topic) {

        //如果未登录则拉登录界面
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
        } else {

            BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
            if (user != null) {
                // The nickname is escaped because it is placed inside a JSON string that sits in a
                // single-quoted JS argument below.
                activity.userNickName = activity.escapeJsString(user.getNickName());
                activity.userIcon = user.getUserIcon();
                activity.userId = user.getUserId();
            }
            // 点赞后通知页面
            if (3 == id) {
                // Example: icon "a.png", nickname "Bob" and id 7 give
                // '{"faceUrl":"a.png","nickName":"Bob","mUid":"7","isPraise":"true"}', single
                // quotes included. If no current user was found, the previously cached values are
                // sent instead.
                String args = String.format("'{\"faceUrl\":\"%s\",\"nickName\":\"%s\",\"mUid\":\"%s\",\"isPraise\":\"%s\"}'",
                        activity.userIcon, activity.userNickName, activity.userId, "true");
                JsInvoker.callJs(activity.webView.getWebView(), activity.shareUrl, args);
            }
        }
        // Returns false on every path, whether the user is logged in or not.
        return false;
    }
}
