/*
 * Receives the reply to the user suggestion request and fills the owning controller's list. For
 * the one request code it handles, a result clears the owner's items, turns each suggestion into a
 * bean of user type, hands the list to the adapter and ends the refresh as a success. An error
 * ends the refresh as a failure with the server's message. Replies with any other code are
 * ignored.
 */
package com.tencent.gamebible.search.modules.association;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchUserRsp;
import com.tencent.gamebible.jce.GameBible.UserInfoSuggestItem;
import com.tencent.gamebible.search.data.AssoicaSearchBean;

import unnamed.ConditionalLog;

class UserSearchCallback extends ActivityRequestCallback {
    final UserAssociationController owner;

    UserSearchCallback(UserAssociationController owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    @Override // com.tencent.gamebible.core.base.ActivityRequestCallback
    protected void handleResult(int what, RequestType requestType, Object result, Object... extra) {
        switch (what) {
            case 289:
                // Clearing first means rows from an earlier keyword never mix with this reply.
                owner.clearItems();
                SearchUserRsp searchUserRsp = (SearchUserRsp) result;
                // A null reply, a null list or an empty list all leave the adapter with no items,
                // and the refresh below still finishes as a success.
                if (searchUserRsp == null || searchUserRsp.itemList == null || searchUserRsp.itemList.size() <= 0) {
                    owner.adapter.setItems(null);
                } else {
                    for (UserInfoSuggestItem userInfoSuggestItem : searchUserRsp.itemList) {
                        AssoicaSearchBean assoicaSearchBean = new AssoicaSearchBean();
                        assoicaSearchBean.id = userInfoSuggestItem.uid;
                        assoicaSearchBean.name = userInfoSuggestItem.nick;
                        assoicaSearchBean.type = AssoicaSearchBean.AssociaType.USER;
                        assoicaSearchBean.icon = userInfoSuggestItem.icon;
                        assoicaSearchBean.userType = userInfoSuggestItem.type;
                        owner.items.add(assoicaSearchBean);
                    }
                    owner.adapter.setItems(owner.items);
                }
                // Runs on both branches, so an empty result also ends the refresh.
                owner.finishRefresh(true, false, "");
                return;
            default:
                return;
        }
    }

    @Override // com.tencent.gamebible.core.base.ActivityRequestCallback
    protected void handleError(int what, RequestType requestType, int errorCode, String errorMsg, Object... extra) {
        // Every error is logged, whatever its code, but only the handled code ends the refresh.
        ConditionalLog.debug(AssociaBaseController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", Integer.valueOf(what), Integer.valueOf(errorCode), errorMsg));
        switch (what) {
            case 289:
                owner.finishRefresh(false, false, errorMsg);
                return;
            default:
                return;
        }
    }
}
