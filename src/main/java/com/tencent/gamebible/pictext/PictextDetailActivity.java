/*
 * Detail screen for one pictext item. launch packs the item id, comment id, optional bean and a
 * keyboard flag into the intent, and onCreate reads them back. It then adds detail and praise-list
 * data sources to the refreshable list, and adds the comment list only when a bean came with the
 * intent. The page switches between content, loading and error modes through showContent,
 * showLoading2 and showError, each of which also dismisses the loading dialog. Detail results come
 * in through DetailDataListener. When the activity is destroyed with a known item, the time spent
 * on the page is reported.
 */
package com.tencent.gamebible.pictext;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.feeds.PictextActionDialogs;
import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.game.commentlist.PictextCommentListController;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConditionalLog;
import unnamed.PraiseManager;

/**
 * 社交动态详情页面
 * <ul>
 * <li>负责装配页面布局</li>
 * <li>装配点评和点评按钮的交互</li>
 * <li>装配动态详情、点赞列表与评论列表</li>
 * </ul>
 */
public class PictextDetailActivity extends RefreshableListUIActivity {
    static final String TAG = PictextDetailActivity.class.getSimpleName();

    // 该界面的启动参数
    long pictextId;
    /**
     * Defaults to -1 when absent, and is handed to the comment list as the target comment.
     */
    private long commentId;
    /**
     * Set at the end of onCreate and used in onDestroy to compute the stay duration.
     */
    private long startTime;
    PictextBean pictext;
    /**
     * Passed to the comment list controller when it is built.
     */
    private boolean callInputMethod;

    private View contentView;
    private View errorView;
    private View loadingView;
    private PictextActionView actionView;

    // 浮层菜单操作Controller
    private View menuView;
    private PictextActionDialogs headController;

    // 动态头部的绑定控制器
    DefaultPictextDetailController detailAdapter;
    PraiseUserListViewController praiseListController;
    PictextCommentListController commentListController;

    /**
     * Attached to the detail controller in setupAdapters.
     */
    private BasePictextDetailController.DetailListener detailListener = new DetailDataListener(this);

    /**
     * 启动社交动态详情页面
     *
     * @param aContext                启动Activity的Context
     * @param aPictext                需要显示的数据，如果为null，则会使用网络请求获取
     * @param aPictextId              社交动态ID，为-1时不传递
     * @param aCommentId              点评ID，为-1时不传递
     * @param aRequestCallInputMethod 是否唤醒键盘
     */
    public static void launch(Context aContext, PictextBean aPictext, long aPictextId, long aCommentId, boolean aRequestCallInputMethod) {
        Intent intent = new Intent(aContext, PictextDetailActivity.class);

        // -1 is the "absent" value, and readIntent defaults missing extras back to -1, so the
        // round trip is consistent.
        if (aPictextId != -1) {
            intent.putExtra("pictext_id", aPictextId);
        }

        if (aCommentId != -1) {
            intent.putExtra("comment_id", aCommentId);
        }

        if (aPictext != null) {
            intent.putExtra("pictext", aPictext);
        }

        // Unlike the other extras, the keyboard flag is always written.
        intent.putExtra("REQUEST_CALL_INPUT_METHOD", aRequestCallInputMethod);

        // 启动
        aContext.startActivity(intent);
    }

    /**
     * Activity初始化方法<br/>
     * 装配布局和标题栏<br/>
     * 读取启动参数<br/>
     * 装配控件绑定<br/>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleBar();
        // The layout must be set before readIntent's consumers and setupViews, which look views up
        // by id.
        setContentView(R.layout.at);
        readIntent();
        setupViews();
        setupAdapters();

        // Switch to loading mode.
        showLoading2();

        // If comment init, do next.
        if (pictext != null) {
            // Without a bean the comment list is not set up here, and the action menu stays
            // hidden.
            setupCommentList();
        }

        // Loading提示
        showLoading();

        // View绑定
        ButterKnife.bind(this);

        // Timing starts after setup, so the reported duration excludes view creation.
        startTime = System.currentTimeMillis();

        // Content starts fully transparent so that showContent can fade it in from the current
        // alpha to 1.
        contentView.setAlpha(0.0f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Duration is reported in milliseconds as a string. For example, a stay from 1000 to 5500
        // gives "4500".
        if (pictext != null) {
            // 处理统计数据
            long endTime = System.currentTimeMillis();
            long stayTime = endTime - startTime;
            Map<String, String> ext = new HashMap<String, String>();
            ext.put("duration", String.valueOf(stayTime));
            PictextStatistics.reportEventWithExtras(getPageName(), "feed_detail_duration", pictext, ext);
        }
    }

    /**
     * 装配标题栏
     */
    private void setupTitleBar() {
        setTitle(R.string.ix);
        // The menu button is hidden here and only shown by setupCommentList.
        menuView = addLeftButton(R.drawable.sd, new DetailClickListener(this));

        // Despite the variable name, the 6 dp value is applied only as right padding.
        int margin_top = DisplayUtils.dpToPx(ComponentContext.getContext(), 6.0F);
        menuView.setPadding(0, 0, margin_top, 0);

        menuView.setVisibility(View.GONE);
    }

    /**
     * 显示动态的操作菜单，自己的动态与他人的动态使用不同的菜单
     *
     * @param feed
     */
    void setupFeedHeader(PictextBean feed) {
        if (headController == null) {
            headController = new PictextActionDialogs(this);
            headController.setPictextListener(new FinishCallback(this));
        }
        long uid = LoginManager.getInstance().getCurrentUserId();
        // The current user's own items open menu type 0, and everyone else's open type 1.
        if (uid == feed.uid) {
            headController.showPictextMenu(feed, 0);
        } else {
            headController.showPictextMenu(feed, 1);
        }
    }

