/*
 * Shows the feed of posts under one tag, with a sticky header, a follow button, related tags added
 * as list headers and a draggable publish button. onCreate reads the tag id and other extras from
 * the intent, binds the views, builds the feed adapter and wires the sticky layout and the
 * pull-to-refresh list. It then queries the follow status and the related tags. Follow, feed and
 * tag-info replies come back through small callback classes that call package-visible methods
 * here. The static start method checks a tag-info cache, otherwise loads the info, then opens
 * either a game detail page or this activity.
 */
package com.tencent.gamebible.tag;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.feeds.PictextFeedAdapter;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.jce.GameBible.TGetMainTagInfoRsp;
import com.tencent.gamebible.jce.GameBible.TPictextTag;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.master.RelatedMasterView;
import com.tencent.gamebible.master.TalentRankRequest;
import com.tencent.gamebible.pictext.CommentInputController;
import com.tencent.gamebible.pictext.PictextRequestController;
import com.tencent.gamebible.publish.PublishEntranceActivity;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.widget.StickyLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

/**图文标签*/
public class TagFlowListActivity extends ActionBarActivity implements CommentInputController.InputPanelHost {
    static final String LOG_TAG = TagFlowListActivity.class.getSimpleName();

    ActionSheetDialog actionDialog;
    /**
     * The initial value is replaced in onCreate by the intent extra, which defaults to 0 when the
     * extra is absent.
     */
    int tagId = 10006;

    /**最后一个条目的标记*/
    long lastId;
    /**
     * Paging cursor: loadMoreFeeds sends lastId and lastPageKey, and this class only reads them.
     */
    String lastPageKey;

    StickLayoutHeader header;
    @Bind(R.id.e0)
    Button followBtn;
    TagFeedsAdapter tagFeedsAdapter;

    /**
     * Mirrors the button state last applied by setFollowState.
     */
    boolean followed;
    TagDataManager tagInfoLoader = new TagDataManager();
    /** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
    TalentRankRequest talentRankRequest;
    /**
     * start() runs before any activity instance exists, so it uses this shared static loader
     * instead of tagInfoLoader.
     */
    static final TagDataManager startInfoLoader = new TagDataManager();

    @Bind(R.id.dx)
    PullToRefreshListView listView;
    @Bind(R.id.dw)
    FrameLayout videoPlayerContainer;
    @Bind(R.id.dz)
    TextView titlebarTitle;
    @Bind(R.id.dy)
    View titlebarBack;
    @Bind(R.id.du)
    StickyLayout stickyLayout;
    @Bind(R.id.e1)
    View btnPulish;

