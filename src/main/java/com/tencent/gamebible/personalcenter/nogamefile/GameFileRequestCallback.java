/*
 * Turns config game file list responses into the fragment's list. handleResult acts only on
 * command 5359. It converts each TConfigGameInfo into a LabelInfo for the fragment's user, merges
 * the page into its own accumulated list, hands the adapter a copy and reports success with the
 * loader's hasMore. An error for any command reports failure with no more pages. Refresh outcomes
 * go through refreshWithState and load-more outcomes through finishRefresh.
 */
package com.tencent.gamebible.personalcenter.nogamefile;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TConfigGameInfo;
import com.tencent.gamebible.jce.GameBible.TGetConfigGameFileListRsp;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

import java.util.ArrayList;

class GameFileRequestCallback extends ActivityRequestCallback {
    final GameFileListFragment fragment;
    /**
     * Holds the pages received so far. It is private to this callback, and the adapter only ever
     * receives copies of it.
     */
    private final ArrayList<LabelInfo> loadedGames = new ArrayList<LabelInfo>();

    GameFileRequestCallback(GameFileListFragment fragment, Finishable page) {
        super(page);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, Object responseObj, Object... others) {
        switch(cmd) {
            // config game file list response
            case 5359:{
                
                ArrayList<LabelInfo> games = new ArrayList<LabelInfo>();
                // A null response, or a null or empty game_list, yields an empty page; that page
                // still clears the list on refresh and is still reported as a success.
                if (responseObj != null) {
                    TGetConfigGameFileListRsp rsp = 
                        (TGetConfigGameFileListRsp) responseObj;
                    
                    if(null!=rsp.game_list && !rsp.game_list.isEmpty())
                    {
                        for(TConfigGameInfo info : rsp.game_list)
                        {
                            games.add(new LabelInfo(fragment.userId, info));
                        }
                    }
                }
                
                // A refresh starts over; a load-more appends this page to the earlier pages.
                if (requestType == RequestType.Refresh) {
                    loadedGames.clear();
                }
                loadedGames.addAll(games);
                // Passing a copy means the adapter's list and loadedGames never share storage. For
                // example, a refresh with 3 games followed by a load-more with 2 hands the adapter
                // 5 items; a later refresh with 1 hands it 1.
                fragment.adapter.setItems(new ArrayList<LabelInfo>(loadedGames));
                fragment.adapter.notifyDataSetChanged();

                if (requestType == RequestType.Refresh) {
                    fragment.refreshWithState(true, fragment.fileManager.hasMore(), "");
                    
                } else {
                    fragment.finishRefresh(true, fragment.fileManager.hasMore(), "");
                }
            } break;

            default:
                break;
        }
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int errorCode, String errorDesc, Object... others) {
        if (requestType == RequestType.Refresh) {
            fragment.refreshWithState(false, false, errorDesc);

        } else {
            fragment.finishRefresh(false, false, errorDesc);
        }
    }
}
