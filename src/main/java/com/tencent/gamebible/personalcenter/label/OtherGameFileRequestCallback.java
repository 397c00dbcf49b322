/*
 * Loads pages of game files into OtherPersonalGameFileViewController for request id 5354: a
 * Refresh clears the controller's lists, each page's games with has_game_file 2 are appended to
 * gameInfos, and only those new entries are wrapped in MyGameFileInfo and appended to gameFiles,
 * keeping both lists aligned by index. It then updates the count label and cardCount and refreshes
 * the controller, or hides the list and more button when nothing has been kept. On error it
 * refreshes with false and redraws the files already held.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListRsp;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

class OtherGameFileRequestCallback extends ActivityRequestCallback {
    final OtherPersonalGameFileViewController controller;

    OtherGameFileRequestCallback(OtherPersonalGameFileViewController controller, Finishable activity) {
        super(activity);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object returnObj, Object... attaches) {
        switch (id) {
            case 5354:
                if (returnObj != null) {
                    // Any other request type appends to the lists already held.
                    if (type == RequestType.Refresh) {
                        controller.gameInfos.clear();
                        controller.gameFiles.clear();
                    }
                    TGetGameFileListRsp rsp = (TGetGameFileListRsp) returnObj;
                    if (rsp.follow_game_list != null && !rsp.follow_game_list.isEmpty()) {
                        // Count of games kept before this page; the loop below skips that many so
                        // earlier entries are not wrapped twice. E.g. 4 kept before and 3 kept now
                        // makes 7 in gameInfos; the first 4 are skipped and 3 are added to
                        // gameFiles.
                        int alreadyPaired = controller.gameInfos.size();
                        for (TMyGameInfo info : rsp.follow_game_list) {
                            if (info.has_game_file == 2) {
                                controller.gameInfos.add(info);
                            }
                        }
                        if (!controller.gameInfos.isEmpty()) {
                            for (TMyGameInfo info : controller.gameInfos) {
                                if (alreadyPaired-- > 0) {
                                    continue;
                                }
                                // Each newly kept game is paired with this response's user_info.
                                MyGameFileInfo myGameFileInfo = new MyGameFileInfo(info, rsp.user_info);
                                controller.gameFiles.add(myGameFileInfo);
                            }
                            controller.updateGameFiles();
                        } else {
                            // Reached when no game with a file has been kept so far, including
                            // earlier pages.
                            controller.recyclerView.setVisibility(View.GONE);
                            controller.moreImageView.setVisibility(View.GONE);
                        }
                    } else {
                        // Reached when this page has no followed games; earlier entries stay in
                        // the lists.
                        controller.recyclerView.setVisibility(View.GONE);
                        controller.moreImageView.setVisibility(View.GONE);
                    }
                    // Label and cardCount both come from gameFiles; cardCount gates
                    // GameFileMoreClickListener.
                    controller.gameNum.setText("( " + controller.gameFiles.size() + " )");
                    controller.cardCount = controller.gameFiles.size();
                }
                // Runs even for a null response, which leaves the lists, label and cardCount
                // unchanged.
                controller.refresh(true);
                break;
        }
    }

    @Override
    protected void handleError(int id, RequestType type, int result, String msg, Object... attaches) {
        super.handleError(id, type, result, msg, attaches);

        controller.refresh(false);
        // Redraws from the lists as they stood before the failed request.
        controller.updateGameFiles();
    }
}