    PublishListener publishListener = new PublishCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.z);

        // tagId must be read first because addPageParam, the sub-tag default and all the loads
        // below use it.
        tagId = getIntent().getIntExtra("tagId", 0);
        addPageParam("tagId", tagId);

        ButterKnife.bind(this);
        // Must come before collectListeners, which reads header.minScrollOffset from the header
        // that initViews creates.
        initViews();

        tagFeedsAdapter = new TagFeedsAdapter(this, videoPlayerContainer, listView);
        // sub_tagId defaults to tagId when the caller passed none, e.g. opening with tagId 7 alone
        // gives subTagId 7.
        tagFeedsAdapter.subTagId = getIntent().getIntExtra("sub_tagId", tagId);

        collectListeners();
        initListView();
        ThreadPool.runOnUiThread(new RefreshTask(this));
        loadTagInfo();
        loadFeeds();

        // Both registrations are paired with their removals in onDestroy.
        PublishManager.getInstance().addListener(publishListener);
        EventCenter.getInstance().register(pictextEventListener, PictextRequestController.DeleteSuccessEvent.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tracker exists only after a first ACTION_DOWN, hence the null check.
        if(velocityTracker!=null){
            velocityTracker.recycle();
        }
        PublishManager.getInstance().removeListener(publishListener);
        if(tagFeedsAdapter != null) tagFeedsAdapter.releaseVideo();
        EventCenter.getInstance().unregister(pictextEventListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(tagFeedsAdapter != null) tagFeedsAdapter.stopVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tagFeedsAdapter != null) {
            tagFeedsAdapter.pauseVideo();
        }
    }

    void collectListeners() {
        // Gives the sticky layout the header's 48 dp offset in pixels; onConfigurationChanged sets
        // it to 0 in landscape and restores it in portrait.
        stickyLayout.setHeadHeightReversedMaxScrollLength((int) header.minScrollOffset);
        stickyLayout.setOnScrollListener(header);
        stickyLayout.setOnContentReadyForScrollListener(new StickyScrollChecker(this));
    }

    private VelocityTracker velocityTracker = null;
    private float buttonMaxY = 0f;//拖动最大值值
    private float buttonBaseY = 0f;//初始位置
    private boolean buttonAtBase = true;//按钮是否处于初始位置
    private float touchStartY;//触点的最开始坐标
    private float touchStartX;//触点的最开始坐标
    private float dragDeltaY = 0f;

    /**
     * Watches every touch on the page before normal dispatch and slides the publish button between
     * buttonBaseY and buttonMaxY. It never consumes events itself and always returns super's
     * result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A buttonMaxY of 0 marks the first touch: the sticky layout's bottom edge and the
                // button's resting Y are captured once and then reused.
                if (buttonMaxY == 0) {
                    buttonMaxY = stickyLayout.getY() + stickyLayout.getHeight();
                    buttonBaseY = btnPulish.getY();
                }
                touchStartY = ev.getRawY();//触点的最开始坐标
                touchStartX = ev.getRawX();
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();   //创建VelocityTracker.
                } else {
                    velocityTracker.clear();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // touchStartY is reset after each applied step, so the delta is incremental while
                // the button moves; otherwise it stays measured from ACTION_DOWN.
                dragDeltaY = ev.getRawY() - touchStartY;
                if (dragDeltaY > 0) {
                    // Only samples with a positive delta are added to the tracker.
                    velocityTracker.addMovement(ev);    //将事件加入到VelocityTracker类实例中
                }
                Rect btnRect = new Rect(btnPulish.getLeft(), btnPulish.getTop(),
                    btnPulish.getRight(), btnPulish.getBottom());

                if (buttonAtBase && !btnRect.contains((int) touchStartX, (int) touchStartY)) {//非按钮区域拖动
                    //判断视图的位置
                    if (btnPulish.getY() - dragDeltaY > buttonMaxY) {
                        btnPulish.setY(buttonMaxY);
                    } else if (btnPulish.getY() - dragDeltaY < buttonBaseY) {
                        btnPulish.setY(buttonBaseY);
                    } else {
                        btnPulish.setY(btnPulish.getY() - dragDeltaY);
                    }
                    touchStartY = ev.getRawY();//触点的最开始坐标
                }
                break;
            case MotionEvent.ACTION_UP:
                // 按钮已被拖离初始位置时，快速滑动或列表到顶则归位
                if (dragDeltaY > 0 && !buttonAtBase) {
                    velocityTracker.addMovement(ev);
                    // computeCurrentVelocity(1) measures in pixels per millisecond, so 3.5 means
                    // 3500 px/s. The break below skips the snap logic, so a slow pull while the
                    // list can still scroll up leaves the button parked.
                    velocityTracker.computeCurrentVelocity(1);
                    if (Math.abs(velocityTracker.getYVelocity()) > 3.5f
                        || !listView.getInnerListView().canScrollVertically(-1)) {
                        btnPulish.animate().y(buttonBaseY).setDuration(200).start();
                        buttonAtBase = true;
                    }
                    break;
                }

                // Halfway rule: a button lower than half its height above buttonMaxY parks there,
                // otherwise it returns to base. With max 1600 and height 120, Y 1550 parks (above
                // 1540) and Y 1530 returns.
                if (btnPulish.getY() > buttonMaxY - btnPulish.getHeight() / 2f) {
                    btnPulish.animate().y(buttonMaxY).setDuration(100).start();
                    buttonAtBase = false;

                } else {
                    btnPulish.animate().y(buttonBaseY).setDuration(100).start();
                    buttonAtBase = true;
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private com.tencent.component.event.EventHandler<PictextRequestController.DeleteSuccessEvent> pictextEventListener
        = new ListReloadListener(this);

    /**
     * Starts with an empty list; onCreate assigns subTagId right after constructing it.
     */
    static class TagFeedsAdapter extends PictextFeedAdapter {
        int subTagId;

        public TagFeedsAdapter(Context context, FrameLayout videoPlayerContainer, PullToRefreshListView listView) {
            super(context, new ArrayList<PictextBean>(), videoPlayerContainer, listView);

        }
    }

    void initListView() {
        listView.setEmptyViewEnable(false);
        listView.setMode(3);
        listView.setLoadMoreEnable(true);
        // The adapter must already exist, so this runs after the adapter is created in onCreate.
        listView.getInnerListView().setAdapter(tagFeedsAdapter);

        listView.setOnRefreshListener(new PullRefreshListener(this));
    }

    /**
     * Shared by the first feed load in loadRelatedMaster and every loadMoreFeeds call.
     */
    ActivityRequestCallback<CursorPagedList<PictextBean>> feedCallback = new PictextFeedCallback(this, this);

    void initViews() {
        setLayoutMode(1);
        header = new StickLayoutHeader();
        // Header views live inside the R.id.dv container and are bound separately because they are
        // fields of StickLayoutHeader, not of the activity.
        header.container = findViewById(R.id.dv);
        ButterKnife.bind(header, header.container);
        titlebarTitle.setText(getIntent().getStringExtra("tagName"));

        // These extras come from openTagFlowList and may be absent when the activity is opened
        // without them.
        updateTagBrief(getIntent().getStringExtra("followNum"), getIntent().getStringExtra("pictextNum"));
        initFollowButton();
    }

    void updateTagBrief(String followNum, String pictextNum) {
        // Only when both are empty is the brief hidden, keeping its space (INVISIBLE); otherwise
        // both values are joined, e.g. "12" and "34" give "12  |  34".
        if (TextUtils.isEmpty(pictextNum) && TextUtils.isEmpty(followNum)) {
            header.tagBrief.setVisibility(View.INVISIBLE);

        } else {
            header.tagBrief.setText(String.format("%s  |  %s", followNum, pictextNum));

        }
    }


    void loadTagInfo() {
        TagFollowManager.getInstance().queryFollowStatus(tagId, new FollowStateListener(this));
    }

    void refreshLater() {
        // The loading indicator is closed 100 ms later through ReloadTask rather than immediately.
        ThreadPool.runOnUiThread(new ReloadTask(this), 100l);
    }

    void followTag() {
        AccessReportManager.getBeaconReporter().reportPageEventProps(this, "tag_sub", AccessReportManager.PropertiesBuilder.create()
            .addString("tag_id", String.valueOf(tagId))
            .build()
        );

        // The button stays disabled until FollowResultCallback re-enables it, which it does on
        // both success and failure, so no second request can be sent meanwhile.
        followBtn.setEnabled(false);
        showLoading();
        TagFollowManager.getInstance().followTags(new FollowResultCallback(this), tagId);
    }

    void unfollowTag() {
        showLoading();
        followBtn.setEnabled(false);
        TagFollowManager.getInstance().cancelFollowTag(tagId, new FollowActionCallback(this));
    }

    /**
     * 处理订阅结果
     */
    void setFollowState(boolean followed, boolean showToast) {
        // When a toast is requested, tag info is also reloaded so the header can reflect the new
        // follow count.
        if (showToast) {
            refreshTagInfo();
            DisplayUtils.showToast(followed ? R.string.jo : R.string.v8);
        }

        // Followed shows only an icon on a transparent background; unfollowed removes the icon and
        // restores the text, background and text color.
        if (followed) {
            followBtn.setText(null);
            followBtn.setBackgroundColor(0);
            followBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zx, 0);

        } else {
            followBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            followBtn.setText(getString(R.string.jm));
            followBtn.setBackgroundResource(R.drawable.al);
            followBtn.setTextColor(getResources().getColor(R.color.cl));
        }

        this.followed = followed;

    }

    private void initFollowButton() {
        followBtn.setOnClickListener(new FollowClickListener(this));
        followBtn.setBackgroundResource(R.drawable.al);
        // Runs from onCreate before the first layout pass, so editing the params in place takes
        // effect without setting them again.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) followBtn.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen.cm);
        params.height = (int) getResources().getDimension(R.dimen.cl);
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.a0);
    }

    final void showActionDialog() {
        // The dialog and its single retry item are built once and reused on later calls.
        if (actionDialog == null) {
            actionDialog = new ActionSheetDialog(this);
            ActionSheetDialog.ActionItem item = new ActionSheetDialog.ActionItem(getResources()
                .getString(R.string.kd), new RetryClickListener(this));
            ArrayList<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();
            items.add(item);
            actionDialog.setItems(items, true);
        }
        actionDialog.show();
    }

    /**
     * Receives StickyLayout scroll callbacks and fades the header content as the layout collapses.
     */
    static class StickLayoutHeader implements StickyLayout.ScrollListener {
        View container;

        @Bind(R.id.z4)
        TextView tagBrief;

        @Bind(R.id.z3)
        RelatedMasterView relatedMasterView;

        float minScrollOffset = DisplayUtils.dpToPx(48.0F);

        public StickLayoutHeader() {
        }

        @Override
        public void onScrolled(StickyLayout layout, float velocity, int offsetY) {
            // Progress is the offset divided by the scrollable length minus minScrollOffset,
            // capped at 1. With a length of 400 px and a minScrollOffset of 48 px, offsetY 176
            // gives 176/352 = 0.5.
            float absoluteProgress = offsetY / (layout.getMaxScrollLength() - minScrollOffset);
            if (absoluteProgress > 1f) {
                absoluteProgress = 1f;
            }

            // The brief's alpha starts at 0.6 and reaches 0 at progress 0.6, e.g. progress 0.5
            // gives 0.1.
            tagBrief.setAlpha(0.6f - absoluteProgress);

            float p2 = 1 - absoluteProgress;
            float p3 = p2 * p2 * p2;

            // A GONE view stays GONE. Otherwise fading only toggles between VISIBLE and INVISIBLE,
            // and the view becomes INVISIBLE exactly when progress reaches 1.
            if (relatedMasterView.getVisibility() != View.GONE) {
                relatedMasterView.setAlpha(p2);
                relatedMasterView.setVisibility(relatedMasterView.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    void refreshTagInfo() {
        tagInfoLoader.loadMainTagInfo(tagId, new MainTagInfoCallback(this, this));
    }

    /**
     * Loads the first talent-rank page, re-requests tag info and asks for the first 15 feed items.
     * The request is stored in talentRankRequest.
     */
    void loadRelatedMaster() {
        talentRankRequest = new TalentRankRequest(tagId);
        talentRankRequest.loadFirstPage(new TalentListCallback(this, this));
        refreshTagInfo();

        tagInfoLoader.loadTagFeeds(15, tagId, feedCallback);
    }

    void loadMoreFeeds() {
        // Uses the same page size of 15 as the first load, plus the stored cursor.
        tagInfoLoader.loadMoreTagFeeds(15, tagId, lastId, feedCallback, lastPageKey);
    }

    /**
     * 刷新标签列表
     */
    void onFeedsLoaded(int resultCode, RequestType requestType, CursorPagedList<PictextBean> beans, boolean fromCache) {
        ThreadPool.runOnUiThread(new TagListLoadTask(this, beans, requestType, fromCache));
    }

    @Override
    public String getPageName() {
        return "tag_sub_feeds";
    }

    public static void start(final Context context, final int tagId, final String gameName) {
        // A cached tag-info reply skips both the network request and the loading indicator and
        // routes at once.
        TGetMainTagInfoRsp tagInfoRsp = TagDataManager.TagInfoCache.getInstance().get(tagId);
        if (tagInfoRsp != null) {
            routeToTag(context, tagId, tagInfoRsp);
            return;
        }

        // A finishing CommonControlActivity aborts the launch, one that is not finishing shows
        // loading, and other contexts load without an indicator.
        if (context instanceof CommonControlActivity) {
            if (((CommonControlActivity)context).isFinishing()) {
                return;
            }

            ((CommonControlActivity)context).showLoading();
        }

        startInfoLoader.loadMainTagInfo(tagId,
            new MainTagInfoRequestCallback(null, context, tagId, gameName));
    }

    static void routeToTag(Context context, int tagId, TGetMainTagInfoRsp tagInfoRsp) {
        TPictextTag tagInfo = tagInfoRsp.tag_info;
        // A source of 1 opens the game detail page for tagInfo.gameid; any other source opens this
        // activity.
        if (tagInfo.source == 1) {
            GameDetailActivity.start(context, tagInfo.gameid);
        } else {
            // The reply's id becomes tagId and the requested id becomes sub_tagId, e.g. requesting
            // 12 with a reply carrying id 5 opens tagId 5 with sub_tagId 12.
            openTagFlowList(context, tagInfo.id, tagId, tagInfo.name, tagInfoRsp.follow_desc, tagInfoRsp.pic_text_desc);
        }
    }

    static void openTagFlowList(Context context, int tagId, int subTagId, String tagName, String followNum,
                                String pictextNum) {
        Intent intent = new Intent(context, TagFlowListActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("tagName", tagName);
        intent.putExtra("sub_tagId", subTagId);
        intent.putExtra("followNum", followNum);
        intent.putExtra("pictextNum", pictextNum);
        context.startActivity(intent);
    }

    void loadFeeds() {
        tagInfoLoader.loadRelatedTags(tagId, new TagListCallback(this, this));
    }

    void addRelatedTags(List<Tag> relatedTags) {
        // A null or empty list adds nothing, so no empty row or divider appears.
        if (relatedTags == null || relatedTags.isEmpty()) {
            return;
        }

        RelatedTagsView tagsViewView = (RelatedTagsView) View.inflate(this, R.layout.k5, null);
        // setTags runs after inflation, so onFinishInflate has already bound the row's list.
        tagsViewView.setTags(relatedTags);

        View divider = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (int) getResources().getDimension(R.dimen.a4));
        divider.setLayoutParams(params);

        // Added in order: the tags row first, then a divider of R.dimen.a4 height below it.
        listView.getInnerListView().addHeaderView(tagsViewView);
        listView.getInnerListView().addHeaderView(divider);
    }

    @OnClick(R.id.e1)
    void gotoPublish() {
        // A user who is not logged in is sent to login, and the publish screen is not opened.
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.start(this, getPageName());
            return;
        }

        Bundle bundle = new Bundle();
        ArrayList<String> tags = new ArrayList<String>();
        tags.add(titlebarTitle.getText().toString());

        bundle.putInt("MARGIN_BOTTOM", ((ViewGroup.MarginLayoutParams) btnPulish.getLayoutParams()).bottomMargin);
        PublishEntranceActivity.start(this, bundle);
    }

    @OnClick(R.id.dz)
    void scrollToTop() {
        listView.getInnerListView().smoothScrollToPosition(0, 0);
        // ScrollToTopTask runs 300 ms later on the inner list's handler, after the smooth scroll
        // has started.
        listView.getInnerListView().postDelayed(new ScrollToTopTask(this), 300);
    }

    @OnClick(R.id.dy)
    void back() {
        finish();
    }

    @Override
    public void onInputPanelShown(boolean isCompoundInput) {
        ConditionalLog.debug(LOG_TAG, "onShow");
        // The button stays hidden while the input panel is up; onInputPanelHidden posts
        // ShowPublishButtonTask 100 ms after the panel closes.
        if (btnPulish.getVisibility() != View.INVISIBLE) {
            btnPulish.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onInputPanelHidden(boolean isCompoundInput) {
        ConditionalLog.debug(LOG_TAG, "onHide");
        ThreadPool.runOnUiThread(new ShowPublishButtonTask(this), 100l);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar controls, the header and the publish button, and disables
        // the sticky layout with its collapse length at 0 and its scroll reset. Portrait restores
        // the scroll first, then re-enables the layout and re-applies the header offset as
        // collectListeners does.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            btnPulish.setVisibility(View.GONE);
            stickyLayout.setIsEnable(false);
            stickyLayout.setHeadHeightReversedMaxScrollLength(0);
            stickyLayout.resetScroll();
            header.container.setVisibility(View.INVISIBLE);
            titlebarTitle.setVisibility(View.GONE);
            followBtn.setVisibility(View.GONE);
            titlebarBack.setVisibility(View.GONE);

        } else {
            stickyLayout.restoreScroll();
            stickyLayout.setIsEnable(true);
            btnPulish.setVisibility(View.VISIBLE);
            header.container.setVisibility(View.VISIBLE);
            titlebarTitle.setVisibility(View.VISIBLE);
            followBtn.setVisibility(View.VISIBLE);
            titlebarBack.setVisibility(View.VISIBLE);
            stickyLayout.setHeadHeightReversedMaxScrollLength((int) header.minScrollOffset);
        }
    }
}
