/*
 * Drives video playback for the topic detail page. It wires the player layout to listeners that
 * fetch bullet comments as playback progresses, adds a top title bar, handles the praise and danmu
 * buttons and owns a comment input for video comments. The package-visible fields are state shared
 * with the listener classes: DanmuListCallback sets seekSeconds and resets reportedPlayback,
 * VideoProgressListener sets reportedPlayback and requests more bullets, and VideoStateListener
 * resets seekSeconds on state 7. loadDanmu sets the flags that the next bullet result consumes.
 * Progress and seek requests send nothing until bindTopic has stored a topic with a topicBase.
 */
package com.tencent.gamebible.channel.detail;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.detail.widget.TopicDetailActionView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;
import com.tencent.gamebible.pictext.videodetail.BulletCurtainRequestController;
import com.tencent.gamebible.pictext.videodetail.VideoDetailPlayerController;
import com.tencent.gamebible.pictext.videodetail.VideoDetailTitleBar;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;
import com.tencent.gamebible.videoplayer.DanmuView;

import java.util.ArrayList;

import unnamed.AtTextHelper;
import unnamed.ClickEffectHelper;
import unnamed.PraiseManager;

/**
 * 话题详情的视频播放控制：播放器监听、弹幕、点赞和顶部标题栏
 */
public class TopicDetailVideoController implements View.OnClickListener {
    /**
     * 为0时隐藏弹幕和标题栏
     */
    int mode = 0;

    /**
     * 弹幕请求返回的秒数
     */
    int seekSeconds = 0;

    /**
     * 弹幕数据回调
     */
    ActivityRequestCallback<ArrayList<GameBibleVideoPlayerLayout.DanmuItem>> danmuCallback = new DanmuListCallback(this, null);

    GameBibleVideoPlayerLayout videoLayout;

    VideoDetailPlayerController playerController;

    /**
     * 弹幕请求
     */
    BulletCurtainRequestController videoRequest;

    Activity activity;

    /**
     * 评论管理器
     */
    private TopicCommentInput commentManager;

    /**
     * 顶部的操作Bar
     */
    VideoDetailTitleBar titleBar;

    Topic topic;

    /**
     * 点赞点击效果
     */
    private ClickEffectHelper clickEffectHelper;

    TopicDetailActionView.ActionListener actionListener;

    /**
     * 下次加载到弹幕时是否先清空
     */
    boolean clearDanmuOnLoad = false;

    /**
     * 首次加载弹幕后开始播放视频
     */
    boolean firstLoad = true;

    /**
     * 是否播放结束
     */
    boolean playbackEnded = false;

    /**
     * 按进度加载的弹幕请求是否进行中
     */
    boolean reportedPlayback = false;

    /**
     * @param videoLayout       视频播放控件
     * @param activity          所在页面
     * @param mode              为0时隐藏弹幕和标题栏
     */
    public TopicDetailVideoController(GameBibleVideoPlayerLayout videoLayout, Activity activity, int mode) {
        // With a null activity or layout every component stays null, and methods such as
        // setActionViewListener and bindTopic then use titleBar and playerController without
        // checks, so both arguments must be non-null.
        if (activity == null || videoLayout == null) {
            return;
        }
        this.mode = mode;
        this.activity = activity;
        videoRequest = new BulletCurtainRequestController();
        if(videoLayout==null){
            this.videoLayout = new GameBibleVideoPlayerLayout(activity);
        }else {
            this.videoLayout = videoLayout;
        }
        // The player controller must exist before bindVideoListeners hands it to the layout and
        // bindPraiseAndDanmu reads its buttons.
        playerController = new VideoDetailPlayerController();
        initCommentManager(activity);
        bindVideoListeners();
        bindPraiseAndDanmu();
        // Mode 0 removes the danmu view right after setup; initTitleBar has already hidden the bar
        // for the same mode.
        if (this.mode == 0) {
            this.videoLayout.detachDanmuView();
        }
    }

    private void bindVideoListeners() {
        videoLayout.setVideoPlayProgressListener(new VideoProgressListener(this));
        videoLayout.setVideoPlayStateChangedListener(new VideoStateListener(this));
        videoLayout.setPlayerControllerUI(playerController);
        videoLayout.setOnPlayerControllerVisibleChangedListener(new VideoFullScreenListener(this));
        videoLayout.setDanmuView((DanmuView) null);
        videoLayout.setVideoPlayProgressListener(new VideoProgressHandler(this));
        videoLayout.setVideoViewFullScreenChangedListener(new FullscreenStateHandler(this));
        initTitleBar();
    }

    private void bindPraiseAndDanmu() {
        playerController.praise.setOnClickListener(new PraiseClickListener(this));
        // The listener set on the danmu button here is replaced if setDanmuClickListener is called
        // later, as TopicDetailController does.
        playerController.danmu.setOnClickListener(this);
    }

    private void initCommentManager(Activity activity) {
        // Created with no list or adapter; publish results go to DanmuCallback and the position
        // comes from PlayerPositionSource.
        commentManager = new TopicCommentInput(activity, null, null, 1);
        commentManager.setListener(new DanmuCallback(this));
        commentManager.setPositionProvider(new PlayerPositionSource(this));
    }

