/*
 * Runs a search when the keyboard's done or search action fires in the search bar's edit text.
 * Typed text wins, the default keyword from SearchRequestHandler is the fallback, and with neither
 * a toast is shown. The chosen word is stored in SearchManager before switchPage so that the
 * result page reads it.
 */
package com.tencent.gamebible.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.search.IChangToPage.SearchPage;
import com.tencent.gamebible.search.IChangToPage.SearchSource;

import unnamed.AccessReportManager;
import unnamed.SearchManager;

/**
 * 处理键盘搜索监听
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener{
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity ac){
        activity = ac;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean ret = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_SEARCH:
                if (activity.mSearchBar != null) {
                    if (TextUtils.isEmpty(activity.mSearchBar.getInputedText())) {
                        // Empty means nothing was typed and no valid default keyword has arrived
                        // yet.
                        if (TextUtils.isEmpty(activity.keyword))
                            DisplayUtils.showToast("搜索内容不能为空!");
                        else {
                            SearchManager.getInstance().setKeyword(activity.keyword);
                            // ITEM_CLICK makes updateForPage write the default keyword into the
                            // edit text, and makes SearchTextWatcher skip that change.
                            activity.switchPage(SearchPage.RESULTLIST_PAGE, SearchSource.ITEM_CLICK);
                            AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "default_oss_keyword", AccessReportManager.PropertiesBuilder.create().addString("key_word", activity.keyword).build());
                        }
                    } else {
                        SearchManager.getInstance().setKeyword(activity.mSearchBar.getInputedText());
                        activity.switchPage(SearchPage.RESULTLIST_PAGE, SearchSource.KEY_BOARD);
                        AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "direct_search", AccessReportManager.PropertiesBuilder.create().addString("key_word", activity.mSearchBar.getInputedText()).build());
                    }
                }
                // Both actions are consumed even when the bar is null; other actions return false
                // so default handling runs.
                ret = true;
                break;
        }

        return ret;
    }
}
