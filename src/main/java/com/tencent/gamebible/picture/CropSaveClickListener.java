/*
 * Starts a fresh CropSaveTask on every click, because an AsyncTask instance can be executed only
 * once.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class CropSaveClickListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    CropSaveClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new CropSaveTask(this).execute();
    }
}
