package com.tencent.gamebible.sticker;

import com.tencent.gamebible.sticker.stickerview.BaseStickerView;
import com.tencent.gamebible.sticker.stickerview.TextStickerView;

/**
 * The sticker screen's editing listener: a selected sticker's style goes to the decal board, a text
 * to edit goes to the text input screen (result 1000).
 */
class StickerEditDelegate implements StickerEditCallback {
    final StickerActivity activity;

    StickerEditDelegate(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSelected(BaseStickerView sticker) {
        if (activity.decalBoard == null) {
            return;
        }
        if (sticker == null) {
            activity.decalBoard.onStickerSelectChange(-1, null, null, null);
        } else {
            activity.decalBoard.onStickerSelectChange(sticker.getType(), sticker.getTextStyle().textColor,
                    sticker.getPackageId(), sticker.getStickerId());
        }
    }

    @Override
    public void onEditText(TextStickerView sticker) {
        String text = StickerUtils.getStickerText(sticker);
        InputTextActivity.start(activity, text != null ? text : "", 1000);
    }
}
