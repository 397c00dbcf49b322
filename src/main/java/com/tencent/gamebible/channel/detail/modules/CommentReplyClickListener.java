/*
 * Runs after the user logs in following a tap on a comment view, and decides whether to open the
 * comment action menu or the reply panel. The tapped View carries a ChannelStatus in its tag. The
 * menu is offered when the tag's memberCount equals the current user id, or when the topic's
 * topicOperation has canModerate set. Only the view with id R.id.aew and RichCellTextView
 * instances are handled. On topics whose topicBase.type is 2, no reply panel is ever opened.
 */
package com.tencent.gamebible.channel.detail.modules;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.ChannelStatus;

/**
 * Keeps the controller and the tapped view until login finishes, so the view's tag is read at
 * callback time, not at tap time.
 */
class CommentReplyClickListener implements LoginRouter.LoginCallback {
    final ChannelCommentsController controller;
    final View view;

    CommentReplyClickListener(ChannelCommentsController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onLoginSuccess() {
        // Branch for the aew view: it may open the menu or the reply panel, and it always ends
        // with the reply report.
        if (view.getId() == R.id.aew) {
            // On type 2 topics, only the comment's owner or a moderator gets the menu; anyone else
            // gets nothing here, though the action is still reported below.
            if (controller.topic.topicBase != null && controller.topic.topicBase.type == 2) {
                if (view.getTag() instanceof ChannelStatus) {
                    ChannelStatus channelStatus =
                            (ChannelStatus) view.getTag();
                    // A null topicOperation counts as not a moderator, so only the memberCount
                    // check can then open the menu.
                    if ((channelStatus.memberCount == LoginManager.getInstance()
                            .getCurrentUserId())
                            || ((controller.topic.topicOperation != null) &&
                            controller.topic.topicOperation.canModerate)) {
                        controller.getHost();
                        // The aew branch passes false, while the RichCellTextView branch passes
                        // true for the same menu call.
                        controller.commentPresenter.showActionMenu(
                                controller.getActivity(),
                                channelStatus,
                                false,
                                controller.topic);
                    }
                }
            } else {
                if (view.getTag() instanceof ChannelStatus) {
                    ChannelStatus channelStatus =
                            (ChannelStatus) view.getTag();
                    if ((channelStatus.memberCount == LoginManager.getInstance()
                            .getCurrentUserId())
                            || ((controller.topic.topicOperation != null) &&
                            controller.topic.topicOperation.canModerate)) {
                        controller.getHost();
                        controller.commentPresenter.showActionMenu(
                                controller.getActivity(),
                                channelStatus,
                                false,
                                controller.topic);
                    } else {
                        channelStatus.memberCount =
                                0;

                        // The reply panel opens through refreshListener's comment manager; without
                        // a refreshListener the tap is only reported.
                        if (controller.refreshListener != null) {
                            controller.refreshListener.getCommentManager().showCommentPanelWithIds(
                                    controller.topic,
                                    channelStatus.memberCount,
                                    channelStatus.pindaoId,
                                    channelStatus.topicCount,
                                    channelStatus.label,
                                    channelStatus.rank,
                                    channelStatus.type);
                        }
                    }
                }
            }
            // Reported for every aew tap after login, including when the tag is not a
            // ChannelStatus or no menu or panel opened.
            controller.reportAction("channel_feed_comment_reply");
        } else if (view instanceof RichCellTextView) {
            // Text views are handled only when topicBase is null or its type is not 2; on type 2
            // topics this callback does nothing and reports nothing.
            if (controller.topic.topicBase == null || controller.topic.topicBase.type !=
                    2) {
                if (view.getTag() instanceof ChannelStatus) {
                    ChannelStatus channelStatus =
                            (ChannelStatus) view.getTag();

                    if ((channelStatus.memberCount == LoginManager.getInstance()
                            .getCurrentUserId())
                            || ((controller.topic.topicOperation != null) &&
                            controller.topic.topicOperation.canModerate)) {
                        controller.getHost();
                        // The true argument here differs from the false passed in the aew branch.
                        controller.commentPresenter.showActionMenu(controller.getActivity(), channelStatus, true, controller.topic);
                    } else {
                        // Unlike the aew branch, memberCount is passed exactly as the tag holds
                        // it, without being set to 0 first.
                        if (controller.refreshListener != null) {
                            controller.refreshListener.getCommentManager().showCommentPanelWithIds(
                                    controller.topic,
                                    channelStatus.memberCount,
                                    channelStatus.pindaoId,
                                    channelStatus.topicCount,
                                    channelStatus.label,
                                    channelStatus.rank,
                                    channelStatus.type);
                        }
                    }
                }
                // Reported even when the tag is not a ChannelStatus, but only inside the
                // non-type-2 branch.
                controller.reportAction("channel_feed_comment_reply");
            }

        }
    }

    /**
     * A cancelled login leaves the tap with no effect at all.
     */
    @Override
    public void onLoginCancel() {
    }
}
