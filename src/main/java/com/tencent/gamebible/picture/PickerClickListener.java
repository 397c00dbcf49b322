/*
 * Routes debounced clicks in the picture picker to its activity by comparing the clicked view by
 * identity with the activity's title, folder-list layout, next and cancel views. The next button
 * submits in publish mode, starts a crop of the first chosen picture in clip mode, and otherwise
 * closes the screen.
 */
package com.tencent.gamebible.picture;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;

import unnamed.Logger2;

/**
 * 照片选择器中的点击监听器
 */
class PickerClickListener extends DebouncedClickListener {

    final PublishPicPickerActivity activity;

    PickerClickListener(PublishPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == activity.vTitle) {
            //显示、隐藏目录
            activity.toggleDirList(!activity.isDirListShowing());
        } else if (activity.lyDirListLayout == v) {
            //点了目录列表的空白区域，隐藏目录
            activity.toggleDirList(false);
        } else if (activity.vNext == v) { //点击“下一步”
            // publishMode is checked before clipMode, so when both are set the images are
            // submitted and no crop starts.
            if (activity.publishMode) {
                Logger2.log("onCreate onClick:", System.currentTimeMillis());
                activity.submitChosenImages();
            } else if (activity.clipMode){
                //裁剪模式
                //检查选中图片的总数
                if (activity.chosenPictures.size() > 0) {
                    // Only the first chosen picture is cropped; with none chosen, the click does
                    // nothing.
                    PublishPicPickerActivity.ClipPicture item = activity.chosenPictures.get(0);
                    activity.startPhotoCrop(item.path);
                }
            } else {
                activity.finish();
            }
        } else if (activity.vCancel == v) {
            activity.onBackPressed();
        }
    }

}
