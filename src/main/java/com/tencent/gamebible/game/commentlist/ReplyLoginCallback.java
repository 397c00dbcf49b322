/*
 * Runs after the login check started by tapping a comment. If the author is the current user, it
 * shows an action sheet with one Delete item, handled by DeleteClickListener. Otherwise it records
 * the reply target on the controller and opens the input panel as a reply, anchored to the tapped
 * view's parent row.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pictext.CommentInputPanel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;

class ReplyLoginCallback implements LoginRouter.LoginCallback {
    PictextCommentListController controller;
    TPictextCommentInfo commentInfo;
    View view;
    int position;

    ReplyLoginCallback(PictextCommentListController controller, TPictextCommentInfo comment,
            View view, int position) {
        this.controller = controller;
        this.commentInfo = comment;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onLoginSuccess() {
        // Requires commentInfo.user_info to be non-null.
        if (commentInfo.user_info.uid == LoginManager.getInstance().getCurrentUserId()) {
            // 删除选项
            ActionSheetDialog dialog = new ActionSheetDialog(controller.getActivity());
            List<ActionSheetDialog.ActionItem> actionItems = new ArrayList<ActionSheetDialog.ActionItem>();
            ActionSheetDialog.ActionItem del = new ActionSheetDialog.ActionItem("删除", new DeleteClickListener(this));
            del.textColor = 0xffff5c50;
            actionItems.add(del);
            dialog.setItems(actionItems, true);
            dialog.show();
        } else {
            // 回复
            controller.pendingTargetId = commentInfo.user_info.uid;
            controller.targetCommentId = commentInfo.comment_id;
            View viewItem = (View) view.getParent();
            ConditionalLog.debug("CommentListController.onLoginSuccess", "pos = " + position);

            long lastCommentId = 0;
            // lastCommentId is the comment just before the trailing footer items: 10 comments and
            // 2 footer items give index 7. The size check keeps the index at 0 or above; otherwise
            // it stays 0.
            if (controller.commentList != null && controller.footerItems != null
                    && controller.commentList.size() > 0
                    && controller.commentList.size() >= controller.footerItems.size() + 1) {
                // This local hides the field only inside the if block; the reply hint below still
                // uses the tapped comment's author.
                TPictextCommentInfo commentInfo = controller.commentList
                        .get(controller.commentList.size() - controller.footerItems.size() - 1);
                lastCommentId = commentInfo.comment_id;
            }

            ((CommentInputPanel) controller.commentSender).showReplyTo(controller.pictext,
                    position, viewItem, 0, controller.pendingTargetId, controller.targetCommentId, lastCommentId,
                    "回复" + commentInfo.user_info.user_name + ":", false);
        }
    }

    @Override
    public void onLoginCancel() {

    }
}
