/*
 * Full game list that pages through results ten at a time. A keyword change resets pageIndex and
 * gameItems and loads page 0. Each stopRefresh loads the next page for the stored keyword, and
 * GameSearchCallback appends it.
 */
package com.tencent.gamebible.search.modules.resultgame;

import com.tencent.gamebible.core.base.ActivityRequestCallback;

public class GameSearchController extends BaseGameListController
{

    protected ActivityRequestCallback requestCallback = new GameSearchCallback(this, this);
    int pageIndex;

    @Override
    protected void onCreate2()
    {
        super.onCreate2();
        setAdapter(wrapperAdapter);
    }

    @Override
    public void onKeywordChanged(String keyword)
    {
        pageIndex = 0;
        adapter.setKeyword(keyword);
        clearItems();
        // The post-increment sends the current page and leaves pageIndex pointing at the next one.
        searchManager.requestGameInfo(keyword, pageIndex++, 10, requestCallback);
    }

    @Override
    public void stopRefresh()
    {
        super.stopRefresh();
        adapter.setKeyword(searchManager.getKeyword());
        searchManager.requestGameInfo(searchManager.getKeyword(), pageIndex++, 10, requestCallback);
    }
}
