/*
 * Short game section of the search results. On each keyword change it requests up to ten games
 * from page 0 and lets GameListCallback show the first three, followed by a more-entry and a
 * footer view. Tapping the more-entry switches to the full game results page and sends a report
 * event with the current keyword.
 */
package com.tencent.gamebible.search.modules.resultgame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.views.SearchCallback;

import unnamed.AccessReportManager;
import unnamed.NamedItem;
import unnamed.LegacyLog;
import unnamed.SearchManager;

/**
 * 展示3条出来
 */
public class GameListController extends BaseGameListController
{

    @Bind(R.id.add)
    protected ViewGroup mMoreLayout;

    /**
     * headerView holds the more-entry layout; despite its name, it is attached as a footer, ahead
     * of footerView.
     */
    View headerView;
    View footerView;
    SearchCallback resultsView;

    /**
     * The controller itself also serves as the Finishable that the callback is tied to.
     */
    protected ActivityRequestCallback requestCallback = new GameListCallback(this, this);

    public GameListController(IChangToPage page, SearchCallback callback)
    {
        super(page);
        resultsView = callback;
    }

    @Override
    protected void onCreate2()
    {
        super.onCreate2();
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.n5, null);
        // Binding against headerView fills mMoreLayout and wires its click, so headerView must be
        // inflated before this call.
        ButterKnife.bind(this, headerView);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.mw, null);
        wrapperAdapter.addFooter(headerView);
        wrapperAdapter.addFooter(footerView);
        wrapperAdapter.setFixedViewsVisible(false);
        setAdapter(wrapperAdapter);
    }

    @OnClick(R.id.add)
    void onMoreGameClick(View view)
    {
        page.switchPage(IChangToPage.SearchPage.RESULT_GAME_MOREPAGE, IChangToPage.SearchSource.KEY_BOARD);
        //--搜索游戏查看更多的点击上报
        NamedItem item = SearchManager.getInstance().getListener();
        // The report is sent only when a listener item exists; otherwise only a debug line is
        // logged.
        if(null != item){
            AccessReportManager.getBeaconReporter().reportPageEventProps(item, "search_result_game_more",
                    AccessReportManager.PropertiesBuilder.create().
                            addString("key_word", searchManager.getKeyword()).build());
        }else{
            LegacyLog.debug(SearchActivity.TAG, "搜索结果game---统计上报--null");
        }
    }

    @Override
    public void onKeywordChanged(String keyword)
    {
        adapter.setKeyword(keyword);
        // Ten results are requested although at most three are shown, so the callback can tell
        // whether more than three exist.
        searchManager.requestGameInfo(keyword, 0, 10,requestCallback);
    }

}
