/*
 * Shows a game's detail page as a pull-to-refresh list whose sections are fed by four controllers.
 * On create, it loads the cached detail through GameDetailV2Manager, shows loading and then
 * schedules a network refresh. Pull-down requests fresh detail and the user's review info, and a
 * "ReviewPublish" event reloads the review info. Helper listener classes in this package read its
 * package-private fields (gameId, gameName, headerHeight, actionBar3, the bound views) to update
 * the action bar and keep the video view aligned with the scrolled header. Orientation changes
 * toggle a full-screen flag that changes what back does.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBar;
import com.tencent.gamebible.app.base.RefreshableRecyclerViewActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.v2.controller.GameDetailV2HeadCtrl;
import com.tencent.gamebible.game.gamedetail.v2.controller.GameDetailV2InfoCtrl;
import com.tencent.gamebible.game.gamedetail.v2.controller.GameDetailV2ReviewListCtrl;
import com.tencent.gamebible.game.gamedetail.v2.controller.GameDetailV2TotalRatesCtrl;
import com.tencent.gamebible.game.gamedetail.v2.data.GameDetailDataV2;
import com.tencent.gamebible.jce.GameBible.UserGameRRInfo;
import com.tencent.gamebible.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import java.util.ArrayList;

public class GameDetailV2Activity extends RefreshableRecyclerViewActivity implements EventReceiver {
    private static final String TAG = GameDetailV2Activity.class.getSimpleName();

    @Bind(R.id.w1)
    View mRootView;

    @Bind(R.id.w5)
    PullToRefreshRecyclerView mRecyclerView;

    @Bind(R.id.w2)
    ViewGroup mReviewContainer;

    @Bind(R.id.w4)
    RatingBar mRateingBar;

    @Bind(R.id.w6)
    GameBibleVideoPlayerLayout mVideoView;

    /**
     * Holds -1 when the intent lacks "game_id"; the page then finishes.
     */
    long gameId;

    String gameName;

    /**
     * Header height in pixels (180dp), used as the video's top margin once the header scrolls out
     * of view.
     */
    int headerHeight;

    ActionBar actionBar3;

    private GameDetailV2Manager gameDetailManager;

    /**
     * Only the head and info controllers are kept here; the rates and review list controllers are
     * just data sources.
     */
    ArrayList<GameDetailListener> controllers;

    /**
     * Set by onConfigurationChanged; while true, back exits full screen instead of closing the
     * page.
     */
    private boolean isFullScreen;

    /**
     * Starts the page for one game; the id travels as the "game_id" extra that onCreate reads.
     */
    public static void start(Context context, long gameId) {
        Intent intent = new Intent(context, GameDetailV2Activity.class);
        intent.putExtra("game_id", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ff);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without an intent or game id the page finishes before any manager or controller is
        // created.
        if (intent == null) {
            finish();
        } else {
            gameId = intent.getLongExtra("game_id", -1);
            if (gameId == -1) {
                finish();
            } else {
                setLayoutMode(2);
                actionBar3 = getTitleBar();
                actionBar3.setBackgroundColor(getResources().getColor(R.color.f9));
                actionBar3.getBottomLine().setVisibility(View.GONE);
                actionBar3.getLeftImageButton().setImageResource(R.drawable.ov);
                actionBar3.setOnLeftButtonClickListener(new BackButtonListener(this));

                gameDetailManager = new GameDetailV2Manager();
                controllers = new ArrayList<>();
                // Computed before initViews so the scroll listeners can use it.
                headerHeight = DisplayUtils.dpToPx(this, 180.0F);
                initViews();
                // Controllers need the bound video view and gameId, so they come after binding and
                // the id check.
                initControllers();
                // The cached detail is shown first; scheduleRefresh then fetches fresh data over
                // the network.
                gameDetailManager.loadCachedGameDetail(gameId, gameDetailCallback);
                showLoading();
                scheduleRefresh();
            }
        }

        // Registers for event code 1 of "ReviewPublish"; onDestroy unregisters.
        EventCenter.getInstance().register(this, "ReviewPublish", 1);
    }

    /**
     * Sets a vertical list, attaches the review click, header scroll, overscroll and video click
     * listeners.
     */
    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.getInnerRecyclerView().setLayoutManager(manager);
        mRecyclerView.setMode(3);
        setupRecyclerView(mRecyclerView);
        mReviewContainer.setOnClickListener(new CommentButtonListener(this));
        getRecyclerView().getInnerRecyclerView().addOnScrollListener(new ReviewScrollListener(this));
        getRecyclerView().setOnPostionChangeListener(new VideoLayoutListener(this));
        mVideoView.setPlayerControllerUI(new VideoClickReporter(this));
    }

    /**
     * Order of addDataSource calls gives the order of sections: head, info, total rates, review
     * list.
     */
    private void initControllers() {
        GameDetailV2HeadCtrl gameDetailV2HeadCtrl = new GameDetailV2HeadCtrl(mVideoView);
        addDataSource(gameDetailV2HeadCtrl);
        controllers.add(gameDetailV2HeadCtrl);

        GameDetailV2InfoCtrl gameDetailV2InfoCtrl = new GameDetailV2InfoCtrl();
        addDataSource(gameDetailV2InfoCtrl);
        controllers.add(gameDetailV2InfoCtrl);

        GameDetailV2TotalRatesCtrl gameDetailV2TotalRatingRate = new GameDetailV2TotalRatesCtrl(gameId);
        addDataSource(gameDetailV2TotalRatingRate);

        GameDetailV2ReviewListCtrl gameDetailV2ReviewListCtrl = new GameDetailV2ReviewListCtrl(gameId);
        addDataSource(gameDetailV2ReviewListCtrl);

    }

    /**
     * Field initialisers run at construction, so both callbacks exist before onCreate uses them.
     */
    private ActivityRequestCallback<GameDetailDataV2> gameDetailCallback = new GameDetailCallback(this, this);

    private ActivityRequestCallback<UserGameRRInfo> reviewCallback = new ReviewInfoCallback(this, this);


    /**
     * Refresh reloads only the detail and the user's review info, both through the manager.
     */
    @Override
    protected void onPullDown(PullToRefreshRecyclerView listView) {
        gameDetailManager.requestGameDetail(gameId, gameDetailCallback);
        gameDetailManager.requestUserRRInfo(gameId, reviewCallback);
    }

    @Override
    public void setStateFlags(boolean success, boolean hasNext, String tips) {
        super.setStateFlags(success, hasNext, tips);
    }

    /**
     * After the base state update, re-enables and refreshes the list's empty view.
     */
    @Override
    public void setState(boolean showResultView, String tips) {
        super.setState(showResultView, tips);
        getRecyclerView().setEmptyViewEnable(true);
        getRecyclerView().refreshEmptyView();
    }

    /**
     * Only what == 1 from "ReviewPublish" triggers a reload; other codes are ignored.
     */
    @Override
    public void onEvent(Event ev) {
        if (ev.source.name.equals("ReviewPublish")) {
            switch (ev.what) {
                case 1:
                    gameDetailManager.requestUserRRInfo(gameId, reviewCallback);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Chooses the mode from the requested orientation, not from newConfig. Landscape shows the
     * title and listens for player control visibility; portrait removes those listeners and hides
     * the title.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                isFullScreen = true;
                actionBar3.getTitleView().setVisibility(View.VISIBLE);
                mVideoView.setOnPlayerControllerVisibleChangedListener(new VideoVisibilityListener(this));
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                isFullScreen = false;
                mVideoView.setOnPlayerControllerVisibleChangedListener(null);
                actionBar3.getTitleView().setVisibility(View.GONE);
                mRootView.setOnClickListener(null);
                break;
            default:
                break;
        }
    }

    /**
     * In full screen, back leaves full screen through the video view and keeps the page open.
     */
    @Override
    public void onBackPressed() {
        if (!isFullScreen) {
            super.onBackPressed();
        } else {
            mVideoView.exitFullScreen(this);
        }
    }

    /**
     * Stops playback and unregisters from EventCenter so events no longer reach a destroyed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stop();
        EventCenter.getInstance().unregister(this);
    }

    @Override
    public String getPageName() {
        return "recommend_game_detail";
    }


}
