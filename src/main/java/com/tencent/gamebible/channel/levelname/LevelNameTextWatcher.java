package com.tencent.gamebible.channel.levelname;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps a row's typed level name in its item, so the name survives row rebuilds and is what the
 * activity saves. An emptied field falls back to the default name.
 */
class LevelNameTextWatcher implements TextWatcher {
    final ChannelLevelNameAdapter adapter;
    final LevelNameItem item;

    LevelNameTextWatcher(ChannelLevelNameAdapter adapter, LevelNameItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (item == null) {
            return;
        }
        String text = s.toString();
        item.edited = true;
        item.name = TextUtils.isEmpty(text) ? item.defaultName : text;
    }
}
