/*
 * Shows one game's detail screen: a header with the game's name, icon and background, a follow
 * button, and a pull-to-refresh list fed by two page data sources. start passes the game id as an
 * extra, and onCreate reads it, binds views, registers the pages, fills the header from any cached
 * detail and then requests the classify list and the detail, while onResume requests recommended
 * channels. The followed field is written only by updateFollowButton, which runs on detail data
 * and on follow and login events from the EventCenter. Pulling the sticky layout calls onRefresh,
 * which spins the refresh icon and reloads channels and both pages, and onRelease stops it.
 */
package com.tencent.gamebible.game.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.channel.classify.ChannelClassifyActivity;
import com.tencent.gamebible.channel.classify.data.ClassifyDataManager;
import com.tencent.gamebible.channel.classify.data.ClassifyInfo;
import com.tencent.gamebible.channel.popularlist.PopularChannelListActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.data.GameDetailData;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameProto.TGameAllInfo;
import com.tencent.gamebible.jce.GameProto.TPicInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.widget.PullRefreshListener;
import com.tencent.gamebible.widget.PullToRefreshStickLayout;

import java.util.ArrayList;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.GameCollectionPage;
import unnamed.HappeningChannelPage;
import unnamed.RadiusDrawableEffect;

public class GameDetailActivity extends RefreshableListUIActivity implements View.OnClickListener,
        EventReceiver, PullRefreshListener {

    @Bind(R.id.f8)
    PullToRefreshListView mListView;

    @Bind(R.id.ft)
    TextView mGameName;
    @Bind(R.id.fc)
    GameBibleAsyncImageView mGameIcon;
    @Bind(R.id.g4)
    GameBibleAsyncImageView mGameBgIcon;
    @Bind(R.id.f6)
    TextView mChannelCategory;
    @Bind(R.id.f7)
    TextView mChannelHot;
    @Bind(R.id.g6)
    TextView mFollowGameBtn;
    @Bind(R.id.g9)
    ImageView mGameDocBtn;

    @Bind(R.id.dy)
    TextView mBackBtn;
    @Bind(R.id.fr)
    View mGameHead;
    @Bind(R.id.du)
    PullToRefreshStickLayout mStrickLayout;
    @Bind(R.id.g8)
    TextView mTitleTxt;
    @Bind(R.id.g7)
    View mTabContaioner;
    @Bind(R.id.g_)
    ImageView mRefreshView;
    @Bind(R.id.g3)
    View mBgIconContainor;

    private GameDetailRequest detailRequest;
    private ClassifyDataManager dataManager;
    private ActionSheetDialog actionSheet;
    GameFollowRequest followRequest;
    HappeningChannelPage channelPage;
    private GameCollectionPage collectionPage;

    long gameId;
    ArrayList<ClassifyInfo> classifyInfos = null;
    private TGameAllInfo gameAllInfo;
    private boolean followed;

    Matrix matrix = null;
    Matrix rotateMatrix = null;
    int counter = 0;

    float scrollOffset;

    /**
     * One callback is shared by the classify-list load, the detail request and the follow
     * request.
     */
    ActivityRequestCallback<GameDetailData> detailCallback = new GameDetailCallback(this, this);

    public static void start(Context context, long gameId) {
        if (context != null) {
            Intent intent = new Intent(context, GameDetailActivity.class);
            intent.putExtra("KEY_GAME_ID", gameId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Intent intent = getIntent();
        // If the intent is missing or has no id, gameId stays 0 and every request below is made
        // for id 0.
        if (intent != null)
            gameId = intent.getLongExtra("KEY_GAME_ID", 0);

        setWindowFeature(1);
        setContentView(R.layout.ag);
        // Must follow setContentView, because the generated binder looks the ids up in the
        // inflated layout and throws if any is absent.
        ButterKnife.bind(this);

        setupListView(mListView);

        mListView.setMode(2);
        mListView.getInnerListView().setDividerHeight(0);
        mListView.setEmptyViewEnable(false);
        mListView.setEmptyViewHeight(DisplayUtils.dpToPx(this, 340f));

        detailRequest = new GameDetailRequest();
        followRequest = new GameFollowRequest();
        dataManager = new ClassifyDataManager();

        // Both pages must exist before initViews runs, because onRefresh, set there as the stick
        // layout's refresh listener, calls startRefresh on each.
        collectionPage = new GameCollectionPage(gameId, mStrickLayout);
        addDataSource(collectionPage);
        channelPage = new HappeningChannelPage(gameId, mListView, mStrickLayout);
        addDataSource(channelPage);

        initViews();

        // Both requests report to the shared detailCallback, after initViews has already drawn
        // whatever detail was cached for this id.
        dataManager.loadClassifyList(detailCallback, gameId);
        detailRequest.requestGameDetail(gameId, detailCallback);

        postDelayed(new ScrollListenerSetter(this), 500);
    }

    private void setupStickLayout() {
        mStrickLayout.setHeadHeightReversedMaxScrollLength(DisplayUtils.dpToPx(this, 68f));
        mStrickLayout.setOnContentReadyForScrollListener(new StickyTopChecker(this));

        mStrickLayout.setOnRefreshListener(this);
        mStrickLayout.setTotalReqNum(2);
        mStrickLayout.startRefresh();
    }

    private void initViews() {
        mChannelCategory.setOnClickListener(this);
        mChannelHot.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mGameDocBtn.setOnClickListener(this);
        mFollowGameBtn.setOnClickListener(this);
        // Clicks are ignored until updateFollowButton runs, so a tap cannot act on the default
        // followed=false before the real state is known.
        mFollowGameBtn.setClickable(false);

        mGameIcon.setImageProcessor(new RadiusDrawableEffect(
                DisplayUtils.dpToPx(10f, this)));
        setupStickLayout();
        // When nothing is cached, bindGameInfo receives null and changes nothing, which leaves the
        // follow button unclickable.
        bindGameInfo(detailRequest.getCachedDetail(gameId));

        // The numbers match the event codes onEvent handles: 1 and 2 for follow_game_event, and 1
        // and 3 for login_manager.
        EventCenter.getInstance().addObserver(this, "follow_game_event", 1, 2);
        EventCenter.getInstance().addObserver(this, "login_manager", 1, 3);
    }

    /**
     * Null data or null gameAllInfo is ignored, and without base info only the follow state
     * changes. Each picture of type 1 goes to the icon and each of type 3 to the background, and
     * other types are skipped. With type 1 pictures A then B, loadImage is called for A and then
     * for B.
     */
    void bindGameInfo(GameDetailData data) {
        if (data != null && data.gameAllInfo != null) {
            gameAllInfo = data.gameAllInfo;
            updateFollowButton(data.isFollowed);
            if (gameAllInfo != null && gameAllInfo.stGameBaseInfo != null) {
                mGameName.setText(gameAllInfo.stGameBaseInfo.sGameName);
                mTitleTxt.setText(gameAllInfo.stGameBaseInfo.sGameName);
                if (data.gameAllInfo.stGameBaseInfo.vecGamePicUrl != null) {
                    for (TPicInfo info : data.gameAllInfo.stGameBaseInfo.vecGamePicUrl) {
                        if (info.ePicType == 1) {
                            mGameIcon.loadImage(info.sPicUrl);
                        } else if (info.ePicType == 3) {
                            mGameBgIcon.loadImage(info.sPicUrl);
                        }
                    }
                }
            }
        }
    }

    /**
     * Text, color and background switch together, and the button becomes clickable, undoing the
     * block set in initViews.
     */
    void updateFollowButton(boolean followed) {
        this.followed = followed;
        if (this.followed) {
            mFollowGameBtn.setText(R.string.kb);
            mFollowGameBtn.setTextColor(getResources().getColor(R.color.cm));
            mFollowGameBtn.setBackgroundResource(R.drawable.al);
        } else {
            mFollowGameBtn.setText(R.string.k9);
            mFollowGameBtn.setTextColor(getResources().getColor(R.color.s));
            mFollowGameBtn.setBackgroundResource(R.drawable.bu);
        }
        mFollowGameBtn.setClickable(true);
    }

    /**
     * Serves only the recommended-channel requests from onResume and onRefresh, separate from
     * detailCallback.
     */
    private ActivityRequestCallback channelCallback = new GameChannelCallback(this, this);

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so recommendations
        // are fetched again when the user returns.
        detailRequest.requestRecommPindao(gameId, channelCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dy:
                finish();
                break;
            case R.id.f6:
                ChannelClassifyActivity.start(this, classifyInfos, gameId);
                AccessReportManager.getBeaconReporter().reportPageEventProps(this,
                        "channel_category_click",
                        AccessReportManager.PropertiesBuilder
                                .create().addString("game_id", gameId + "")
                                .addString("account_id", LoginManager.getInstance().getCurrentUserId() + "").build());
                break;
            case R.id.f7:
                PopularChannelListActivity.start(this, gameId);
                AccessReportManager.getBeaconReporter().reportPageEventProps(this,
                        "channel_talent_click",
                        AccessReportManager.PropertiesBuilder
                                .create().addString("game_id", gameId + "")
                                .addString("account_id", LoginManager.getInstance().getCurrentUserId() + "").build());
                break;
            case R.id.g6:
                // Logged-out users are sent to login and nothing is followed. A later
                // login_manager event with code 1 re-requests the detail.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(this, getPageName());
                    break;
                }
                // When already following, the tap only opens the unsubscribe sheet. Otherwise it
                // sends a follow request. The button text is not changed in either branch.
                if (followed) {
                    showActionSheet();
                } else {
                    followRequest.followGame(gameId, detailCallback);
                    AccessReportManager.getBeaconReporter().reportPageEventProps(this,
                            "game_sub",
                            AccessReportManager.PropertiesBuilder
                                    .create().addString("game_id", gameId + "").build());
                }
                break;
            case R.id.g9:
                GameDocActivity.start(this, gameId, gameAllInfo);
                break;
        }
    }

    @Override
    public String getPageName() {
        return "game_detail";
    }

    /**
     * Built on first use with a single unsubscribe item and then reused, so the item and its
     * listener are created once per activity.
     */
    private void showActionSheet() {
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(this);
            ActionSheetDialog.ActionItem unsubscribe = new ActionSheetDialog
                    .ActionItem(getResources().getString(R.string.kd),
                    new UnsubscribeClickListener(this));
            ArrayList<ActionSheetDialog.ActionItem> actionItems = new ArrayList<ActionSheetDialog.ActionItem>();
            actionItems.add(unsubscribe);
            actionSheet.setItems(actionItems, true);
        }
        actionSheet.show();
    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive while the activity is finishing are dropped, so a closing screen gets
        // no view updates.
        if (!isFinishing()) {
            if ("login_manager".equals(event.source.name)) {
                switch (event.what) {
                    case 1:
                        // Login code 1 re-fetches the detail for the current user, and code 3
                        // shows the game as not followed.
                        detailRequest.requestGameDetail(gameId, detailCallback);
                        break;
                    case 3:
                        updateFollowButton(false);
                        break;
                }
            } else if (event.source.name.equals("follow_game_event")) {
                switch (event.what) {
                    case 1:
                        // params[0] must be a boxed Long game id, because any other type throws
                        // ClassCastException. Events for other games are ignored, so code 1 for
                        // game 7 leaves a screen showing game 9 unchanged.
                        if (((long) ((Long) event.params[0])) == gameId) {
                            updateFollowButton(true);
                        }
                        break;
                    case 2:
                        if (((long) ((Long) event.params[0])) == gameId) {
                            updateFollowButton(false);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both observers added in initViews, so the EventCenter stops calling onEvent on the
        // destroyed activity.
        EventCenter.getInstance().removeObserver(this);
    }

    public int getPageType() {
        return 1;
    }

    //pull-refresh
    @Override
    public void onRefresh() {
        // Load-more stays off for the whole pull so it cannot run alongside the refresh, and
        // onRelease turns it back on.
        mListView.setLoadMoreEnable(false);
        mGameDocBtn.setVisibility(View.INVISIBLE);
        mRefreshView.setVisibility(View.VISIBLE);
        // With 0 to 360 and loop true, the icon turns one full circle every 600 ms until onRelease
        // clears it.
        animateRefresh(0, 360, true);
        detailRequest.requestRecommPindao(gameId, channelCallback);
        channelPage.startRefresh();
        collectionPage.startRefresh();
    }

    @Override
    public void onRelease() {
        // The icon is hidden and the doc button restored only when the stick layout is back at
        // scroll 0. On any other release the spinner keeps turning, and load-more is re-enabled
        // either way.
        if (mStrickLayout.getScrollY() == 0) {
            ConditionalLog.debug("mRefreshView", "onRefreshFinish:INVISIBLE");
            mRefreshView.clearAnimation();
            mRefreshView.setVisibility(View.INVISIBLE);
            mGameDocBtn.setVisibility(View.VISIBLE);
        }
        mListView.setLoadMoreEnable(true);
    }

    /**
     * Rotates mRefreshView about its own centre at constant speed, after clearing any running
     * animation. With loop false it is a 10 ms one-shot that keeps the final angle, so
     * animateRefresh(0, 90, false) leaves the icon at 90 degrees.
     */
    void animateRefresh(int start, int end, boolean loop) {
        mRefreshView.clearAnimation();
        LinearInterpolator lir = new LinearInterpolator();
        RotateAnimation rotateAnimation = new RotateAnimation(start, end, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setInterpolator(lir);
        if (!loop) {
            rotateAnimation.setDuration(10);
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setFillAfter(true);
        } else {
            rotateAnimation.setDuration(600);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
        }
        mRefreshView.startAnimation(rotateAnimation);
    }
}
