/*
 * A list section showing the games the user follows, each selectable through the shared
 * GameSelectListener. onCreate2 builds the adapter, fills it from the manager's cached list and
 * wraps it with a titled header. startRefresh then fetches a fresh list, and its callback passes
 * that list to the adapter.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.creation.CreateChannelManager;

import unnamed.HeaderFooterListAdapter;

public class FollowedGameSection extends BaseFragment {
    SimpleGameAdapter adapter;
    private CreateChannelManager channelManager;
    private GameSelectListener gameSelectListener;

    public FollowedGameSection(GameSelectListener listener) {
        this.gameSelectListener = listener;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new SimpleGameAdapter(gameSelectListener);

        channelManager = new CreateChannelManager();
        // Cached followed games are shown before the reply to startRefresh arrives.
        adapter.setItems(channelManager.getFollowedGames());

        HeaderFooterListAdapter wrapper = new HeaderFooterListAdapter(adapter);
        wrapper.setFixedViewsVisible(false);
        SelectGameHeader header = new SelectGameHeader(getActivity());
        header.titleView.setText("关注的游戏");
        wrapper.addHeader(header);

        setAdapter(wrapper);
    }

    @Override
    public void startRefresh() {
        channelManager.loadFollowedGames(new FollowedGameLoadCallback(this, this));
    }
}
