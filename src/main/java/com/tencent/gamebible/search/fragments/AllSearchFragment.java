/*
 * Runs one keyword across four result controllers and decides when to show the empty view. Each
 * controller is registered as a data source, a keyword listener and a page-lifecycle child. A new
 * keyword goes to every listener trimmed, then the counter is reset and the empty view turned off.
 * Each onSearch call raises the counter, and the empty layout is set and enabled only once the
 * counter reaches the listener count.
 */
package com.tencent.gamebible.search.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.R;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.modules.resultchannel.ChannelListController;
import com.tencent.gamebible.search.modules.resultgame.GameListController;
import com.tencent.gamebible.search.modules.resultpictext.PicTextFragment;
import com.tencent.gamebible.search.modules.resultuser.UserListController;
import com.tencent.gamebible.search.views.SearchCallback;

import java.util.LinkedList;
import java.util.List;

/**
 * Description : 搜索的综合界面
 */
public class AllSearchFragment extends BaseSearchFragment implements SearchActivity.KeywordListener, SearchCallback {

    /**
     * Listeners that receive each keyword; its size is also the number of onSearch calls needed
     * before the empty view may appear.
     */
    private List<SearchActivity.KeywordListener> searchListeners = new LinkedList<>();

    /**
     * Count of onSearch calls since the last keyword change.
     */
    private int finishedCount;

    public AllSearchFragment() {
    }

    public AllSearchFragment(IChangToPage changeListener) {
        super(changeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initDataSources() {
        // Each controller gets the page switcher and this fragment as its SearchCallback, which
        // lets it report back through onSearch.
        GameListController gameListController = new GameListController(searchPage, this);
        PicTextFragment picTextController = new PicTextFragment(searchPage, this);
        UserListController userListController = new UserListController(searchPage, this);
        ChannelListController channelListController = new ChannelListController(searchPage, this);
        addDataSource(gameListController);
        addDataSource(channelListController);
        addDataSource(userListController);
        addDataSource(picTextController);
        searchListeners.add(gameListController);
        searchListeners.add(channelListController);
        searchListeners.add(userListController);
        searchListeners.add(picTextController);
        childFragments.add(gameListController);
        childFragments.add(channelListController);
        childFragments.add(userListController);
        childFragments.add(picTextController);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        for (SearchActivity.KeywordListener l : searchListeners) {
            // keyword must not be null, since trim is called on it for each listener.
            l.onKeywordChanged(keyword.trim());
        }
        // Reset after dispatching; the empty view stays off until all four report again.
        finishedCount = 0;
        mListView.setEmptyViewEnable(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (searchListeners != null && searchListeners.size() > 0) {
            searchListeners.clear();
        }
    }

    // 所有数据源都返回后，才显示空界面
    @Override
    public void onSearch() {
        finishedCount++;
        // With four listeners the empty layout is enabled on the fourth call: counts 1, 2 and 3
        // fall through, and 4 >= 4 passes. After onDetach the list is empty, so any call passes
        // and the getActivity check returns early.
        if (finishedCount >= searchListeners.size()) {
            if (getActivity() == null) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            getListView().setEmptyLayoutResId(R.layout.mx);
            mListView.setEmptyViewEnable(true);
        }
    }

}
