/*
 * Routes the results of two channel-by-type requests to the controller. Result code 1225 replaces
 * the list: the controller clears its channels, handles the response and refreshes with a has-more
 * flag. Result code 1226 appends other-game channels to the controller's shared channel list,
 * stores the next index and finishes a load-more. Errors end whichever operation the request type
 * names, and pass the error message along.
 */
package com.tencent.gamebible.channel.type;

import com.tencent.gamebible.channel.type.model.ChannelTypeBriefInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetOtherGamePindaoByTypeRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoByTypeRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoBriefInfo;

import unnamed.ConditionalLog;

class ChannelTypeRequestCallback extends ActivityRequestCallback {

    final ChannelTypeController controller;

    ChannelTypeRequestCallback(ChannelTypeController controller, Finishable f) {
        super(f);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int what, RequestType type, Object result, Object... args) {
        switch (what) {
            // Channels are cleared before the response is handled, so this result replaces the
            // list instead of extending it.
            case 1225: {
                controller.clearChannels();
                boolean hasMoreData = controller.handleResponse((TGetPindaoByTypeRsp) result);
                controller.refreshWithState(true, hasMoreData, "");
                break;
            }

            case 1226: {
                TGetOtherGamePindaoByTypeRsp response = (TGetOtherGamePindaoByTypeRsp) result;
                
                // A null response leaves hasMoreData false and nextIndex unchanged, but the
                // load-more is still finished below.
                boolean hasMoreData = false;
                if(response != null) { 
                    controller.nextIndex = response.other_game_next_index;
                    // A next index of -1 marks the last page; any other value, for example 20,
                    // keeps hasMoreData true and is kept on the controller.
                    hasMoreData = response.other_game_next_index != -1;
                    
                    if (response.other_game_pindao != null && response.other_game_pindao.size() > 0) {
                        for (TPindaoBriefInfo pindaoInfo : response.other_game_pindao) {
                            ChannelTypeBriefInfo briefInfo = new ChannelTypeBriefInfo();
                            briefInfo.pindaoInfo = pindaoInfo;
                            briefInfo.title = "更多频道";
                            controller.channels.add(briefInfo);
                        }
                        // The adapter is re-fed only when at least one item was appended, and
                        // every appended item carries the same fixed section title.
                        controller.adapter.setItems(controller.channels);
                    }
                }

                controller.finishRefresh(true, hasMoreData, "");
                break;
            }
        }
    }

    @Override
    protected void handleError(int what, RequestType type, int errorCode, String errorMsg, Object... args) {
        ConditionalLog.debug(ChannelTypeController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", what, errorCode, errorMsg));

        // A request type other than LoadMore or Refresh is only logged and gets no UI update.
        if (type == RequestType.LoadMore) {
            controller.finishRefresh(false, false, errorMsg);
        } else if (type == RequestType.Refresh) {
            controller.refreshWithState(false, false, errorMsg);
        }
    }
}
