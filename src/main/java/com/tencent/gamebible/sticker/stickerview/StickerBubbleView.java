/*
 * A type 2 sticker whose bitmap is the decoded bubble file with the sticker text centred on it.
 * With no file or a failed decode it returns null, and the base class then substitutes a 1x1
 * bitmap.
 */
package com.tencent.gamebible.sticker.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A speech-bubble sticker: the bubble picture with the text written inside it.
 */
public class StickerBubbleView extends TextStickerView {

    public StickerBubbleView(Context context, StickerParams params) {
        super(context, params, null);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    protected Bitmap createBitmap() {
        Bitmap bubble = params.filePath != null ? BitmapFactory.decodeFile(params.filePath) : null;
        if (bubble == null) {
            return null;
        }
        // A mutable ARGB_8888 copy is made so a Canvas can draw on it, and the decoded original is
        // recycled.
        Bitmap bitmap = bubble.copy(Bitmap.Config.ARGB_8888, true);
        bubble.recycle();
        TextPaint paint = createTextPaint();
        // the text fills the middle of the bubble, at most 3/4 of its width
        int textWidth = Math.max(1, bitmap.getWidth() * 3 / 4);
        StaticLayout layout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        Canvas canvas = new Canvas(bitmap);
        // A 400x200 bubble gets a 300-wide text block starting at x 50, centred vertically, with
        // its top kept at 0 or below.
        canvas.translate((bitmap.getWidth() - textWidth) / 2f, Math.max(0, (bitmap.getHeight() - layout.getHeight()) / 2f));
        layout.draw(canvas);
        return bitmap;
    }
}
