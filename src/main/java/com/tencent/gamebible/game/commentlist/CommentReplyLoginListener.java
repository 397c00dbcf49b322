/*
 * Login callback that acts on a tapped comment once login succeeds. For the current user's own
 * comment, it shows an action sheet with one delete item wired to CommentDeleteClickListener. For
 * anyone else's comment, it stores the author and comment id as the reply target, focuses the
 * editor with a reply hint naming the author, and toggles the keyboard. Cancelling login does
 * nothing.
 */
package com.tencent.gamebible.game.commentlist;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;

import java.util.ArrayList;
import java.util.List;

class CommentReplyLoginListener implements LoginRouter.LoginCallback {

    /**
     * The owning fragment; CommentDeleteClickListener reaches the requester, feed id, delete
     * callback and loading dialog through this field.
     */
    final CommentListFragment adapter;
    final TPictextCommentInfo comment;

    CommentReplyLoginListener(CommentListFragment adapter, final TPictextCommentInfo comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onLoginSuccess() {
        adapter.commentPanel.setHintText("点击添加评论");
        // 如果是自己的评论 , 弹出删除按钮
        if (comment.user_info.uid == LoginManager.getInstance().getCurrentUserId()) {
            ActionSheetDialog dialog = new ActionSheetDialog(adapter.getActivity());
            List<ActionSheetDialog.ActionItem> itemList = new ArrayList<>();
            ActionSheetDialog.ActionItem deleteItem = new ActionSheetDialog.ActionItem("删除", new CommentDeleteClickListener(this));
            deleteItem.textColor = -41904;
            itemList.add(deleteItem);
            dialog.setItems(itemList, true);
            dialog.show();
        } else {
            // This reply target stays set only until the editor loses focus, when
            // CommentInputFocusListener resets both fields to 0.
            adapter.replyId = comment.user_info.uid;
            adapter.targetCommentId = comment.comment_id;
            if (adapter.entryType == 2) {
                adapter.commentPanel.hintView.setVisibility(View.GONE);
                adapter.commentPanel.getEditText().requestFocus();
                adapter.commentPanel.getEditText().setHint("回复" + comment.user_info.user_name + ":");
            } else {
                adapter.commentPanel.getEditText().requestFocus();
                adapter.commentPanel.getEditText().setHint("回复" + comment.user_info.user_name + ":");
            }
            // The fragment may already be detached when login completes, so both the activity and
            // the input service are null-checked.
            if (adapter.getActivity() != null) {
                InputMethodManager imm =
                        (InputMethodManager) adapter.getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onLoginCancel() {
    }

}
