/*
 * Handles a tap on the list footer by opening GameFileListActivity, with the adapter's context,
 * for the user whose cards the adapter shows.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.view.View;

import com.tencent.gamebible.personalcenter.label.GameFileListActivity;

final class GameFileListOpenListener implements View.OnClickListener {
    final GameFileListAdapter adapter;

    GameFileListOpenListener(GameFileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GameFileListActivity.start(adapter.context, adapter.userId);
    }
}
