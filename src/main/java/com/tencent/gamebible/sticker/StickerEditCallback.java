package com.tencent.gamebible.sticker;

import com.tencent.gamebible.sticker.stickerview.BaseStickerView;
import com.tencent.gamebible.sticker.stickerview.TextStickerView;

/**
 * Told about the sticker editing on a picture: which sticker is selected (null for none) and that
 * the text of a text sticker is to be edited.
 */
public interface StickerEditCallback {
    void onStickerSelected(BaseStickerView sticker);

    void onEditText(TextStickerView sticker);
}
