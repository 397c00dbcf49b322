/*
 * Hosts the video detail page: a player with cover and source, a refreshable list fed by detail,
 * praise-user and danmu comment data sources, and a bottom action bar. start builds the intent.
 * onCreate reads the intent, builds the views and data sources and, when a PictextBean was passed
 * in, sets up the comment controller and starts the player at once. The content view starts
 * transparent and showContent fades it in, while showLoadingState and showError switch visibility
 * among the content, loading and error views. The activity observes comment-publish and praise
 * events while alive and reports the time spent on the page when destroyed.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.feeds.PictextActionDialogs;
import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pictext.BasePictextDetailController;
import com.tencent.gamebible.pictext.PictextStatistics;
import com.tencent.gamebible.pictext.PraiseUserListViewController;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConditionalLog;
import unnamed.PraiseManager;

public class VideoDetailActivity extends RefreshableListUIActivity implements View.OnClickListener, EventReceiver {
    static final String TAG = VideoDetailActivity.class.getSimpleName();

    private static final String EXTRA_PICTEXT_ID = "pictext_id";
    private static final String EXTRA_COMMENT_ID = "comment_id";
    private static final String EXTRA_PICTEXT_BEAN = "pictext";
    private static final String EXTRA_REQUEST_CALL_INPUT_METHOD = "REQUEST_CALL_INPUT_METHOD";

    /**
     * Set at the end of onCreate; onDestroy subtracts it from the current time to get the page
     * duration in milliseconds.
     */
    private long startTime;

    /*提早拿到的视频数据*/
    PictextBean pictext;

    // 帖子id
    long pictextId;
    private long commentId;


    // loadingView
    private View loadingView;
    private View errorView;
    private View contentView;

    VideoDetailController commentListController;
    // 顶帖列表
    PraiseUserListViewController praiseUserListController;

    // 视频播放器
    GameBibleVideoPlayerLayout videoPlayer;
    // 视频的界面控制器,与播放相关的
    VideoDetailViewHelper playerController;

    // 是否自动播放
    boolean autoPlay = true;
    // 掩饰封面的控制
    boolean coverPending = true;

    // 流程：顶部的titlebar 通过点击void showActionMenu(PictextBean bean) 方法来到需求的不要menu 的界面上来

    private PictextActionDialogs actionController;

    // 底部栏的操作
    private PictextActionView actionView;

    // 评论
    private VideoDetailCommentListController commentController;

    private boolean openInputMethod;
    /**
     * Created with the activity instance and handed to commentListController in initLists.
     */
    private BasePictextDetailController.DetailListener detailListener = new DetailLoadListener(
            this
    );

    /**
     * 简化版本启动
     * @param context
     * @param pictext
     * @see #start(android.content.Context, com.tencent.gamebible.global.bean.pictext.PictextBean, long, long, boolean)
     * @see #start(android.content.Context, com.tencent.gamebible.global.bean.pictext.PictextBean, long, long)
     */
    public static void start(Context context, PictextBean pictext) {
        // Passing -1 for both ids leaves both extras out, so readIntent falls back to -1 and takes
        // the id from the bean.
        start(context, pictext, -1, -1);
    }

    public static void start(Context context, PictextBean pictext, long pictextId, long commentId) {
        start(context, pictext, pictextId, commentId, false);
    }

    public static void start(Context context, PictextBean pictext, long pictextId, long commentId, boolean openInputMethod) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        // -1 means "not given"; the extra is left out so readIntent's default of -1 comes back
        // unchanged.
        if (pictextId != -1) {
            intent.putExtra(EXTRA_PICTEXT_ID, pictextId);
        }
        if (commentId != -1) {
            intent.putExtra(EXTRA_COMMENT_ID, commentId);
        }
        if (pictext != null) {
            intent.putExtra(EXTRA_PICTEXT_BEAN, pictext);
        }
        intent.putExtra(EXTRA_REQUEST_CALL_INPUT_METHOD, openInputMethod);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 先设置window的样式
        setupWindow();

        // 读取view
        setContentView(R.layout.o7);

        // 读取intent参数，初始化pictextId
        readIntent();

        // 初始化视图

        initViews();

        // readIntent must already have run, because the list controllers are built from pictext
        // and pictextId.
        initLists();

        showLoading();

        // With no bean in the intent, the comment controller and the player source are left unset
        // here.
        if (pictext != null) {
            // 初始化评论
            initCommentController();
            playerController.setPictext(pictext);
            // 在这里拿到view player进行操作
            if (pictext != null && pictext.videoInfo != null && !TextUtils.isEmpty(pictext.videoInfo.srcUrl)) {
                // 设置封面
                if (pictext.videoInfo.picture != null && !TextUtils.isEmpty(pictext.videoInfo.picture.path) && coverPending) {
                    // The cover is applied only when the video has a non-empty picture path and
                    // coverPending is still true.
                    videoPlayer.setCover(pictext.videoInfo.picture.path);
                    coverPending = false;
                }

                // 设置视频源
                videoPlayer.setSource(null, pictext.videoInfo.srcUrl, true);
            }
        }

        startTime = System.currentTimeMillis();
        // Content starts fully transparent; showContent animates alpha from its current value up
        // to 1 over 300 ms.
        contentView.setAlpha(0);
        // Both observers are removed in onDestroy by removeObserver(this).
        EventCenter.getInstance().addObserver(this, "pictext_comment_pub", 1);
        EventCenter.getInstance().addObserver(this, "video_praise", 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.stop();
        EventCenter.getInstance().removeObserver(this);
        // Duration is reported only when a bean exists. For example, start at 1000 ms and destroy
        // at 61000 ms gives "60000".
        if (pictext != null) {
            long duration = System.currentTimeMillis() - startTime;
            Map<String, String> map = new HashMap<String, String>();
            map.put("duration", String.valueOf(duration));
            PictextStatistics.reportEventWithExtras(getPageName(), "feed_detail_duration", pictext, map);
        }
    }

    /**
     * onCreate calls this before setContentView, which is the order Android needs for window
     * feature requests.
     */
    private void setupWindow() { setWindowFeature(1); }

    /**
     * 显示需要的menu 的项目
     *
     * @param pt
     */
    private void showActionMenu(PictextBean pt) {
        // The dialogs are created on first use and reused by later calls.
        if(actionController == null) {
            actionController = new PictextActionDialogs(this);
            actionController.setPictextListener(new ActivityFinishListener(this));
        }
        // The menu mode is 0 when the viewer owns the post and 1 otherwise.
        if (LoginManager.getInstance().getCurrentUserId() == pt.uid) {
            actionController.showPictextMenu(pt, 0);
        } else {
            actionController.showPictextMenu(pt, 1);
        }
    }


    /**
     * 根据不同的读取方式，获取不同的commentid
     */
    private void readIntent() {
        // Defaults to -1 when the extra is absent.
        pictextId = getIntent().getLongExtra(EXTRA_PICTEXT_ID, -1);

        commentId = getIntent().getLongExtra(EXTRA_COMMENT_ID, -1);
        ConditionalLog.debug(TAG, "commentId:" + commentId);
        // 会把feed传过来，可以访问本地
        pictext = getIntent().getParcelableExtra(EXTRA_PICTEXT_BEAN);
        // A passed bean overrides the id extra with its own id and has its recommend flag cleared.
        if (pictext != null) {
            pictextId = pictext.id;
            pictext.isRecommendFlag = false;
        }
        openInputMethod = getIntent().getBooleanExtra(EXTRA_REQUEST_CALL_INPUT_METHOD, false);
    }

    /**
     * 设置视图
     *
     */
    private void initViews() {
        // 列表显示
        PullToRefreshListView listView = (PullToRefreshListView)findViewById(R.id.hp);
        listView.getInnerListView().setDividerHeight(0);
        setupListView(listView);

        // loading 视图
        contentView = findViewById(R.id.ev);
        loadingView = findViewById(R.id.hr);
        errorView = findViewById(R.id.hs);
        // 支持全屏的播放视图
        videoPlayer = (GameBibleVideoPlayerLayout)findViewById(R.id.aes);

        // Taps on the error view go to a BottomBarClickListener bound to this activity.
        errorView.setOnClickListener(new BottomBarClickListener(this));

        playerController = new VideoDetailViewHelper(videoPlayer, this, 1);
        // 添加back侦听器
        playerController.setTitleActionListener(this);
        playerController.setBackListener(this);
        playerController.setActionListener(new PictextActionListener(this));

        // 帖子操作相关
        actionView = (PictextActionView)findViewById(R.id.hq);
        actionView.setCommentButtonText("弹幕");
    }

    private void initLists() {
        // 列表
        commentListController = new VideoDetailController(pictext, pictextId);
        commentListController.setListener(detailListener);
        addDataSource(commentListController);

        // Guarded so an existing praise controller is reused, while commentListController is
        // rebuilt on every call.
        if (praiseUserListController == null) {
            praiseUserListController = new PraiseUserListViewController(pictextId);
        }
        addDataSource(praiseUserListController);
    }

    /**
     * 初始化弹幕评论列表实例
     */
    final void initCommentController() {
        // 清空评论
        pictext.comments = null;
        // The setup block runs only while commentController is unset, so a repeated call only
        // refreshes the action bar with the bean.
        if (commentController == null) {
            commentController = new VideoDetailCommentListController(pictextId, openInputMethod, pictext);
            // 处理链接过来的评论的逻辑
            commentController.setTargetCommentId(commentId);
            // 处理下弹幕的事件
            playerController.setDanmuClickListener(commentController);
            // These listeners are set before addDataSource. The comment controller keeps them and
            // applies them to its panel when it creates it in initAdapter.
            commentController.setListener(new DanmuCommentListener(this));
            // 获取当前位置
            commentController.setDataListener(new VideoPositionProvider(this));
            addDataSource(commentController);
            actionView.setOnActionClickListener(new PraiseActionListener(this));

            commentController.setLoadListener(new CommentListListener(this));

        }

        actionView.setData(pictext);
    }

    // 分发
    void postDeleteEvent(long pictextId) {
        EventCenter.getInstance().post(new PraiseManager.TopicId(pictextId));
    }

    /**
     * 显示加载中的状态
     */
    final void showLoadingState() {
        // Each view is changed only when its visibility differs. Content uses INVISIBLE, so it
        // keeps its layout space, while the error view uses GONE.
        if (contentView.getVisibility() != View.INVISIBLE) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
        dismissLoading();
    }

    final void showError() {
        if (contentView.getVisibility() != View.INVISIBLE) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
        }
        dismissLoading();
    }

    /**
     * Height left for the comment list: screen height minus the title bar, the bottom action bar
     * and the visible frame's top offset. For example, 1920 - 144 - 120 - 72 gives 1584 px.
     * VideoDetailCommentListController sizes its footer from this.
     */
    public int getAvailableHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;


        Rect outRect1 = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);

        return h_screen - getTitleBar().getHeight() - actionView.getHeight() - outRect1.top;
    }


    // 切换到正常状态
    final void showContent() {
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }

        // Starting from the current alpha means a repeated call carries on from the present
        // opacity instead of jumping back to 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(contentView, View.ALPHA, contentView.getAlpha(), 1);
        anim.setDuration(300);
        anim.start();

        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
        dismissLoading();
    }

    @Override
    public String getPageName() {
        return "feed_detail";
    }

    @Override
    public View getScrollTarget(boolean edit) {
        // Returns the focused view when edit is requested or when an EditText has focus; otherwise
        // returns null.
        if (!edit && !(getCurrentFocus() instanceof EditText)) {
            return null;
        }
        return getCurrentFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 隐藏软键盘
        if (getCurrentFocus() != null) {
            InputMethodUtils.hideSoftInput(VideoDetailActivity.this, getCurrentFocus());
        }

        videoPlayer.resume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ag4:  // action bar 返回
                onBackPressed();
                break;
            // ag7 is the id that VideoDetailTitleBar gives its action button, just as ag4 is its
            // back button.
            case R.id.ag7:
                showActionMenu(pictext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen playback; only a back press outside full screen closes the
        // activity.
        if (videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onEvent(Event evt) {
        String name = evt.source.name;
        // A comment-publish event is only logged; a praise event reloads the action bar from the
        // bean so the praise state it shows is refreshed.
        if ("pictext_comment_pub".equals(name)) {
            ConditionalLog.debug("VideoDetailActivity.onNotify", "PicTextCommentPub");
        } else if ("video_praise".equals(name)) {
            actionView.setData(pictext);
        }
    }
}
