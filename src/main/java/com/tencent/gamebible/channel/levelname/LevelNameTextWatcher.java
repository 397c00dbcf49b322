package com.tencent.gamebible.channel.levelname;

import com.tencent.gamebible.widget.SimpleTextWatcher;

import android.text.Editable;
import android.text.TextUtils;

/**
 * Keeps a row's typed level name in its item, so the name survives row rebuilds and is what the
 * activity saves. An emptied field falls back to the default name.
 */
class LevelNameTextWatcher extends SimpleTextWatcher {
    final ChannelLevelNameAdapter adapter;
    final LevelNameItem item;

    LevelNameTextWatcher(ChannelLevelNameAdapter adapter, LevelNameItem item) {
        this.adapter = adapter;
        this.item = item;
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
