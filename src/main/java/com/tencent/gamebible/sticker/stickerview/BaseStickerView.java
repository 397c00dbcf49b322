package com.tencent.gamebible.sticker.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.gamebible.sticker.StickerEditCallback;

import unnamed.SizedBitmapDrawable;
import unnamed.SizedDrawable;

/**
 * One sticker on a picture's sticker layer: a bitmap placed in a rectangle of the layer, turned by
 * an angle around the rectangle's centre. Type 0 is a picture, 1 a big-font text, 2 a bubble.
 */
public abstract class BaseStickerView {

    protected final Context context;
    protected final StickerParams params;
    protected SizedBitmapDrawable drawable;
    /** Position in layer coordinates, unrotated. */
    protected final RectF displayRect = new RectF();
    protected float rotation;
    protected boolean selected;
    private StickerEditCallback callback;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected BaseStickerView(Context context, StickerParams params) {
        this.context = context;
        this.params = params != null ? params : new StickerParams();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(0xffffffff);
    }

    public abstract int getType();

    /** Draws the sticker's content into a new bitmap. */
    protected abstract Bitmap createBitmap();

    public String getStickerId() {
        return params.decalId;
    }

    public String getPackageId() {
        return params.packageId;
    }

    public StickerParams getTextStyle() {
        return params;
    }

    public SizedDrawable getStickerDrawable() {
        if (drawable == null) {
            refreshDrawable();
        }
        return drawable;
    }

    protected void refreshDrawable() {
        Bitmap bitmap = createBitmap();
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        drawable = new SizedBitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Places the sticker: localRect is its rectangle in image coordinates, imageMatrix maps those to
     * the layer, whose size is bounds.
     */
    public void setup(Context context, Matrix imageMatrix, Rect bounds, RectF localRect, boolean selected) {
        imageMatrix.mapRect(displayRect, localRect);
        this.selected = selected;
    }

    public void setCallback(StickerEditCallback callback) {
        this.callback = callback;
    }

    public StickerEditCallback getCallback() {
        return callback;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            notifySelected();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    /** Tells the callback that this sticker is the selected one. */
    public void notifySelected() {
        if (callback != null) {
            callback.onStickerSelected(this);
        }
    }

    public RectF getDisplayRect() {
        return new RectF(displayRect);
    }

    public float getRotationDegrees() {
        return rotation;
    }

    /** Whether the layer point (x, y) is on the turned sticker. */
    public boolean contains(float x, float y) {
        float[] pt = {x, y};
        Matrix m = new Matrix();
        m.setRotate(-rotation, displayRect.centerX(), displayRect.centerY());
        m.mapPoints(pt);
        return displayRect.contains(pt[0], pt[1]);
    }

    public void translate(float dx, float dy) {
        displayRect.offset(dx, dy);
    }

    /** Scales around the centre (keeping at least 20 px a side) and turns by degrees. */
    public void scaleAndRotate(float scale, float degrees) {
        float w = displayRect.width() * scale;
        float h = displayRect.height() * scale;
        if (w >= 20 && h >= 20) {
            float cx = displayRect.centerX();
            float cy = displayRect.centerY();
            displayRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        rotation = (rotation + degrees) % 360;
    }

    public void draw(Canvas canvas) {
        SizedDrawable d = getStickerDrawable();
        int save = canvas.save();
        canvas.rotate(rotation, displayRect.centerX(), displayRect.centerY());
        d.setBounds((int) displayRect.left, (int) displayRect.top, (int) displayRect.right, (int) displayRect.bottom);
        d.draw(canvas);
        if (selected) {
            canvas.drawRect(displayRect, framePaint);
        }
        canvas.restoreToCount(save);
    }

    public void release() {
        if (drawable != null && drawable.getBitmap() != null) {
            drawable.getBitmap().recycle();
        }
        drawable = null;
        callback = null;
    }
}
