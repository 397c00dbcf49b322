/*
 * Shows one topic's detail page: the main post, its praise list and its comments in a
 * pull-to-refresh list, with a bottom action bar and, for video topics, a player. The topic
 * arrives either as a Parcelable in the Intent or only as an id. onCreate reads the extras and
 * builds the content and praise controllers as list data sources. It builds the comment module and
 * the video setup right away only when a Topic was passed. initCommentModule and setupVideo are
 * guarded so their work runs once, and setupVideo needs the comment module to exist first.
 */
package com.tencent.gamebible.channel.detail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.channel.detail.modules.ChannelCommentsController;
import com.tencent.gamebible.channel.detail.modules.ChannelDetailBaseContentController;
import com.tencent.gamebible.channel.detail.widget.TopicDetailActionView;
import com.tencent.gamebible.channel.feed.FeedTopicActions;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.pictext.PraiseUserListViewController;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.TopicDetailTypes;

/**
 * 频道帖子详情页面
 */
public class TopicDetailActivity extends RefreshableListUIActivity implements View.OnClickListener, FeedTopicActions.DeleteCallback {
    static final String TAG = TopicDetailActivity.class.getSimpleName();
    /** 帖子id*/
    private long pictextId;
    /** 评论id*/
    private long commentId;
    /** 跳转类型*/
    private int jumpType;
    /** 主帖详情*/
    Topic topic;

    /** 帖子底部工具条视图*/
    private TopicDetailActionView actionView;
    ChannelDetailBaseContentController contentController;

    /** 帖子底部工具条控制器*/
    private TopicDetailController actionController;
    /** 评论加载controller*/
    private ChannelCommentsController commentModule;

    /**
     * Set at the end of onCreate; onDestroy reports the time elapsed since then.
     */
    private long startTime;
    /**
     * Starts at alpha 0; showContent fades it in and showError hides it.
     */
    private View loadingView;
    /**
     * Starts as a ViewStub; showError replaces it with the inflated view on first use.
     */
    private View errorView;
    private TextView errorText;

    /** 帖子分享等功能*/
    FeedTopicActions shareController;

    private GameBibleVideoPlayerLayout videoPlayer;
    //点赞用户列表
    private PraiseUserListViewController praiseController;
    /** listview*/
    private PullToRefreshListView listView;
    /**
     * 详情页类型，是图文还是视频等
     */
    int detailType;
    /**
     * Make setupVideo's work, and the cover setting within it, happen only once.
     */
    private boolean videoPending = true;
    private boolean coverPending = true;

    /**
     * Opens the page by id only; passing -1 as commentId keeps comment_id out of the Intent.
     */
    public static void start(Context context, long topicId, int detailType, int jumpType) {
        startWithTopic(context, null, topicId, -1, detailType, jumpType);
    }

