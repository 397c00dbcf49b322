/*
 * Follows up a game-follow request by requesting the channels chosen under the followed games, and
 * finishes RecommendChannelActivity when there are none. The followed game ids come from
 * params[0], not from data. Each id is matched against activity.rsp.gameList by gameId, and the
 * pindaoId of every ticked pindao in a matching game is collected. A non-empty collection goes to
 * GuidePageManager.requestGameGuide with activity.pindaoCallback and is reported. Every other
 * outcome, errors included, finishes the activity.
 */
package com.tencent.gamebible.game.guidepage;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfoV271;

import java.util.ArrayList;

import unnamed.GuidePageManager;

class RecommendFollowCallback extends ActivityRequestCallback<ArrayList<Long>> {
    final RecommendChannelActivity activity;

    RecommendFollowCallback(RecommendChannelActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, ArrayList<Long> data, Object... params) {
        handleFollowResult(cmd, type, data, params);
    }

    protected void handleFollowResult(int cmd, RequestType type, ArrayList<Long> data, Object... params) {
        ArrayList<Long> followGameList = null;
        // The ids are expected as an ArrayList in params[0]. A null entry or any other type
        // finishes the activity without requesting anything.
        if(params != null && params[0] != null && (params[0] instanceof ArrayList)){
            followGameList = (ArrayList<Long>)params[0];
            if(followGameList != null && followGameList.size() > 0){
                ArrayList<Long> pindaoNeedRequest = new ArrayList<Long>();
                for(int i = 0; i< activity.rsp.gameList.size(); i++){
                    for(int j = 0 ; j< followGameList.size(); j++) {
                        // A boxed Long is compared with the long gameId by value. For example, if
                        // the followed list is [7] and game 7 has pindao 31 ticked and 32 not, the
                        // result is [31].
                        if (followGameList.get(j).equals(activity.rsp.gameList.get(i).gameId)) {
                            TGuideRecommendGameInfoV271 gameItem = activity.rsp.gameList.get(i);
                            if (gameItem.pindaoList != null && gameItem.pindaoList.size() > 0) {
                                for (int m = 0; m < gameItem.pindaoList.size(); m++) {
                                    if (gameItem.pindaoList.get(m).isChoose) {
                                        pindaoNeedRequest.add(gameItem.pindaoList.get(m).pindaoId);
                                    }

                                }
                            }
                        }
                    }
                }
                if(pindaoNeedRequest.size() > 0) {
                    // The activity is not finished here; activity.pindaoCallback receives the
                    // outcome of this request.
                    GuidePageManager.getInstance().requestGameGuide(pindaoNeedRequest, activity.pindaoCallback);
                    activity.reportFollowChannel(pindaoNeedRequest);
                }else{
                    activity.finish();
                }
            }else{
                activity.finish();
            }
        }else{
            activity.finish();
        }

    }

    @Override
    protected void handleError(int cmd, RequestType type, int errorCode, String errMsg, Object... params){
        super.handleError(cmd, type, errorCode, errMsg, params);
        // Runs after the base error handling so that a failed follow still closes the activity.
        activity.finish();
    }
}
