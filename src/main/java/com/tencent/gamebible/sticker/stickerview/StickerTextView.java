/*
 * Renders a text sticker as one bitmap: the text is drawn once, with the paint from
 * createTextPaint, on a canvas sized to the measured text plus an 8-pixel margin on every side.
 */
package com.tencent.gamebible.sticker.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A big-font text sticker: the text alone, in the package's font and colours.
 */
public class StickerTextView extends TextStickerView {

    public StickerTextView(Context context, StickerParams params, String text) {
        super(context, params, text);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    protected Bitmap createBitmap() {
        TextPaint paint = createTextPaint();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int pad = 8;
        int width = (int) Math.ceil(paint.measureText(text)) + pad * 2;
        int height = fm.descent - fm.ascent + pad * 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The baseline sits pad minus ascent from the top (ascent is negative), so the tallest
        // glyph starts pad pixels down; e.g. ascent -30 and descent 8 give height 8+30+16 = 54 and
        // baseline 8+30 = 38.
        new Canvas(bitmap).drawText(text, pad, pad - fm.ascent, paint);
        return bitmap;
    }
}
