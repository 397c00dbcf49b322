/*
 * Masks a loaded drawable into the shape of a bitmap resource. The image is scaled until it covers
 * the mask, drawn at the top-left of a canvas the size of the mask, and then cut by the mask's
 * alpha.
 */
package com.tencent.gamebible.channel.pk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.image.ImageLoader;

import unnamed.DrawableTransformer;

public class ResourceMaskTransformation extends DrawableTransformer {

    private int maskResId;

    public ResourceMaskTransformation(int maskResId) {
        this.maskResId = maskResId;
    }

    /**
     * Clips the drawable to the shape of the mask resource. Returns the
     * original drawable if either bitmap is unavailable.
     */
    @Override
    public Drawable applyTransform(Drawable drawable) {
        Bitmap source = ImageLoader.toBitmap(drawable);
        // The mask is decoded again on every transform and is recycled once it has been drawn.
        Bitmap mask = BitmapFactory.decodeResource(ComponentContext.getContext().getResources(), maskResId);
        source = scaleBitmapTo(source, mask);

        if (source != null && mask != null) {
            Bitmap maskedBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(maskedBitmap);
            Paint paint = new Paint();
            // The image is drawn at the origin, so any overflow left by the cover scaling is
            // cropped off the right or bottom edge.
            canvas.drawBitmap(source, 0, 0, paint);

            // DST_IN keeps the source pixels only where the mask is opaque
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, 0, 0, paint);
            drawable = new BitmapDrawable(ComponentContext.getContext().getResources(), maskedBitmap);
            mask.recycle();
        }
        return drawable;
    }

    // Scales the bitmap so that it covers the size of the desired one
    private Bitmap scaleBitmapTo(Bitmap bitmap, Bitmap desired) {
        if (bitmap == null || desired == null) return bitmap;
        int w0 = bitmap.getWidth(), h0 = bitmap.getHeight();
        int w1 = desired.getWidth(), h1 = desired.getHeight();
        if (w0 != w1 || h0 != h1) {
            // The smaller of the two ratios makes one side match exactly and leaves the other side
            // at least as large. For example, a 200x100 bitmap and a 50x50 mask give ratios 4 and
            // 2, so the scale is 2 and the result is 100x50.
            float scale = Math.min((float) w0 / (float) w1, (float) h0 / (float) h1);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (w0 / scale), (int) (h0 / scale), false);
        }
        return bitmap;
    }
}
