/*
 * Receives the picture-and-text search responses requested by PicTextFragment and writes them into
 * that fragment. A result for request code 286 adds the returned items to the fragment's list,
 * works out from totalPages whether more pages remain, and finishes the refresh. An empty first
 * page also calls the fragment's search callback. An error for that code finishes the refresh as
 * failed, using the server message. Any other request code is ignored, apart from the debug log on
 * errors.
 */
package com.tencent.gamebible.search.modules.resultpictext;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchPicTextRsp;

import unnamed.ConditionalLog;

class PicTextRequestCallback extends ActivityRequestCallback {
    final PicTextFragment fragment;

    PicTextRequestCallback(PicTextFragment fragment, Finishable finishable) {
        super(finishable);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(int requestCode, RequestType type, Object data, Object... extras) {
        switch (requestCode) {
            case 286:
                boolean f = false;
                // pageIndex is already 1 after the page-0 request, so this clears stale items only
                // on the first page's response.
                if (fragment.pageIndex == 1) {
                    fragment.clearItems();
                }
                SearchPicTextRsp rst = (SearchPicTextRsp) data;
                if (rst != null && rst.itemList != null && rst.itemList.size() > 0) {
                    fragment.items.addAll(rst.itemList);
                    // More pages remain while the next page index is below the total. For example,
                    // with totalPages 3, after page 0 pageIndex is 1 and there are more, but after
                    // page 2 pageIndex is 3 and there are none.
                    f = fragment.pageIndex < rst.totalPages;

                    fragment.adapter.setItems(fragment.items);
                    fragment.finishRefresh(true, f, "");
                } else {
                    // An empty first page triggers the search callback. An empty later page only
                    // ends paging with the message "没有更多了".
                    if (fragment.pageIndex == 1) {
                        fragment.searchResultView.onSearch();
                    }

                    fragment.adapter.setItems(fragment.items);
                    fragment.finishRefresh(true, false, "没有更多了");
                }
                break;
        }
    }

    @Override
    protected void handleError(int requestCode, RequestType type, int errorCode, String msg, Object... extras) {
        ConditionalLog.debug(PicTextFragment.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", requestCode, errorCode, msg));
        switch (requestCode) {
            case 286:
                // Reports failure with no further pages and shows the error message.
                fragment.finishRefresh(false, false, msg);
                break;
        }
    }
}
