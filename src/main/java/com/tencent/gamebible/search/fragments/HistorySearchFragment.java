/*
 * Shows one HistoryController as its only data source and page-lifecycle child; it does not listen
 * to keywords.
 */
package com.tencent.gamebible.search.fragments;

import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.modules.history.HistoryController;

public class HistorySearchFragment extends BaseSearchFragment {

    public HistorySearchFragment() {
        super((IChangToPage) null);
    }

    public HistorySearchFragment(IChangToPage changeListener) {
        super(changeListener);
    }

    @Override
    protected void initDataSources() {
        // Called from the base onCreate after setupListView, so the list view passed here is
        // already configured.
        HistoryController historyController = new HistoryController(searchPage, getListView());
        addDataSource(historyController);
        childFragments.add(historyController);
    }

}
