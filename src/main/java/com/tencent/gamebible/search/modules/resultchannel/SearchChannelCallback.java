/*
 * Handles each page of SearchChannelController's paged channel search. A non-empty page is
 * appended to the controller's items, the header title shows the total count, and the refresh ends
 * with a flag set from pageIndex and totalPages. An empty page ends the refresh with "没有更多了".
 * After every successful response the whole accumulated list goes to the adapter, while an error
 * ends the refresh with the message.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchPindaoRsp;

import unnamed.ConditionalLog;

/**
 * 搜索下拉Channel列表的回调类，加载更多的回调处理类
 */
class SearchChannelCallback extends ActivityRequestCallback {
    final SearchChannelController controller;

    SearchChannelCallback(SearchChannelController controller, Finishable c) {
        super(c);
        this.controller = controller;
    }


    @Override
    protected void handleResult(int what, RequestType requestType, Object rspInfo, Object... userData) {
        switch (what) {
            case 290:
                SearchPindaoRsp rsp = (SearchPindaoRsp) rspInfo;

                if(rsp == null ||rsp.itemList == null
                        || rsp.itemList.size() <= 0){
                    controller.finishRefresh(true, false, "没有更多了");
                }
                else {
                    // Pages are appended here, unlike in ChannelListCallback;
                    // SearchChannelController clears items itself when the keyword changes.
                    controller.items.addAll(rsp.itemList);
                    // pageIndex was already advanced when the request went out. For example, with
                    // totalPages 3, the flag is 1<3, true, after the first page and 3<3, false,
                    // after the third.
                    boolean isReachEnd=controller.pageIndex < rsp.totalPages;
                    // For example, a totalRecords of 25 gives "共25个频道".
                    String title=String.format("共%d个频道", rsp.totalRecords);
                    controller.titleView.setText(title);
                    controller.finishRefresh(true, isReachEnd, "");
                }

                // Runs for an empty page too, so the adapter keeps the items gathered so far.
                controller.adapter.setItems(controller.items);
                break;
            default:
                break;
        }
    }



    @Override
    protected void handleError(int what, RequestType requestType, int errorCode, String msg, Object... userData) {
        ConditionalLog.debug(BaseChannelListController.TAG,String.format("UI  what:%d,errorCode:%d,errorMsg:%s", what,errorCode,msg));
        switch (what) {
            case 290:
                controller.finishRefresh(false, false, msg);
                break;
            default:
                break;
        }
    }

}
