/*
 * Hosts a game's feed screen as a pull-to-refresh list fragment whose content comes from data
 * sources added later. The GameInfo comes from the "game_info" argument, and the view tree is
 * inflated once and reused across onCreateView calls. The category controller, the video channel
 * and GameFeedPresenter are attached on the first reportSubGameClick. The presenter then drives
 * the shared loading view through showLoading and hideLoading.
 */
package com.tencent.gamebible.home.gamefeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.home.gamefeed.channelcategory.ChannelCategoryModuleController;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.LogDispatcher;
import unnamed.VideoChannelFragment;

public class GameFeedFragment extends PullRefreshListFragment  {
    private static final String TAG = GameFeedFragment.class.getSimpleName();

    private View rootView;
    private PullToRefreshListView listView;

    private boolean presentersAttached;
    private GameInfo gameInfo;
    private ViewGroup contentContainer;

    private View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments that hold a Parcelable GameInfo under "game_info"; if getArguments()
        // returned null, this line would throw.
        gameInfo = getArguments().getParcelable("game_info");
        LogDispatcher.debug(TAG, "onCreate:");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the inflated tree when the fragment's view is recreated, so the list and loading
        // state carry over.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.f8, container, false);
            contentContainer = (ViewGroup) rootView.findViewById(R.id.dw);

            listView = (PullToRefreshListView) rootView.findViewById(R.id.ew);
            setupListView(listView);
            listView.setEmptyViewEnable(false);
            // Can still be a ViewStub until showLoading inflates it for the first time.
            loadingView = rootView.findViewById(R.id.q8);
        }

        // the cached root view may still be attached to a previous container
        if (rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    protected void onPullDown(PullToRefreshListView view) {
        super.onPullDown(view);
        // Posts an empty RefreshHeaderEvent so subscribers can react to the pull-down; the event
        // carries no data.
        EventCenter.getInstance().post(new RefreshHeaderEvent());
    }

    /**
     * Besides reporting the click with the account and game ids, this attaches the presenters on
     * the first call; without a gameInfo it does nothing.
     */
    void reportSubGameClick() {
        if (gameInfo != null) {
            attachPresenters();

            FeedReporter.reportContextEvent(getActivity(), "sub_game_click"
                    , new FeedReporter.ReportParams()
                            .addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                            .addParam("game_id", String.valueOf(gameInfo.gameId))
                            .getParams()
            );

        }
    }

    private void attachPresenters() {
        // The flag stops repeated clicks from adding the same data sources twice.
        if (!presentersAttached) {
            addDataSource(new ChannelCategoryModuleController(gameInfo));
            addDataSource(new VideoChannelFragment(gameInfo.gameId));
            // The presenter receives the content container and the list view, so both gameInfo and
            // the inflated view must already exist.
            addDataSource(new GameFeedPresenter(gameInfo.gameName, gameInfo.showWords, gameInfo.gameId, contentContainer, listView));
            presentersAttached = true;
        }
    }

    public static class RefreshHeaderEvent {

    }

    void showLoading() {
        if (loadingView != null) {
            if (loadingView instanceof ViewStub) {
                // inflate swaps the stub for the real view, so the field is pointed at that view
                // and later calls skip this branch.
                loadingView = ((ViewStub) loadingView).inflate();
            }

            loadingView.setVisibility(View.VISIBLE);
        }
    }

    void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

}