    public static void startWithTopic(Context context, Topic topic, long topicId, long commentId, int detailType, int jumpType) {
        // Unsupported detail types start nothing.
        if (TopicDetailTypes.isSupported(detailType)) {
            Intent intent = new Intent(context, TopicDetailActivity.class);
            // -1 marks an absent id, so it is not put in the Intent. readIntentExtras then reads
            // pictext_id back as -1 and comment_id as 0.
            if (topicId != -1) {
                intent.putExtra("pictext_id", topicId);
            }
            if (commentId != -1) {
                intent.putExtra("comment_id", commentId);
            }
            if (topic != null) {
                intent.putExtra("pictext", topic);
            }
            intent.putExtra("TOPIC_JUMP_TYPE", jumpType);
            intent.putExtra("TOPIC_DETAIL_TYPE", detailType);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before initControllers because the controllers are built from topic,
        // pictextId and jumpType.
        initTitleBar();
        setContentView(R.layout.nx);
        readIntentExtras();
        initViews();
        shareController = new FeedTopicActions(this);
        shareController.setDeleteCallback(this);
        initControllers();
        showLoading();
        setLayoutMode(1);
        // Without a Topic in the Intent, the comment module and video setup are not done here.
        if (topic != null) {
            initCommentModule();
            setupVideo();

        }
        startTime = System.currentTimeMillis();
        loadingView.setAlpha(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The duration event needs the topic's channel and id, so it is skipped while they are
        // missing. A page opened at 10,000 ms and closed at 25,000 ms reports a duration of
        // 15,000.
        if (topic != null && topic.topicBase != null && topic.topicExtra != null && topic.topicExtra.pindao != null) {
            long now = System.currentTimeMillis();
            long duration = now - startTime;
            AccessReportManager.getBeaconReporter().reportPageEventProps(this,
                    "channel_feed_duration", new AccessReportManager.PropertiesBuilder()
                            .addLong("channel_id", topic.topicExtra.pindao.pindaoId)
                            .addLong("feed_id", topic.topicBase.topicId)
                            .addLong("duration", duration)
                            .build()
            );
        }
        // detailType 2 is the video topic type, the only one whose player is stopped here.
        if (detailType == 2) {
            if (videoPlayer != null) {
                videoPlayer.stop();
            }
        }
    }

    /**
     * 初始化titleBar
     */
    private void initTitleBar() {
        setTitle(R.string.ix);
        addLeftButton(R.drawable.sd, new BottomActionClickListener(this));
    }

    /**
     * 读取页面传参
     */
    private void readIntentExtras() {
        pictextId = getIntent().getLongExtra("pictext_id", -1);
        // comment_id defaults to 0, not -1, when the Intent has none.
        commentId = getIntent().getLongExtra("comment_id", 0);
        jumpType = getIntent().getIntExtra("TOPIC_JUMP_TYPE", 0);
        ConditionalLog.debug(TAG, "commentId:" + commentId);
        topic = getIntent().getParcelableExtra("pictext");
        // A passed Topic overrides pictext_id with its own topic id.
        if (topic != null) {
            pictextId = topic.topicBase.topicId;
        }
        detailType = getIntent().getIntExtra("TOPIC_DETAIL_TYPE", 0);
    }
    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.hp);
        listView.getInnerListView().setDividerHeight(0);
        setupListView(listView);
        loadingView = findViewById(R.id.ev);
        errorView = findViewById(R.id.aet);
        videoPlayer = (GameBibleVideoPlayerLayout) findViewById(R.id.aes);
        actionView = (TopicDetailActionView) findViewById(R.id.hq);
    }

    /**
     * 初始化controller，设置listener
     */
    private void initControllers() {
        //初始化主贴的controller
        contentController = new ChannelDetailBaseContentController(topic, pictextId, jumpType);
        contentController.setListener(contentListener);
        addDataSource(contentController);
        // 点赞
        if (praiseController == null) {
            // Created only once, and built from pictextId, which readIntentExtras must have set.
            praiseController = new PraiseUserListViewController(pictextId);
        }
        addDataSource(praiseController);
    }
    private ChannelDetailBaseContentController.ContentListener contentListener = new TopicContentCallback(this);

    /**
     * 设置视频地址，初始化actionController
     */
     final void setupVideo() {
        // Everything below runs on the first call only.
        if (videoPending) {
            if (actionController == null) {
                // commentModule must already exist, so initCommentModule has to run before this.
                // The controller reports comment actions to the module and becomes the module's
                // refresh listener.
                actionController = new TopicDetailController(actionView, videoPlayer, topic, this, listView.getInnerListView(), commentModule.getCommentAdapter(), praiseController);
                actionController.setListener((TopicDetailController.CommentActionListener) commentModule);
                actionController.setActionListener(this);
                commentModule.setRefreshListener(actionController);
            }
            // Non-video topics hide the player and use layout mode 0.
            if (detailType != 2){//隐藏视频播放器，非视频贴
                videoPlayer.setVisibility(View.GONE);
                setLayoutMode(0);
            } else {//视频贴子
                setLayoutMode(1);
                videoPlayer.setVisibility(View.VISIBLE);
                if (topic != null && topic.topicBase != null && topic.topicBase.video != null) {
                    if (topic.topicBase.video.cover != null && !TextUtils.isEmpty(topic.topicBase.video.cover.path)) {
                        // The cover is set at most once, and only when a non-empty path exists.
                        if (coverPending) {
                            videoPlayer.setCover(topic.topicBase.video.cover.path);
                            coverPending = false;
                        }
                    }
                    // Video type 2 is sourced by topic id through setVodSource; other types use
                    // url and recordUrl.
                    if (topic.topicBase.video.type == 2) {//VOD视频
                        videoPlayer.setVodSource(String.valueOf(topic.topicBase.topicId), true);
                        // Autoplay needs Wi-Fi and a channel whose pindaoType is 5; otherwise the
                        // source is set but nothing plays.
                        if (isWifiConnected()) {//WIFI 自动播放
                            if (topic.topicExtra != null && topic.topicExtra.pindao != null && topic.topicExtra.pindao.pindaoType == 5) {
                                if (!TextUtils.isEmpty(String.valueOf(topic.topicBase.topicId)))
                                    videoPlayer.playVod(String.valueOf(topic.topicBase.topicId), true);
                            }
                        }
                    } else {//mp4/mp4录制视频
                        if (!TextUtils.isEmpty(topic.topicBase.video.url)
                                || !TextUtils.isEmpty(topic.topicBase.video.recordUrl)) {

                            videoPlayer.setSource(topic.topicBase.video.url, topic.topicBase.video.recordUrl, true);

                        }
                        if (isWifiConnected()) {//WIFI 自动播放
                            if (topic.topicExtra != null && topic.topicExtra.pindao != null && topic.topicExtra.pindao.pindaoType == 5) {
                                // url takes priority; recordUrl is played through setLiveUrl only
                                // when url is empty.
                                if (!TextUtils.isEmpty(topic.topicBase.video.url)) {
                                    videoPlayer.setUrl(topic.topicBase.video.url, true);
                                } else if (!TextUtils.isEmpty(topic.topicBase.video.recordUrl)) {
                                    videoPlayer.setLiveUrl(topic.topicBase.video.recordUrl, true);
                                }
                            }
                        }
                    }
                }
            }
            // Set even when the topic has no video data, so a later call does not retry.
            videoPending = false;
        }
    }

