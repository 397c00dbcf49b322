/*
 * Runs keyword searches on a single SearchChannelController, registered as data source, keyword
 * listener and page-lifecycle child. Keywords are trimmed before being passed on. There is no
 * constructor taking a page switcher, so searchPage stays null.
 */
package com.tencent.gamebible.search.fragments;

import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.modules.resultchannel.SearchChannelController;

import java.util.LinkedList;
import java.util.List;

public class ChannelSearchFragment extends BaseSearchFragment implements SearchActivity.KeywordListener {

    private List<SearchActivity.KeywordListener> searchListeners = new LinkedList<>();

    @Override
    protected void initDataSources() {
        SearchChannelController gameSearchController = new SearchChannelController();
        addDataSource(gameSearchController);
        searchListeners.add(gameSearchController);
        childFragments.add(gameSearchController);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Emptied after the base cleanup so later keywords are not forwarded.
        if (searchListeners != null && searchListeners.size() > 0) {
            searchListeners.clear();
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        for (SearchActivity.KeywordListener l : searchListeners) {
            l.onKeywordChanged(keyword.trim());
        }
    }

}
