package com.tencent.gamebible.game.category;

import android.widget.AdapterView;

import com.tencent.gamebible.game.gamedetail.GameFollowRequest;

public class FollowGameListFragment extends GameListFragment implements
        AdapterView.OnItemClickListener {

    GameFollowRequest requester;
    /**
     * Starts empty. Each follow response replaces it with resp.context, which the next request
     * sends.
     */
    String keyword = "";

    @Override
    void requestGameList(boolean isRefresh) {
        if (requester == null) {
            requester = new GameFollowRequest();
        }
        // isRefresh is true for a pull up (next page); a pull down asks for the first page again.
        if (!isRefresh) {
            keyword = "";
        }
        requester.requestGameByName(keyword,
                new FollowListCallback(this, this, isRefresh));
    }

}
