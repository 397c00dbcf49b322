/*
 * Shows one image with a layer of stickers on top and turns that layer into StickerCreationData
 * for rendering. The image path arrives in the arguments; onCreateView inflates the layout once
 * and registers StickerLayoutListener, whose first layout pass records the container height and
 * calls loadBitmap. StickerBitmapLoader decodes off the UI thread and posts message 101, which
 * showBitmap uses to set the image and size the sticker view to fit. addSticker places new
 * stickers centred, scaled down when large, and buildCreationData exports them with the fit scale.
 * onDestroy nulls the handler so a late decode is dropped.
 */
package com.tencent.gamebible.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.stickerview.BaseStickerView;
import com.tencent.gamebible.sticker.stickerview.TextStickerView;

import unnamed.ConditionalLog;
import unnamed.SizedBitmapDrawable;

public class StickerFragment extends Fragment implements Handler.Callback, com.tencent.gamebible.sticker.layout.TouchInterceptor {

    private static final String TAG = StickerFragment.class.getSimpleName();

    /**
     * Inflated once and reused, so a repeated onCreateView returns the same view tree and does not
     * add a second layout listener.
     */
    View container;

    private ImageView imageView;

    private StickerImageView stickerView;

    String imagePath;

    private int delayInit = 0;

    /**
     * 0 until the container has been measured; set by StickerLayoutListener and lazily by
     * getContainerHeight.
     */
    int containerHeight = 0;

    /**
     * Screen width from onCreate; the width bound for decoding and for resizeToFit.
     */
    int maxWidth = 0;

    /**
     * Receives messages 100 and 101; set to null in onDestroy, which the loader checks before
     * posting.
     */
    Handler handler;

    /**
     * Set once and never reset, so loadBitmap starts at most one decode per fragment instance.
     */
    private boolean loading = false;

    /**
     * Factor from the bitmap's pixels to the sticker view's size, set by resizeToFit; stays 1.0
     * when the bitmap already fits.
     */
    private float _scale = 1.0f;

    /**
     * Width of the loaded bitmap as set by StickerBitmapLoader, 0 if loading failed.
     */
    int bitmapWidth;

    private StickerEditCallback selectedListener;

