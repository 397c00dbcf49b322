/*
 * Receives responses for the request SearchActivity sends in onCreate. For result code 282 it
 * takes a SearchManageWordRsp and, only if both showWord and keyword are non-empty, shows showWord
 * as the input hint and saves keyword as the activity's default search word. Errors are only
 * logged.
 */
package com.tencent.gamebible.search;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchManageWordRsp;

import unnamed.ConditionalLog;

/**
 * 处理默认搜索关键字请求的回调
 */
class SearchRequestHandler extends ActivityRequestCallback {
    final SearchActivity activity;

    SearchRequestHandler(SearchActivity a, Finishable finish) {
        super(finish);
        activity = a;
    }

    @Override
    protected void handleResult(int what, RequestType type, Object data, Object... args) {

        switch (what) {
            case 282: {
                SearchManageWordRsp rsp = (SearchManageWordRsp) data;
                // A partial response leaves both the hint and the default keyword unchanged, so
                // the empty-search fallback stays off.
                if (rsp != null && !TextUtils.isEmpty(rsp.showWord) && !TextUtils.isEmpty(rsp.keyword)) {
                    activity.mSearchBar.setInputHint(rsp.showWord);
                    activity.keyword = rsp.keyword;
                }
            }

            break;
        }
    }

    @Override
    protected void handleError(int what, RequestType type, int errorCode, String errorMsg, Object... args) {
        ConditionalLog.debug(SearchActivity.TAG, String.format("DiscoverFragment--UI  what:%d,errorCode:%d,errorMsg:%s", what, errorCode, errorMsg));
        switch (what) {
        }
    }
}
