/*
 * A section listing recommended games, with two separate flows. The list items arrive in the
 * manager's CandidateGamesEvent, through a listener registered in onCreate2 and unregistered in
 * onDestroy2. The startRefresh request only drives the refresh state, because its callback never
 * touches the adapter. To change what is shown, follow the event path, not the request callback.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.creation.CreateChannelManager;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import unnamed.HeaderFooterListAdapter;

public class RecommendedGameSection extends BaseFragment {
    SimpleGameAdapter adapter;
    private HeaderFooterListAdapter<SimpleGameAdapter> adapterWrapper;
    private CreateChannelManager channelManager;
    private GameSelectListener gameSelectListener;

    public RecommendedGameSection(GameSelectListener listener) {
        this.gameSelectListener = listener;
    }

    @Override
    protected void onCreate2() {
        adapter = new SimpleGameAdapter(gameSelectListener);
        adapterWrapper = new HeaderFooterListAdapter<>(adapter);
        adapterWrapper.setFixedViewsVisible(false);

        channelManager = new CreateChannelManager();
        channelManager.reloadSearchCache();

        GameSectionHeader header = new GameSectionHeader(ComponentContext.getContext());
        header.titleView.setText("游戏推荐");
        header.titleView.setPadding(header.titleView.getPaddingLeft(),
                header.titleView.getPaddingTop(), header.titleView.getPaddingRight(), 0);
        adapterWrapper.addHeader(header);

        EventCenter.getInstance().register(eventListener, CreateChannelManager.CandidateGamesEvent.class);
        setAdapter(adapterWrapper);
    }

    @Override
    public void startRefresh() {
        channelManager.loadRecommendGames(loadCallback);
    }

    @Override
    protected void onDestroy2() {
        // Pairs with the register call in onCreate2, so the event center stops delivering events
        // to the adapter of a destroyed section.
        EventCenter.getInstance().unregister(eventListener);
        super.onDestroy2();
    }

    /**
     * Field initializers run before onCreate2, so both listeners already exist when registration
     * and startRefresh use them.
     */
    private EventHandler<CreateChannelManager.CandidateGamesEvent> eventListener = new RecommendedGamesEventListener(this);

    private ActivityRequestCallback loadCallback = new RecommendedGamesLoadCallback(this, this);
}
