/*
 * Turns a user search reply into SimpleUserInfo rows in the controller's adapter. Search results
 * are always reported as a single page, and once the list view is updated the controller forgets
 * this callback.
 */
package com.tencent.gamebible.atuserlist;

import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.jce.GameBible.SearchUserRsp;
import com.tencent.gamebible.jce.GameBible.UserInfoSuggestItem;

import java.util.ArrayList;

class SearchUserCallback extends SelectAtUserViewController.ListRequestCallback {

    final SelectAtUserViewController controller;


    SearchUserCallback(SelectAtUserViewController controller, Finishable finishable, RefreshableCommonListViewActivity host) {
        super(finishable, host);
        this.controller = controller;
    }


    @Override
    protected boolean parseResult(RequestType requestType, Object result, Object[] extraData) {
        try {
            // The raw result is cast here. A wrong type or a null item list lands in the catch,
            // which only prints the trace, and false is still returned.
            SearchUserRsp searchUserRsp = (SearchUserRsp) result;

            if (requestType == RequestType.Refresh) {
                this.controller.adapter.clear();
            }

            ArrayList<SimpleUserInfo> list = new ArrayList<SimpleUserInfo>();
            // Each item maps icon to face, type to authenType and nick to userName.
            for (UserInfoSuggestItem item : searchUserRsp.itemList) {
                SimpleUserInfo userInfo = new SimpleUserInfo();
                userInfo.uid = item.uid;
                userInfo.face = item.icon;
                userInfo.authenType = item.type;
                userInfo.userName = item.nick;
                list.add(userInfo);
            }
            this.controller.adapter.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is always false because search results are not paged, which matches stopRefresh
        // ending load-more at once while a keyword is present.
        return false;
    }

    @Override
    protected void updateListView(RequestType requestType, boolean hasData, boolean hasMore) {
        super.updateListView(requestType, hasData, hasMore);
        // Cleared so that cancelCallback no longer marks a finished callback.
        this.controller.searchCallback = null;
    }
}
