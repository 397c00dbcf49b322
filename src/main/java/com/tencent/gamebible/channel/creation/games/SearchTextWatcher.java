/*
 * After each edit, hands the trimmed text to the adapter as the keyword, then clears the rows or
 * starts a search answered through the activity's callback.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.gamebible.widget.SimpleTextWatcher;

import android.text.Editable;
import android.text.TextUtils;

/**
 * Searches games as the keyword is typed; an empty keyword clears the results.
 */
class SearchTextWatcher extends SimpleTextWatcher {
    final SearchGameActivity activity;

    SearchTextWatcher(SearchGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes a spaces-only entry count as empty, so it clears the list.
        String keyword = s.toString().trim();
        activity.adapter.setSearchKeyword(keyword);
        if (TextUtils.isEmpty(keyword)) {
            activity.adapter.setItems(null);
        } else {
            activity.gameManager.searchGames(keyword, activity.loadCallback);
        }
    }
}
