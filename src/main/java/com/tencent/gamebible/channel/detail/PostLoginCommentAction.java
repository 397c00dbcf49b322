/*
 * Runs after login succeeds and opens the comment input for the view that was tapped, then reports
 * a page event with the id channel_feed_comment. Type 2 topics get the subreply panel at position
 * 0 for either view. Other topics get the comment panel only for the aeo view, and an ag1 tap on
 * them does nothing.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.login.LoginRouter;

/**
 * 登录成功，执行评论操作
 */
class PostLoginCommentAction implements LoginRouter.LoginCallback{
    final TopicDetailController controller;
    final View clickedView;
    PostLoginCommentAction(TopicDetailController controller, View clickedView){
        this.controller = controller;
        this.clickedView = clickedView;
    }

    @Override
    public void onLoginSuccess() {
        if (clickedView.getId() == R.id.aeo) {
            // controller.topic must be non-null here, since only its topicBase is checked.
            if(controller.topic.topicBase!=null&&controller.topic.topicBase.type == 2){
                controller.commentManager.showSubreplyPanel(controller.topic, 0);
            }else{
                controller.commentManager.showCommentPanel(controller.topic);
            }
            controller.openChannelPage("channel_feed_comment");
        }else if(clickedView.getId() == R.id.ag1
                && controller.topic.topicBase!=null&&controller.topic.topicBase.type == 2){
            controller.commentManager.showSubreplyPanel(controller.topic, 0);
            controller.openChannelPage("channel_feed_comment");
        }
    }

    @Override
    public void onLoginCancel() {

    }
}
