/*
 * Click handler for the Delete item: asks the controller's request manager to delete the tapped
 * comment held by the reply callback, then shows the controller's progress dialog.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    ReplyLoginCallback callback;

    DeleteClickListener(ReplyLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 删除评论的作者=当前登录者，执行删除评论
        callback.controller.requestManager.deleteComment(callback.commentInfo.comment_id, callback.controller.pictextId, 0, callback.controller.deleteCallback);
        callback.controller.progressDialog.show();
    }
}
