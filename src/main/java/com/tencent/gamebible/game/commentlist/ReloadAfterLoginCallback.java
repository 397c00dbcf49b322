/*
 * Login callback for checkLoginAndLoad: on success it opens the controller's comment input panel
 * for the stored picture-text bean; cancelling does nothing.
 */
package com.tencent.gamebible.game.commentlist;

import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pictext.CommentInputPanel;

class ReloadAfterLoginCallback implements LoginRouter.LoginCallback {
    PictextCommentListController controller;
    PictextBean bean;

    ReloadAfterLoginCallback(PictextCommentListController commentListController,
            PictextBean pictext) {
        this.controller = commentListController;
        this.bean = pictext;
    }

    @Override
    public void onLoginSuccess() {
        // 弹输入框
        ((CommentInputPanel) controller.commentSender).show(bean);
    }

    @Override
    public void onLoginCancel() {

    }
}
