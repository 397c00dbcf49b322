/*
 * Paged user search: each keyword change restarts at page 0 and clears the old items, and each
 * stopRefresh fetches the next page of 10 for the keyword stored in accountManager.
 * SearchUserRequestHandler appends every page to userItems.
 */
package com.tencent.gamebible.search.modules.resultuser;

import com.tencent.gamebible.core.base.ActivityRequestCallback;

public class SearchUserController extends BaseUserListController {

    protected ActivityRequestCallback requestHandler= new SearchUserRequestHandler(this, this);
    int pageIndex;

    @Override
    protected void onCreate2() {
        super.onCreate2();
        setAdapter(listAdapter);
    }


    @Override
    public void onKeywordChanged(String keyword) {
        // pageIndex is post-incremented by each request, so after the first request it is 1; the
        // handler compares it with totalPages to decide whether more pages exist.
        pageIndex = 0;
        adapter.setKeyword(keyword);
        clearItems();
        accountManager.requestUser(keyword, pageIndex++, 10, requestHandler);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // The next page uses the keyword held by accountManager rather than a value passed in, so
        // the highlight and the request stay on the same keyword.
        adapter.setKeyword(accountManager.getKeyword());
        accountManager.requestUser(accountManager.getKeyword(), pageIndex++, 10, requestHandler);
    }
}
