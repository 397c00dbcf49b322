/*
 * Coordinates the comment bar and the comment input on the topic detail page, plus a video
 * controller for type 2 topics. The constructor fills the action bar, makes this object the
 * comment click listener and builds the comment input; for type 2 it also builds the video
 * controller and starts its first bullet load. Comment taps pass a login check on their way to
 * PostLoginCommentAction. Publish results return through CommentResultListener to update the
 * counter, the bullets and the outer listener. Praise actions add the user to the praise list and
 * post an event.
 */
package com.tencent.gamebible.channel.detail;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.channel.detail.widget.TopicDetailActionView;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pictext.PraiseUserListViewController;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import unnamed.AccessReportManager;
import unnamed.PraiseManager;
import com.tencent.component.event.EventCenter;

/**
 * 话题详情页的评论输入、视频播放与上报控制
 */
public class TopicDetailController implements View.OnClickListener, TopicCommentInput.CommentResultListener,
        TopicDetailActionView.ActionListener{
    private Activity activity;
    private GameBibleVideoPlayerLayout videoLayout;
    /**
     * Package-visible so PostLoginCommentAction can read it; it is set once, in the constructor.
     */
    Topic topic;
    /**
     * 评论操作栏
     */
    private TopicDetailActionView actionView;

    /**
     * 视频类型话题的播放器控制
     */
    TopicDetailVideoController videoController;

    /**
     * 评论管理器
     */
    TopicCommentInput commentManager;

    private PraiseUserListViewController praiseListController;

    /**
     * 评论发表监听
     */
    private CommentActionListener listener;

    /**
     * Does nothing for non-video topics; otherwise one listener serves both the title bar's action
     * view and its back button.
     */
    public void setActionListener(View.OnClickListener listener) {
        if (videoController != null) {
            videoController.setActionViewListener(listener);
            videoController.setBackListener(listener);
        }
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public TopicCommentInput getCommentManager() {
        return commentManager;
    }

    public void insertAtItem(TAtItem item) {
        commentManager.insertAtUser(item);
    }

    /**
     * Lowers the action bar's comment count by one, the reverse of the two publish callbacks.
     */
    public void refresh() {
        actionView.decrementCount();
    }

    /**
     * topic must be non-null, because initViews reads topic.topicBase before any null check.
     */
    public TopicDetailController(TopicDetailActionView actionView, GameBibleVideoPlayerLayout
            videoLayout, Topic topic, Activity activity, ListView list, ListAdapter adapter,
                                 PraiseUserListViewController praiseListController) {
        this.topic = topic;
        this.actionView = actionView;
        this.videoLayout = videoLayout;
        this.activity = activity;
        this.praiseListController = praiseListController;
        this.actionView.setData(this.topic);
        actionView.setCommentOnClickListener(this);
        initViews(activity, list, adapter);
    }

    private void initViews(Activity activity, ListView list, ListAdapter adapter) {
        if(topic.topicBase!=null&&topic.topicBase.type== 2){// 视频类型话题
            // The last argument is 1 for type 2 topics and 0 otherwise; TopicDetailVideoController
            // also passes 1 for its own input.
            commentManager = new TopicCommentInput(activity, list, adapter, 1);
        }else {
            commentManager = new TopicCommentInput(activity, list, adapter, 0);
        }
        commentManager.setListener(this);
        if(topic!=null&&topic.topicBase!=null&&topic.topicBase.type== 2){
            videoController = new TopicDetailVideoController(videoLayout,activity,1);
            // This replaces the listener the video controller put on its danmu button, so taps on
            // that button go through the login check in onClick.
            videoController.setDanmuClickListener(this);
            videoController.bindTopic(this.topic);
            if(topic!=null&&topic.topicBase!=null) {
                // Loads bullets from second 0 with clearing on and first set to false, so
                // DanmuListCallback clears the view when the result arrives but does not set the
                // video URL.
                videoController.loadDanmu(0, String.valueOf(topic.topicBase.topicId),true,false);
            }
            commentManager.setPositionProvider(new PraiseCountProvider(this));
        }
    }

    private void postFeedEvent(long topicid){
        EventCenter.getInstance().post(new PraiseManager.TopicId(topicid));
    }

    /**
     * 视频话题同时以弹幕展示新评论
     */
    @Override
    public void onCommentPublished(TTopicCommentBaseInfo info, int imagePos, Topic topic) {
        // Tests the published topic's type, the same condition under which videoController was
        // created.
        if(topic!=null&&topic.topicBase!=null&&topic.topicBase.type == 2){
            videoController.showDanmuComment(info);
        }
        if(listener!=null){
            listener.onCommentPublished(info,imagePos,topic);
        }
        // The counter rises after the outer listener has run, for comments and subreplies alike.
        actionView.incrementCount();
    }

    @Override
    public void onSubreplyPublished(TTopicCommentBaseInfo subReply, int replyCount, Topic data) {
        if(listener!=null){
            listener.onSubreplyPublished(subReply,replyCount,data);
        }
        actionView.incrementCount();
    }

    /**
     * 评论失败
     */
    @Override
    public void onPublishFailed(int reason, String msg) {

    }

    @Override
    public boolean onAction(int action, View view, Topic data) {
        // For action 3 the user is added to the praise list only if not yet praised, but the
        // TopicId event is posted either way; the method returns false for every action.
        if(action == 3){
            if (topic != null && topic.topicBase != null && topic.topicExtra != null) {
                if (!topic.topicExtra.praiseFlag) {
                    praiseListController.addSelfPraise();
                }
                postFeedEvent(topic.topicBase.topicId);
            }
        }
        return false;
    }

    /**
     * 登录后再处理评论点击
     */
    @Override
    public void onClick(View v) {
        if(activity!=null){
            LoginRouter.getInstance().ensureLoggedIn(activity, new PostLoginCommentAction(this,v));
        }

    }

    void openChannelPage(String id) {
        // Reports nothing unless the topic has a channel and a topicBase and an activity is set;
        // the activity must be a CommonControlActivity for the cast to succeed.
        if(topic.topicExtra!=null&&topic.topicExtra.pindao!=null&&topic.topicBase!=null&&activity!=null){
            AccessReportManager.getBeaconReporter().reportPageEventProps((CommonControlActivity) activity,id,
                    new AccessReportManager.PropertiesBuilder()
                            .addLong("channel_id", topic.topicExtra.pindao.pindaoId)
                            .addLong("feed_id", topic.topicBase.topicId)
                            .build());
        }
    }

    /**
     * 监听评论变化
     */
    public interface CommentActionListener{
        /**
         * 评论发表成功
         */
        void onCommentPublished(TTopicCommentBaseInfo comment, int reply, Topic topic);
        /**
         * 回复发表成功
         */
        void onSubreplyPublished(TTopicCommentBaseInfo subReply, int reply, Topic topic);
    }
}
