/*
 * Shared base for the search-result game lists. It builds a GameListAdapter wrapped in a
 * HeaderFooterListAdapter with a title header, keeps the fetched GameInfoItem records in
 * gameItems, and empties them when the page is hidden or destroyed. Subclasses set the wrapper as
 * the list adapter, answer keyword changes through searchManager, and fill gameItems from their
 * request callbacks.
 */
package com.tencent.gamebible.search.modules.resultgame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.jce.GameBible.GameInfoItem;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.SearchPageLifecycle;

import java.util.LinkedList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.SearchManager;

public abstract class BaseGameListController extends BaseFragment implements SearchActivity.KeywordListener, SearchPageLifecycle
{
    protected static final String TAG = SearchActivity.TAG;

    protected GameListAdapter adapter;
    protected HeaderFooterListAdapter<GameListAdapter> wrapperAdapter = null;
    protected List<GameInfoItem> gameItems = new LinkedList<GameInfoItem>();
    protected SearchManager searchManager = SearchManager.getInstance();
    protected TextView titleText;

    protected IChangToPage page;

    public BaseGameListController(){}

    public BaseGameListController(IChangToPage p)
    {
        page = p;
    }


    @Override
    protected void onCreate2()
    {
        super.onCreate2();

        // adapter, wrapperAdapter and titleText are all created here, so subclasses call
        // super.onCreate2 first before touching any of them.
        adapter = new GameListAdapter(getActivity());
        wrapperAdapter = new HeaderFooterListAdapter<GameListAdapter>(adapter);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.mz, null);
        titleText = (TextView) headerView.findViewById(R.id.aci);
        titleText.setText("游戏");
        wrapperAdapter.addHeader(headerView);
        wrapperAdapter.setFixedViewsVisible(false);

    }

    protected void clearItems()
    {
        // Returns quietly when gameItems is null; otherwise the list is emptied in place, so any
        // other holder of the same list object sees it emptied too.
        if(null == gameItems)
        {
            return;
        }
        if(gameItems.size() > 0)
        {
            gameItems.clear();
        }
    }


    @Override
    public void onPageShown()
    {

    }

    @Override
    public void onPageHidden()
    {
        // Hiding the page drops both the stored results and the adapter's rows, so the next search
        // starts from an empty list.
        clearItems();
        adapter.setItems(null);
    }

    @Override
    protected void onDestroy2()
    {
        super.onDestroy2();
        clearItems();
    }
}