    public static StickerFragment newInstance(String path) {
        StickerFragment fragment = new StickerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("__path", path);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 创建带有延迟初始化参数的实例
     */
    public static StickerFragment newInstanceWithDelay(String path, int delay) {
        StickerFragment fragment = new StickerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("__path", path);
        bundle.putInt("__delay_init", delay);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            imagePath = getArguments().getString("__path");
            delayInit = getArguments().getInt("__delay_init", 0);
        }

        // Handler(this) binds to the calling thread's looper, so messages are handled on the
        // thread that runs onCreate.
        handler = new Handler(this);

        maxWidth = InputMethodUtils.getScreenWidth(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.container == null) {
            this.container = inflater.inflate(R.layout.nl, container, false);

            imageView = (ImageView) this.container.findViewById(R.id.aee);

            stickerView = (StickerImageView) this.container.findViewById(R.id.aef);
            stickerView.setActivity(getActivity());

            addLayoutListener();
        }

        return this.container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (stickerView != null) {
            stickerView.release();
            stickerView = null;
        }

        if (imageView != null) {
            imageView.setImageBitmap(null);
            imageView = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        container = null;
    }

    /**
     * Replays the current selection to the callback when this page becomes current: the selected
     * sticker re-announces itself, otherwise the listener is told nothing is selected.
     */
    public void resumeSelectedSticker(int currentItem) {
        ConditionalLog.debug(TAG, "fragment onresume position:" + currentItem);

        if (stickerView != null && stickerView.getSelectedStickerView() != null) {
            stickerView.getSelectedStickerView().notifySelected();
        } else {
            if (selectedListener != null) {
                selectedListener.onStickerSelected(null);
            }
        }
    }

    private void addLayoutListener() {
        container.getViewTreeObserver().addOnGlobalLayoutListener(new StickerLayoutListener(this));
    }

    /**
     * Also reachable through message 100; the flag makes both paths share one decode.
     */
    final void loadBitmap() {
        if (!loading) {
            loading = true;

            ThreadPool.execute(new StickerBitmapLoader(this));
        }
    }

    /**
     * A null bitmap from a failed decode leaves the view empty and the layout size untouched.
     */
    private void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            resizeToFit(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    /**
     * Fits the bitmap into maxWidth by containerHeight keeping its aspect ratio and stores the
     * factor in _scale. Example with maxWidth 1080 and containerHeight 1500: a 2160x4000 bitmap
     * first scales by 0.5 to 1080x2000, which is too tall, so it scales by 1500/4000 = 0.375 to
     * 810x1500. A bitmap within both bounds keeps its size.
     */
    private void resizeToFit(int width, int height) {
        if (width > maxWidth) {
            _scale = (float) maxWidth / (float) (width);

            int _width = maxWidth;
            int _height = (int) Math.ceil(height * _scale);
            if (_height > containerHeight) {
                _scale = (float) containerHeight / (float) (height);

                height = containerHeight;
                width = (int) Math.ceil(width * _scale);
            } else {
                width = _width;
                height = _height;
            }
        } else if (height >= containerHeight) {
            _scale = (float) containerHeight / (float) (height);

            height = containerHeight;
            width = (int) Math.ceil(width * _scale);
        }

        ViewGroup.LayoutParams params = stickerView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
            stickerView.setLayoutParams(params);
        } else {
            params.width = width;
            params.height = height;
        }
    }

    /**
     * Reads the measured height while the cached value is still 0; this is also called from the
     * loader thread.
     */
    final int getContainerHeight() {
        if (containerHeight == 0) {
            containerHeight = container.getMeasuredHeight();
        }

        return containerHeight;
    }

    /**
     * Decodes a sampled ARGB_8888 bitmap bounded by maxWidth and the container height, using
     * maxWidth as the height bound while the container is unmeasured, then rotates it upright from
     * the file's orientation data.
     */
    Bitmap decodeBitmap(String path) {
        int max_height;
        if (getContainerHeight() == 0) {
            max_height = maxWidth;
        } else {
            max_height = getContainerHeight();
        }

        ConditionalLog.debug(TAG, "decodeBitmap max height:" + max_height
                + ", containerHeight:" + getContainerHeight());

        Bitmap bitmap = null;
        bitmap = BitmapUtils.decodeSampledBitmap(path, maxWidth, max_height, Bitmap.Config.ARGB_8888);
        bitmap = BitmapUtils.correctRotation(bitmap, path);

        return bitmap;
    }

    /**
     * At most 10 stickers per image.
     */
    private boolean isStickerLimitReached() {
        return stickerView.getStickerViewCount() >= 10;
    }

    public boolean hasStickers() {
        return stickerView.getStickerList() != null && stickerView.getStickerList().size() > 0;
    }

    public void addSticker(Context context, BaseStickerView sticker) {
        if (sticker == null || context == null) {
            return;
        }

        if (isStickerLimitReached()) {
            DisplayUtils.showToast("\u8d34\u7eb8\u592a\u591a\u5566\uff0c\u8bf7\u5220\u9664\u4e00\u4e9b\u518d\u6dfb\u52a0\uff01");

            return;
        }

        // The sticker view's current on-screen size is the placement area.
        final int containerWidth = stickerView.getWidth();
        final int containerHeight = stickerView.getHeight();

        int imageWidth = (int) sticker.getStickerDrawable().getWidth();
        int imageHeight = (int) sticker.getStickerDrawable().getHeight();

        int cornerLimit = Math.max(imageWidth, imageHeight);
        int containerLimit = Math.min(containerWidth, containerHeight);
        RectF rectF = null;
        // A sticker is shrunk only when its longer side exceeds the container's shorter side.
        // Example with a 1000x800 container and a 1200x600 drawable: scaleX 0.83 is below scaleY
        // 1.33, halving it gives about 0.42, so the sticker becomes about 500x250 placed at
        // 250,275.
        if (cornerLimit > containerLimit) {
            final float scale;

            float scaleX = (float) containerWidth / imageWidth;
            float scaleY = (float) containerHeight / imageHeight;

            if (scaleX < scaleY) {
                scale = scaleX;
            } else {
                scale = scaleY;
            }

            // Half the fit factor, so the sticker covers at most half of the container along its
            // limiting side.
            imageWidth = (int) ((float) (imageWidth) * (scale / 2.0f));
            imageHeight = (int) ((float) (imageHeight) * (scale / 2.0f));

            final int deltaWidth = imageWidth / 2;
            final int deltaHeight = imageHeight / 2;

            int left = containerWidth / 2 - deltaWidth;
            int top = containerHeight / 2 - deltaHeight;
            int right = containerWidth / 2 + deltaWidth;
            int bottom = containerHeight / 2 + deltaHeight;

            rectF = new RectF(left, top, right, bottom);

            // An odd size loses a pixel when halved into the deltas, so dx or dy is -0.5 and inset
            // widens the rectangle back to the exact image size.
            final float dx = (rectF.width() - imageWidth) / 2;
            final float dy = (rectF.height() - imageHeight) / 2;

            rectF.inset(dx, dy);
        }

        final int left;
        final int top;

        if (rectF != null) {
            left = (int) rectF.left;
            top = (int) rectF.top;
        } else {
            /**
             * 居中摆放贴纸
             */
            left = (containerWidth - imageWidth) / 2;
            top = (containerHeight - imageHeight) / 2;
        }

        // Placement so far is in view coordinates; the inverted image matrix maps the corners into
        // the image's own coordinates. StickerUtils.mapPoints uses only scale and translation, so
        // any rotation or skew in the matrix is ignored.
        final Matrix matrix = stickerView.getImageViewMatrix();

        Matrix touchMatrix = new Matrix(matrix);
        touchMatrix.invert(touchMatrix);

        float[] pts = new float[4];
        pts[0] = left;
        pts[1] = top;
        pts[2] = left + imageWidth;
        pts[3] = top + imageHeight;

        StickerUtils.mapPoints(touchMatrix, pts);

        RectF localRect = new RectF(pts[0], pts[1], pts[2], pts[3]);

        // The bounds passed are the whole sticker view.
        sticker.setup(context, matrix, new Rect(0, 0, containerWidth, containerHeight), localRect, false);
        sticker.setCallback(selectedListener);
        stickerView.addStickerView(sticker);
    }

    public void setSelectedListener(StickerEditCallback callback) {
        if (selectedListener != callback) {
            ConditionalLog.debug(TAG, "setOnStickerSelectedListener");
            selectedListener = callback;
        }
    }

    /**
     * Types 1 and 2 are the text-bearing stickers cast to TextStickerView; other types are left
     * untouched.
     */
    public void updateSelectedText(String text) {
        BaseStickerView selectedView = stickerView.getSelectedStickerView();
        if (selectedView != null
                && (selectedView.getType() == 1
                || selectedView.getType() == 2)) {
            ((TextStickerView) selectedView).setText(text);
            stickerView.postInvalidate();
        }
    }

    /**
     * Only type 1 has big text.
     */
    public void updateSelectedBigText(String text) {
        BaseStickerView selectedView = stickerView.getSelectedStickerView();
        if (selectedView != null && selectedView.getType() == 1) {
            ((TextStickerView) selectedView).setBigText(text);
            stickerView.postInvalidate();
        }
    }

    /**
     * Every sticker adds one StickerInfo plus its text, key-value and phiz info to the buffer, so
     * the buffer grows with each call. The image fields are copied whether or not there are
     * stickers.
     */
    public StickerCreationData buildCreationData(StickerContentBuffer buffer) {
        StickerCreationData creationData = new StickerCreationData();
        if (hasStickers()) {
            creationData.hasStickers = true;

            for (BaseStickerView sticker : stickerView.getStickerList()) {
                StickerInfo stickerInfo = new StickerInfo();
                stickerInfo.type = sticker.getType();
                stickerInfo.rect = sticker.getDisplayRect();
                stickerInfo.rotation = sticker.getRotationDegrees();
                // The drawable must be a SizedBitmapDrawable or this cast throws.
                stickerInfo.bitmap = ((SizedBitmapDrawable) sticker.getStickerDrawable()).getBitmap();

                creationData.stickers.add(stickerInfo);

                buffer.addText(StickerUtils.getStickerText(sticker));
                buffer.addKeyValue(StickerUtils.buildKeyValue(sticker));
                buffer.addPhizInfo(StickerUtils.buildPhizInfo(sticker));
            }
        } else {
            creationData.hasStickers = false;
        }
        creationData.imagePath = imagePath;
        creationData.bitmapWidth = bitmapWidth;
        creationData.maxWidth = maxWidth;
        creationData.containerHeight = getContainerHeight();
        // renderToCanvas divides sticker rectangles by this factor to get back to image pixels.
        creationData.scale = _scale;

        return creationData;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                loadBitmap();
                break;
            case 101:
                showBitmap((Bitmap) msg.obj);
                break;
        }

        // Returns true for any what value, so unknown messages are also treated as handled.
        return true;
    }

    @Override
    @Deprecated
    public boolean interceptTouchEvent(MotionEvent ev) {
        boolean hit = stickerView.hitTest(ev);
        ConditionalLog.debug(TAG, "isInterceptTouchEvent > hit:" + hit);

        // True, meaning intercept, only when the touch misses every sticker.
        return !hit;
    }

    @Override
    public String toString() {
        return super.toString() + imagePath;
    }
}