    /**
     * 初始化评论加载数据模块
     */
    final void initCommentModule() {
        // Needs a topic and runs once. The module gets commentId, which is 0 when none was passed,
        // and is added as a data source.
        if (commentModule == null && topic != null) {
            commentModule = new ChannelCommentsController(topic, commentId);
            addDataSource(commentModule);
            commentModule.setCommentsLoadListener(new RefreshCallback(this));
        }
    }

    /**
     * 显示拉资料错误
     * @param resultMsg
     */
    void showError(String resultMsg) {
        if(loadingView.getVisibility() != View.INVISIBLE){
            loadingView.setVisibility(View.INVISIBLE);
        }
        // The first error inflates the stub, keeps the inflated view in errorView and looks up its
        // text view; later errors reuse them.
        if (errorView instanceof ViewStub) {
            errorView = ((ViewStub)errorView).inflate();
                errorText = (TextView)errorView.findViewById(R.id.af6);
            errorView.setOnClickListener(new ShowInputClickListener(this));
        }
        // An empty message leaves the previous or layout default text in place.
        if (errorText != null && !TextUtils.isEmpty(resultMsg)) {
            errorText.setText(resultMsg);
        }
        setState(true, null);
    }

    final void showContent() {
            if (loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }
        // Fades from the current alpha to 1 over 300 ms, so the first call after onCreate fades in
        // from 0.
        ObjectAnimator.ofFloat(loadingView, View.ALPHA, loadingView.getAlpha(), 1).setDuration(300).start();
        // Hides an inflated error view. While errorView is still a ViewStub it is not a
        // FrameLayout, so it is left alone.
        if (errorView instanceof FrameLayout && errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
        setState(true, null);
    }


    @Override
    public String getPageId() {
        return "channel_feed_detail";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 126 returns a picked user, which is turned into an @ item and inserted through
        // actionController.
        if (126 == requestCode) {
            if (data != null) {
                SimpleUserInfo simpleInfo = data.getParcelableExtra("userinfo");
                if(simpleInfo != null) {
                    TAtItem item = new TAtItem();
                    item.user_name = simpleInfo.userName;
                    item.uid = simpleInfo.uid;
                    actionController.insertAtItem(item);
                }
            }
        }
    }

    @Override
    public View getScrollTarget(boolean state) {
        // Returns the focused view when state is true or when the focus is an EditText; otherwise
        // returns null.
        return state || (getCurrentFocus() != null && getCurrentFocus() instanceof EditText) ? getCurrentFocus() : null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard from the focused view before the page leaves the foreground.
        if (getCurrentFocus() != null) {
            InputMethodUtils.hideSoftInput(this, getCurrentFocus());
        }
        if (detailType == 2) {
            if (videoPlayer != null) {
                videoPlayer.resume();
                videoPlayer.setAutoShowController(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen video is exited first; only otherwise does back close the page.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen(this);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ag4 acts as back and ag7 opens the share menu for the topic; other ids do nothing.
            case R.id.ag4:
                onBackPressed();
                break;
            case R.id.ag7:
                shareController.showMenu(topic);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTopicDeleted(Topic topic) {
        // A deleted topic closes its detail page.
        finish();
    }


    private boolean isWifiConnected() {
        ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, or a non-Wi-Fi one, this returns false.
        NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


}
