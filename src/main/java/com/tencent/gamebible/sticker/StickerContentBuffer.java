/*
 * Gathers the text, key-value and phiz info produced for each sticker while
 * StickerFragment.buildCreationData walks the stickers. Each add method skips empty text or null
 * values, so the three lists can differ in length and are not aligned by index.
 */
package com.tencent.gamebible.sticker;

import android.text.TextUtils;

import com.tencent.component.utils.KeyValue;
import com.tencent.gamebible.jce.GameBible.TPictextPhizInfo;

import java.util.ArrayList;
import java.util.List;

public class StickerContentBuffer {

    public List<String> texts = new ArrayList<String>();

    public ArrayList<KeyValue> keyValues = new ArrayList<KeyValue>();

    public ArrayList<TPictextPhizInfo> phizInfos = new ArrayList<TPictextPhizInfo>();

    public void addText(String text) {
        if (!TextUtils.isEmpty(text)) {
            texts.add(text);
        }
    }

    public void addKeyValue(KeyValue keyValue) {
        if (keyValue != null) {
            keyValues.add(keyValue);
        }
    }

    public void addPhizInfo(TPictextPhizInfo info) {
        if (info != null) {
            phizInfos.add(info);
        }
    }

}
