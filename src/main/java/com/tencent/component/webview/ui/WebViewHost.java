/*
 * Operations the web UI asks of its hosting screen: title bar, web view, starting activities,
 * comment replies, floating reply panel, closing and opening pages. WebViewController passes an
 * implementation to PluginManager.
 */
package com.tencent.component.webview.ui;

import android.content.Context;
import android.content.Intent;

public interface WebViewHost {
    PlaceholderView getTitleBar();

    WebViewWrapper getWebView();

    void startActivity(Intent data);

    void startActivityForResult(Intent intent,
            int requestCoode);

    void replyComment(long topicId, long timestamp, long floorId, long replyTargetId,
            int replyLevel, String nickName);

    void close();

    void openWebView(Context context, String url);

    void showFloatReplyPanel(long topicId, int reviewNum, int praiseNum, boolean isPraise,
            String shareUrl);
}