    /**
     * 视频点赞
     */
    final void praiseTopic(ImageView imageView, Topic topic) {
        // The effect helper is created on first use, before the topic is checked.
        if (clickEffectHelper == null) {
            clickEffectHelper = new ClickEffectHelper();
        }
        if(topic==null||topic.topicExtra == null||topic.topicBase==null){
            return;
        }
        clickEffectHelper.triggerEffect(imageView, true);
        // The icon changes only on the first praise, but praiseNum rises on every call; an
        // already-praised topic at 10 goes to 11 with no icon change.
        if(!topic.topicExtra.praiseFlag){
            imageView.setImageResource(R.drawable.si);
        }
        if (!topic.topicExtra.praiseFlag) {
            topic.topicExtra.praiseFlag = true;
        }
        topic.topicExtra.praiseNum++;
        PraiseManager praiseManager = PraiseManager.getInstance();
        praiseManager.praise(topic.topicBase.topicId, null);
        // The event carries 1 and the updated count.
        EventCenter.getInstance().post("video_praise", 1, topic.topicExtra.praiseNum);
    }

    @Override
    public void onClick(View v) {
        // Only the ag1 id is handled; it opens the subreply panel at position 0 for the bound
        // topic.
        switch (v.getId()) {
            case R.id.ag1:
                if (commentManager != null) {
                    commentManager.showSubreplyPanel(topic, 0);
                }
                break;
        }
    }

    /**
     * 顶部 操作，返回
     */
    private void initTitleBar() {
        // A 48 dp bar pinned to the top of the layout and brought to the front so it draws over
        // the video.
        titleBar = new VideoDetailTitleBar(videoLayout.getContext());
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT, DisplayUtils.dpToPx(48.0F));
        flp.gravity = Gravity.TOP;
        if(mode == 0){
            titleBar.setVisibility(View.GONE);
        }
        videoLayout.addView(titleBar, flp);
        titleBar.setDanmuViewListener(new DanmuToggleClickListener(this));
        titleBar.bringToFront();
    }

    /**
     * 添加一条弹幕
     */
    public void showDanmuComment(TTopicCommentBaseInfo comment) {
        if (comment == null || TextUtils.isEmpty(comment.content)) {
            return;
        }
        // @ markup is replaced in the same way as in DanmuListCallback; the item gets time 0, a
        // yellow paint and 16 dp text.
        String text = AtTextHelper.replaceWithAtNames(comment.content);
        GameBibleVideoPlayerLayout.DanmuItem danmuItem = new GameBibleVideoPlayerLayout.DanmuItem(text, 0L);
        danmuItem.paint = new TextPaint();
        danmuItem.paint.setColor(Color.YELLOW);
        danmuItem.paint.setTextSize(DisplayUtils.dpToPx(16.0f));
        // The item is dropped when the layout has no danmu view.
        if (videoLayout.getDanmuView() != null) {
            videoLayout.getDanmuView().addDanmu(danmuItem);
        }
    }

    public void setActionViewListener(View.OnClickListener listener) {
        titleBar.setActionViewListener(listener);
    }

    public void setDanmuClickListener(View.OnClickListener listener) {
        playerController.danmu.setOnClickListener(listener);
    }

    /**
     * 前2s内返回2000，已到结尾时返回时长减2s（不足则取一半）
     */
    public int getCurrentPosition() {
        // Worked cases: at 1500 of 60000 ms the default 2000 stays; at 30000 of 60000 it returns
        // 30000; at or past the end of a 60000 video it returns 58000; a 3000 video at its end
        // gives 1000, a 1500 video at its end gives 750, at 500 it gives 500, and a duration of 0
        // gives 0.
        int position = 2000;
        if (videoLayout.getVideoPlayer() == null) {
            // Returns 0 when there is no player, not the 2000 default.
            return 0;
        }
        int currentPosition = (int) videoLayout.getVideoPlayer().getCurrentPosition();
        int duration = (int) videoLayout.getVideoPlayer().getDuration();
        if (currentPosition > 2000 || duration <= 2000) {
            if (currentPosition >= duration) {
                position = duration - 2000;
                if (position <= 0) {
                    position = duration / 2;
                }
            } else {
                position = currentPosition;
            }
        }
        return position;
    }

    public void loadDanmu(int tagVideoPosition, String topicId, boolean clearTag, boolean first) {
        // tagVideoPosition is in seconds. Both flags are set before the request so that
        // DanmuListCallback sees them when this request's result arrives.
        clearDanmuOnLoad = clearTag;
        firstLoad = first;
        //从第tagVideoPosition秒开始展示
        videoRequest.requestBulletCurtains(tagVideoPosition, topicId, danmuCallback);
    }

    /**
     * 设置标题和点赞图标
     */
    public void bindTopic(Topic topic) {
        // The topic is stored even when title or praise info is missing. The bar and icon are set
        // only when topicBase, video and topicExtra exist. sh marks not praised and si
        // praised, the same as praiseTopic.
        if (topic == null) {
            return;
        }
        this.topic = topic;
        if (this.topic.topicBase == null || this.topic.topicBase.video == null || this.topic.topicExtra == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.topic.topicBase.video.title)) {
            titleBar.setTitle(topic.topicBase.video.title);
        }
        if(!this.topic.topicExtra.praiseFlag){
            playerController.praise.setImageResource(R.drawable.sh);
        }else{
            playerController.praise.setImageResource(R.drawable.si);
        }
    }

    public void setBackListener(View.OnClickListener listener) {
        titleBar.setBackViewListener(listener);
    }

    public void setPraiseIcon(int resId){
        playerController.praise.setImageResource(resId);
    }

    public void setActionViewVisibility(int visibility){
        titleBar.setActionViewVisibility(visibility);
    }

    public void insertAtItem(TAtItem item) {
        if(commentManager!=null){
            commentManager.insertAtUser(item);
        }
    }
}
