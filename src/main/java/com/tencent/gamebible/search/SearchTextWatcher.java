/*
 * Drives the search screen from edits to the search bar's text. Non-empty text moves to the
 * associate page and feeds the trimmed text to associateListener, and empty text returns to the
 * history page. The delete button is shown or hidden depending on whether the text is blank, and
 * the watcher reads and writes the activity's searchSource and currentPage directly.
 */
package com.tencent.gamebible.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.gamebible.search.IChangToPage.SearchPage;
import com.tencent.gamebible.search.IChangToPage.SearchSource;

import unnamed.AccessReportManager;

/**
 * 输入框的输入监听
 * 1、触发联想功能
 * 2、处理删除按钮操作
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    /* package */SearchTextWatcher(SearchActivity a) {
        activity = a;
    }

        /**
         * 监听输入框改变事件
         * 根据输出框的输入情况刷新界面
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An ITEM_CLICK switch fills the box with setText; that one change is skipped and the
            // flag is reset so the result page stays. For example, picking a keyword shows
            // results, and only the next edit opens associations.
            if(activity.searchSource == SearchSource.ITEM_CLICK){
                activity.searchSource = SearchSource.KEY_BOARD;
            }else{
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // Avoids repeating switchPage, and its hide and show calls, for every typed
                    // character.
                    if (activity.currentPage != SearchPage.ASSOCIAT_PAGE) {
                        activity.switchPage(SearchPage.ASSOCIAT_PAGE,SearchSource.KEY_BOARD);
                    }
                    activity.associateListener.onAssociateKeyword(keyword);
                    AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "associate_keyword", AccessReportManager.PropertiesBuilder.create().addString("key_word", keyword).build());
                }else{
                    activity.switchPage(SearchPage.HISTORY_PAGE, SearchSource.KEY_BOARD);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only text counts as empty and hides the delete button.
            if (TextUtils.isEmpty(s.toString().trim())) {
                if (activity.mSearchBar != null)
                    activity.mSearchBar.setDeleteTxtBtnVisibility(View.GONE);
            } else {
                if (activity.mSearchBar != null)
                    activity.mSearchBar.setDeleteTxtBtnVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

    }
