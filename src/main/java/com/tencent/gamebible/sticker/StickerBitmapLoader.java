/*
 * Decodes the fragment's image on a worker thread, enlarges it toward the screen width and
 * container height, and hands the result to the UI thread as message 101 on the fragment's
 * handler. An OutOfMemoryError recycles any partial bitmap, is reported, and triggers one retry; a
 * second failure sends a null bitmap.
 */
package com.tencent.gamebible.sticker;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.tencent.component.app.ExceptionReporter;

class StickerBitmapLoader implements Runnable {

    final StickerFragment fragment;

    StickerBitmapLoader(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;

        try {
            bitmap = fragment.decodeBitmap(fragment.imagePath);
            bitmap = StickerUtils.enlargeBitmap(bitmap, fragment.maxWidth, fragment.getContainerHeight());
        } catch (OutOfMemoryError error) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            ExceptionReporter.getInstance().report(error);

            bitmap = null;
            // The retry starts from a freshly decoded bitmap; if the first attempt failed inside
            // enlargeBitmap, the decoded bitmap was recycled above.
            try {
                bitmap = fragment.decodeBitmap(fragment.imagePath);
                bitmap = StickerUtils.enlargeBitmap(bitmap, fragment.maxWidth, fragment.getContainerHeight());
            } catch (OutOfMemoryError errorMemoryError) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = null;
                ExceptionReporter.getInstance().report(errorMemoryError);
            }
        }

        // Written from this worker thread before the post; 0 means no image, and buildCreationData
        // later copies this value.
        fragment.bitmapWidth = bitmap == null ? 0 : bitmap.getWidth();

        // handler is nulled in onDestroy(); after that the bitmap is not posted.
        Handler handler = fragment.handler;
        if (handler != null) {
            Message message = handler.obtainMessage(101);
            message.obj = bitmap;

            handler.sendMessage(message);
        }
    }
}
