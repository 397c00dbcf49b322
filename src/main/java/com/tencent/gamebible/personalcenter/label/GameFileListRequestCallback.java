/*
 * Handles the game file list response for GameFileListActivity: for request id 5354 it rebuilds
 * activity.gameFiles from the games whose has_game_file is 2, pairing each with the response's
 * user_info, then asks the activity to show the list. Errors are passed to the base class
 * unchanged.
 */
package com.tencent.gamebible.personalcenter.label;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListRsp;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

class GameFileListRequestCallback extends ActivityRequestCallback {
    final GameFileListActivity activity;

    GameFileListRequestCallback(GameFileListActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object returnObj, Object... attaches) {
        switch (id) {
            case 5354:
                if (returnObj != null) {
                    TGetGameFileListRsp rsp = (TGetGameFileListRsp) returnObj;
                    // Cleared only when a response object arrived, so a null result leaves the
                    // previous entries in place.
                    activity.gameFiles.clear();
                    if (rsp.follow_game_list != null && !rsp.follow_game_list.isEmpty()) {
                        for (TMyGameInfo info : rsp.follow_game_list) {
                            if (info.has_game_file == 2) {
                                activity.gameFiles.add(new MyGameFileInfo(info, rsp.user_info));
                            }
                        }
                    }
                }
                // Runs even for a null result, so the screen is redrawn from whatever gameFiles
                // holds.
                activity.showGameFiles(activity.gameFiles);
                break;
        }
    }

    @Override
    protected void handleError(int id, RequestType type, int result, String msg, Object... attaches) {
        super.handleError(id, type, result, msg, attaches);
    }
}
