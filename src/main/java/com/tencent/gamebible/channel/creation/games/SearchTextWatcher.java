package com.tencent.gamebible.channel.creation.games;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Searches games as the keyword is typed; an empty keyword clears the results.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchGameActivity activity;

    SearchTextWatcher(SearchGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        activity.adapter.setSearchKeyword(keyword);
        if (TextUtils.isEmpty(keyword)) {
            activity.adapter.setItems(null);
        } else {
            activity.gameManager.searchGames(keyword, activity.loadCallback);
        }
    }
}
