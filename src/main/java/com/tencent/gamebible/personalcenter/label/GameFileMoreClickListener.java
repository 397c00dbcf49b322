/*
 * Opens the full game file list for the controller's user, but only once cardCount is above zero,
 * which OtherGameFileRequestCallback sets from the loaded file count.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

class GameFileMoreClickListener implements View.OnClickListener {
    final OtherPersonalGameFileViewController controller;

    GameFileMoreClickListener(OtherPersonalGameFileViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (controller.cardCount > 0) {
            GameFileListActivity.start(controller.getActivity(), controller.userId);
        }
    }
}
