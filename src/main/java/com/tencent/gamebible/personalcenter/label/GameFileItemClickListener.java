/*
 * Opens the game file detail for the MyGameFileAdapter row at the position captured when the row
 * was bound, passing the adapter's userId; nothing happens while the adapter has no item list.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;

import com.tencent.gamebible.personalcenter.gamefile.GameFileDetailActivity;

class GameFileItemClickListener implements View.OnClickListener {
    final MyGameFileAdapter adapter;
    final int position;

    GameFileItemClickListener(MyGameFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getItems() != null) {
            GameFileDetailActivity.start(adapter.getActivity(), adapter.userId, adapter.getItem(position));
        }
    }
}
