package com.tencent.gamebible.sticker;

import android.view.View;

import com.tencent.gamebible.picture.PublishPicPickerActivity;

/**
 * Clicks in the title bar: a thumbnail (tag: its index) shows that picture, the + item (tag -1)
 * picks more pictures (result 1002), the done button (no tag) saves the stickers.
 */
class IndicatorClickListener implements View.OnClickListener {
    static final int MAX_PICTURES = 4;

    final StickerActivity activity;

    IndicatorClickListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            int index = (Integer) tag;
            if (index >= 0) {
                activity.stickerViewPager.setCurrentItem(index, true);
            } else {
                int left = MAX_PICTURES - activity.pictureList.size();
                if (left > 0) {
                    PublishPicPickerActivity.launchMultiPicker(activity, null, left, 1002);
                } else {
                    activity.showToast(activity.getString(com.tencent.gamebible.R.string.jt, MAX_PICTURES));
                }
            }
        } else if (!activity.saving) {
            activity.saving = true;
            activity.showLoading();
            activity.bindCreatorService();
        }
    }
}
