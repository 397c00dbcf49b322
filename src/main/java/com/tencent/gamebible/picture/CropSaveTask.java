/*
 * Saves the cropped image for PhotoCropActivity in three steps. onPreExecute shows loading on the
 * UI thread, the background step calls saveBitmap, and onPostExecute dismisses loading and reports
 * the outcome. On success it returns the saved path and fromWhere as the activity result, then
 * finishes the activity through FinishActivityRunnable after 200 ms.
 */
package com.tencent.gamebible.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import unnamed.Logger2;

class CropSaveTask extends AsyncTask<Object, Void, Boolean> {
    final CropSaveClickListener owner;

    CropSaveTask(CropSaveClickListener cropSaveClickListener) {
        this.owner = cropSaveClickListener;
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        return saveClippedPicture(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onSaveResult(result);
    }

    @Override
    protected void onPreExecute() {
        owner.activity.showLoading();
    }

    protected Boolean saveClippedPicture(Object[] params) {
        Boolean rspBoolean = Boolean.valueOf(owner.activity.saveBitmap());
        return rspBoolean;
    }

    /**
     * On failure it only shows a toast, and only if the activity is not already finishing, so the
     * crop screen stays open for another try.
     */
    protected void onSaveResult(Boolean result) {
        owner.activity.dismissLoading();
        if (result.booleanValue()) {
            Intent intent = new Intent();
            Logger2.log("clipped picture:", owner.activity.savedImagePath);
            intent.putExtra("CROP_IMAGE_URL", owner.activity.savedImagePath);
            intent.putExtra("FROM_WHERE", owner.activity.fromWhere);
            owner.activity.setResult(Activity.RESULT_OK, intent);
            owner.activity.postDelayed(new FinishActivityRunnable(this), 200L);
        } else if (!owner.activity.isFinishing()) {
            owner.activity.showToast("裁剪失败，请重试!");
        }
    }
}
