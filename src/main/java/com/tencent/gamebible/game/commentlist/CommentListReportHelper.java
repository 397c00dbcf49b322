/*
 * Sends statistics events for a picture-text detail page. reportCommentAction sends one event per
 * comment or reply posted. reportPictextCommentRead sends one comment_view event once the user
 * reaches a non-empty comment list. Both only send when the host is a PictextDetailActivity, and a
 * per-instance flag limits the read event to one send.
 */
package com.tencent.gamebible.game.commentlist;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.gamebible.pictext.PictextDetailActivity;
import com.tencent.gamebible.pictext.PictextStatistics;

import unnamed.ConditionalLog;

/**
 * 评论列表滚动，触发上报
 */
public class CommentListReportHelper {

    /**
     * Set once comment_view has been sent and never reset, so the read event goes out at most once
     * per helper instance.
     */
    private boolean hasReportedRead = false;

    public void reportCommentAction(Activity host, long replyTo) {
        // 上报图文详情的评论或回复
        if(host instanceof PictextDetailActivity && ((PictextDetailActivity) host).getPictext() != null) {
            // A replyTo of 0 counts as a top-level comment; any other value counts as a reply.
            if(replyTo == 0) {
                PictextStatistics.reportEventFromContext(host, "comment_add", ((PictextDetailActivity) host).getPictext());
            } else {
                PictextStatistics.reportEventFromContext(host, "comment_reply", ((PictextDetailActivity) host).getPictext());
            }
        }
    }

    public void reportPictextCommentRead(ListView listview, int commentListSize, int footerSize, Activity host, int scrollState) {
        // 出现评论列表，且评论列表不为空，且未上报过
        if(host == null || listview == null || commentListSize <= 0 || hasReportedRead) {
            return;
        }

        // While scrolling with the last visible position at or before footerSize, the event waits
        // until the child at footerSize is on screen. When the list is idle or scrolled past that
        // point, it is sent at once.
        if(listview.getLastVisiblePosition() <= footerSize && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if(listview.getLastVisiblePosition() == footerSize && listview.getChildAt(footerSize) != null) {
                ConditionalLog.debug("CommentListReportHelper.reportPictextCommentRead", "view.getBottom() = " + listview.getChildAt(footerSize).getBottom() + " listview.getBottom() = " + listview.getBottom());
                // 刚好看到评论尾部
                if(listview.getChildAt(footerSize).getBottom() <= listview.getHeight() && host instanceof PictextDetailActivity) {
                    PictextStatistics.reportEventFromContext(host, "comment_view", ((PictextDetailActivity) host).getPictext());
                    hasReportedRead = true;
                }
            }
        } else {
            ConditionalLog.debug("CommentListReportHelper.reportPictextCommentRead", "reportPictextCommentRead");
            if(host instanceof PictextDetailActivity) {
                PictextStatistics.reportEventFromContext(host, "comment_view", ((PictextDetailActivity) host).getPictext());
                hasReportedRead = true;
            }
        }
    }
}