    /**
     * 读取启动参数
     */
    private void readIntent() {
        pictextId = getIntent().getLongExtra("pictext_id", -1);
        commentId = getIntent().getLongExtra("comment_id", -1);
        ConditionalLog.debug(TAG, "commentId:" + commentId);
        // When a bean is present, its own id replaces any pictext_id extra.
        pictext = (PictextBean) getIntent().getParcelableExtra("pictext");
        if (pictext != null) {
            pictextId = pictext.id;
            pictext.isRecommendFlag = false;
        }
        callInputMethod = getIntent().getBooleanExtra("REQUEST_CALL_INPUT_METHOD", false);
    }

    /**
     * 装配集合列表
     */
    private void setupViews() {
        // List view
        PullToRefreshListView lv = (PullToRefreshListView) findViewById(R.id.hp);
        // A divider height of zero removes list dividers between the detail, praise and comment
        // sections.
        lv.getInnerListView().setDividerHeight(0);
        setupListView(lv);

        contentView = findViewById(R.id.ev);
        loadingView = findViewById(R.id.hr);
        errorView = findViewById(R.id.hs);
        errorView.setOnClickListener(new ReloadClickListener(this));

        actionView = (PictextActionView) findViewById(R.id.hq);
    }

    /**
     * 装配数据装配控件
     */
    private void setupAdapters() {
        // The bean may be null here, in which case the detail controller loads the item itself by
        // id.
        detailAdapter = new DefaultPictextDetailController(pictext, pictextId);
        detailAdapter.setListener(detailListener);
        addDataSource(detailAdapter);

        // The null guard keeps an existing praise controller, but it is still added as a data
        // source again.
        if (praiseListController == null) {
            praiseListController = new PraiseUserListViewController(pictextId);
        }
        addDataSource(praiseListController);
    }

    /**
     * 装配评论列表
     */
    final void setupCommentList() {
        // Add comments
        if (commentListController == null) {
            // This block runs once, so later calls only refresh the action bar's data and show the
            // menu.
            commentListController = new PictextCommentListController(pictextId, callInputMethod, pictext);
            commentListController.setTargetCommentId(commentId);
            addDataSource(commentListController);
            actionView.setOnActionClickListener(new PraiseActionListener(this));
            commentListController.setLoadListener(new CommentListListener(this));
        }
        // This uses the current pictext field, so calling it after the bean arrives updates the
        // action bar.
        actionView.setData(pictext);

        // Show action menu
        menuView.setVisibility(View.VISIBLE);
    }

    /**
     * 发送评论更新事件
     *
     * @param aPictextId 动态ID
     */
    void postCommentEvent(long aPictextId) {
        // 发送更新事件
        EventCenter.getInstance().post(new PraiseManager.TopicId(aPictextId));
    }

    /**
     * 转成Loading动画模式
     */
    final void showLoading2() {
        // Change to loading mode.
        if (contentView.getVisibility() != View.INVISIBLE) {
            // Content is made INVISIBLE rather than GONE, so it keeps its layout space while
            // hidden.
            contentView.setVisibility(View.INVISIBLE);
        }

        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }

        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        // Dismiss loading dialog.
        dismissLoading();
    }

    /**
     * 转成错误提示模式
     */
    final void showError() {
        // Change to error mode.
        if (contentView.getVisibility() != View.INVISIBLE) {
            contentView.setVisibility(View.INVISIBLE);
        }

        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }

        if (errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
        }

        // Dismiss loading dialog.
        dismissLoading();
    }

    public int computeAvailableHeight() {
        // Computes the height left for content. Example: a 1920 px screen minus a 144 px title
        // bar, a 120 px action bar and a 72 px status bar gives 1584.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        int titleBarHeight = getTitleBar().getHeight();
        // status bar
        int statusBarHeight = rect.top;

        int availableHeight = screenHeight - titleBarHeight - actionView.getHeight() - statusBarHeight;
        return availableHeight;
    }

    /**
     * 转成内容显示模式
     */
    final void showContent() {
        // Change to content mode.
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }

        // 添加渐入动画
        ObjectAnimator oa = ObjectAnimator.ofFloat(contentView, View.ALPHA, contentView.getAlpha(), 1.0f);
        // A 300 ms fade runs on every showContent call, from whatever alpha the view currently
        // has.
        oa.setDuration(300);
        oa.start();

        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }

        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        // Dismiss loading dialog.
        dismissLoading();
    }

    @Override
    public String getPageName() {
        return "feed_detail";
    }

    /**
     * 获取当前显示的社交动态
     *
     * @return 当前显示的社交动态
     */
    public PictextBean getPictext() {
        return pictext;
    }

    /**
     * 获取键盘唤醒时需要滚动的目标View
     *
     * @param aUseFocus
     * @return 当前焦点View，无需处理时返回null
     */
    @Override
    public View getScrollTarget(boolean aUseFocus) {
        // The focused view is returned when the caller asks for focus or the focus is an EditText;
        // otherwise null means no scrolling is needed.
        if (aUseFocus || getCurrentFocus() instanceof EditText) {
            return getCurrentFocus();
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 处理键盘收起
        if (getCurrentFocus() != null) {
            // The soft keyboard is hidden on pause so it does not stay open over the next screen.
            InputMethodUtils.hideSoftInput(this, getCurrentFocus());
        }
    }
}
