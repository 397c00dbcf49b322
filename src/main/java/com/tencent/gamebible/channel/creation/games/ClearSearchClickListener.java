/*
 * Empties the search field. Any TextWatcher on the field is notified of this as an ordinary edit.
 */
package com.tencent.gamebible.channel.creation.games;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    ClearSearchClickListener(SearchGameActivity pActivity) {
        activity = pActivity;
    }

    final SearchGameActivity activity;

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
