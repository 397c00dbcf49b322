/*
 * Relays newly published comments and sub-replies from the comment input to the activity's web
 * page. Each callback stops early if the web view is missing, the activity is finishing or the
 * content is empty. Otherwise it escapes the content and builds a single-quoted JSON string from
 * fields stored on the activity. It then passes the web view, a string field of the activity and
 * that JSON to JsInvoker.callJs. A published top-level comment also bumps the action view's
 * counter, and a failed publish is ignored.
 */
package com.tencent.gamebible.webview;

import android.text.TextUtils;

import com.tencent.gamebible.channel.detail.TopicCommentInput;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;

import unnamed.JsInvoker;

class WebViewCommentCallback
    implements TopicCommentInput.CommentResultListener
{

    WebViewCommentCallback(WebViewActivity webviewactivity)
    {
        activity = webviewactivity;
    }

    public void onCommentPublished(TTopicCommentBaseInfo ttopiccommentbaseinfo, int i, Topic topic)
    {
        if(activity.webView.getWebView() == null || activity.isFinishing() || TextUtils.isEmpty(ttopiccommentbaseinfo.content))
        {
            return;
        } else
        {
            // The escaped text is written back into the passed info object, so the caller sees the
            // escaped form afterwards.
            ttopiccommentbaseinfo.content = activity.escapeJsString(ttopiccommentbaseinfo.content);
            // The single quotes wrap the whole JSON as one quoted literal, e.g. nickname Tom,
            // content hi, uid 42 gives
            // '{"faceUrl":"<icon>","nickName":"Tom","content":"hi","mUid":"42"}'.
            String s = String.format("'{\"faceUrl\":\"%s\",\"nickName\":\"%s\",\"content\":\"%s\",\"mUid\":\"%s\"}'", new Object[] {
                activity.userIcon, activity.userNickName, ttopiccommentbaseinfo.content, Long.valueOf(activity.userId)
            });
            JsInvoker.callJs(activity.webView.getWebView(), activity.shareUrl, s);
            activity.actionView.incrementCount();
            return;
        }
    }

    public void onSubreplyPublished(TTopicCommentBaseInfo ttopiccommentbaseinfo, int i, Topic topic)
    {
        if(activity.webView.getWebView() == null || activity.isFinishing() || TextUtils.isEmpty(ttopiccommentbaseinfo.content))
        {
            return;
        } else
        {
            ttopiccommentbaseinfo.content = activity.escapeJsString(ttopiccommentbaseinfo.content);
            // Fields map exactly as written: toCommentId takes timestamp through %d, toSubreplyId
            // takes targetId and toUid takes commentId.
            String s = String.format("'{\"nickName\":\"%s\",\"toCommentId\":\"%d\",\"toSubreplyId\":\"%s\",\"toUid\":\"%s\",\"content\":\"%s\"}'", new Object[] {
                activity.userNickName, Long.valueOf(activity.timestamp), Long.valueOf(activity.targetId), Long.valueOf(activity.commentId), ttopiccommentbaseinfo.content
            });
            JsInvoker.callJs(activity.webView.getWebView(), activity.commentText, s);
            return;
        }
    }

    public void onPublishFailed(int i, String s)
    {
    }

    final WebViewActivity activity;
}
