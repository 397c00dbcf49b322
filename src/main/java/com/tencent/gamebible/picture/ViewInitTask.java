/*
 * Wraps the activity's view with id ev in a PictureDragHandler stored on the activity; it must run
 * after the content view is set, or findViewById returns null.
 */
package com.tencent.gamebible.picture;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.picture.view.PictureDragHandler;

/**
 * 初始化视图的任务
 */
class ViewInitTask implements Runnable {

    final PublishPicPickerActivity activity;

    ViewInitTask(PublishPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View ev = activity.findViewById(R.id.ev);
        activity.dirPickerView = new PictureDragHandler(ev);
    }

}
