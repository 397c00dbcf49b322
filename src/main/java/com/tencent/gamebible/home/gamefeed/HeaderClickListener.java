/*
 * Click handler for the feed header's button; it opens the game detail screen for the header
 * adapter's gameId, using that adapter's context.
 */
package com.tencent.gamebible.home.gamefeed;

import android.view.View;

import com.tencent.gamebible.game.gamedetail.GameDetailActivity;

class HeaderClickListener implements View.OnClickListener {
    final GameFeedPresenter.GameFeedHeaderAdapter adapter;

    HeaderClickListener(GameFeedPresenter.GameFeedHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GameDetailActivity.start(adapter.getContext(), adapter.gameId);
    }
}
