/*
 * Decodes the image at path off the UI thread into the crop activity's bitmap field, then shows it
 * in the crop view. decodeBitmap runs in the background and picks a decoder by the activity's
 * outQuality. It returns the EXIF rotation only when a bitmap was produced. showBitmap then runs
 * on the UI thread and applies that rotation. The bitmap travels through the activity's field;
 * only the rotation is passed as the task result.
 */
package com.tencent.gamebible.picture;

import com.tencent.component.app.ExceptionReporter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.gamebible.picture.view.BitmapDecoder;

import java.io.File;

class BitmapLoadTask extends AsyncTask<Object, Void, Integer> {

    final String path;
    final PhotoCropActivity activity;

    BitmapLoadTask(PhotoCropActivity photoCropActivity, String path) {
        this.activity = photoCropActivity;
        this.path = path;
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        return decodeBitmap(params);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        showBitmap(integer);
    }

    /**
     * A null or empty path, or a file that does not exist, returns 0 and leaves activity.bitmap as
     * it was.
     */
    protected Integer decodeBitmap(Object[] params) {
        int rotation = 0;
        if (TextUtils.isEmpty(path)) {
            return rotation;
        }

        File imageFile = new File(path);
        if (imageFile.exists()) {
            try {
                // Values 0 and 1, and any value outside 0 to 4, all use decodeLarge; only 4 uses
                // the activity's outHeight and outWidth, passed in that order.
                switch (activity.outQuality) {
                    case 0:
                    case 1:
                        activity.bitmap = BitmapDecoder.decodeLarge(path);
                        break;
                    case 2:
                        activity.bitmap = BitmapDecoder.decodeMedium(path);
                        break;
                    case 3:
                        activity.bitmap = BitmapDecoder.decodeSmall(path);
                        break;
                    case 4:
                        activity.bitmap = BitmapDecoder.decodeSized(path, activity.outHeight, activity.outWidth);
                        break;
                    default:
                        activity.bitmap = BitmapDecoder.decodeLarge(path);
                        break;
                }
                if (activity.bitmap != null) {
                    rotation = PhotoCropActivity.readExifRotation(path);
                }
            } catch (OutOfMemoryError e1) {
                ExceptionReporter.getInstance().report(e1);
                // retry with a smaller, lower-quality bitmap
                try {
                    Bitmap.Config config = Bitmap.Config.RGB_565;
                    activity.bitmap = BitmapDecoder.decodeScaled(path, 320, 320, config);
                    if (activity.bitmap != null) {
                        rotation = PhotoCropActivity.readExifRotation(path);
                    }
                } catch (OutOfMemoryError e2) {
                    ExceptionReporter.getInstance().report(e2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rotation;
    }

    /**
     * Does nothing when decoding failed or the activity is closing. A degree of 0 leaves both the
     * view's rotation and activity.rotation untouched.
     */
    protected void showBitmap(Integer degree) {
        if (activity.bitmap != null && !activity.isFinishing()) {
            activity.cropView.setImageBitmap(activity.bitmap);
            if (degree != 0) {
                activity.cropView.rotateBy(degree);
                activity.rotation = degree;
            }
        }
    }

}
