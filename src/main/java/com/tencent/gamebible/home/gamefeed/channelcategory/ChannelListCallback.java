/*
 * Applies channel-page replies to a ChannelListByCategoryController. A Refresh reply replaces the
 * adapter's items, and a LoadMore reply appends to them. Both store nextIndex in startIndex and
 * pass a second flag that is true unless nextIndex is -1. Errors show a toast and then end the
 * pending refresh or load-more.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetGameSameTypePindaoListRsp;

class ChannelListCallback extends ActivityRequestCallback {

    final ChannelListByCategoryController controller;

    ChannelListCallback(ChannelListByCategoryController controller, Finishable finisher) {
        super(finisher);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, Object data, Object[] customArgs) {
        onPindaoListLoaded(cmd, requestType, (TGetGameSameTypePindaoListRsp) data, customArgs);
    }

    protected void onPindaoListLoaded(int cmd, RequestType type, TGetGameSameTypePindaoListRsp rsp, Object... customArgs) {
        // A null reply or null list changes nothing, including the refresh state.
        if(null==rsp || null==rsp.pindaoList ){
            return;
        }
        switch (type) {
            case Refresh: {
                controller.adapter.setItems(rsp.pindaoList);
                controller.startIndex = rsp.nextIndex;
                // For example, nextIndex 20 passes true as the second flag, and -1 passes false.
                if (controller.startIndex != -1) {
                    controller.refreshWithState(true, true, "");
                } else {
                    controller.refreshWithState(true, false, "");
                }
                break;
            }
            case LoadMore: {
                controller.adapter.appendItems(rsp.pindaoList);
                controller.startIndex = rsp.nextIndex;
                if (controller.startIndex != -1) {
                    controller.finishRefresh(true, true, "");
                } else {
                    controller.finishRefresh(true, false, "");
                }
                break;
            }
        }
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int code, String errMsg, Object[] customArgs) {
        DisplayUtils.showToast(errMsg);
        // Only Refresh and LoadMore are handled, and other request types just show the toast.
        switch (requestType) {
            case Refresh: {
                controller.refresh(false);
                break;

            }
            case LoadMore: {
                // Load-more errors pass true as the second flag along with the error message,
                // where the success path passes empty text.
                controller.finishRefresh(false, true, errMsg);
                break;
            }
        }
    }
}
