/*
 * Keeps a sticker's text and turns StickerParams into the paint that draws it. The prompt replaces
 * a null or empty text in the constructor and in setText, so subclasses always have something to
 * measure. setText redraws through refreshDrawable and resizes displayRect around its old centre
 * at the old on-screen scale.
 */
package com.tencent.gamebible.sticker.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.tencent.component.utils.DisplayUtils;

/**
 * A sticker that shows a text. Until the user enters one it shows the input prompt.
 */
public abstract class TextStickerView extends BaseStickerView {

    public static final String PROMPT = "~~单击输入文字~~";

    protected String text;

    protected TextStickerView(Context context, StickerParams params, String text) {
        super(context, params);
        this.text = TextUtils.isEmpty(text) ? PROMPT : text;
    }

    public String getText() {
        return text;
    }

    /** Replaces the text; the sticker keeps its centre and angle and takes the new text's size. */
    public void setText(String text) {
        this.text = TextUtils.isEmpty(text) ? PROMPT : text;
        float cx = displayRect.centerX();
        float cy = displayRect.centerY();
        // The scale is the shown width over the bitmap width, and it must be read before
        // refreshDrawable replaces the bitmap; e.g. a 100-px bitmap shown 150 wide gives 1.5, so a
        // new 80-px bitmap is shown 120 wide.
        float scale = drawable != null && drawable.getWidth() > 0 ? displayRect.width() / drawable.getWidth() : 1;
        refreshDrawable();
        float w = drawable.getWidth() * scale;
        float h = drawable.getHeight() * scale;
        // An empty displayRect is left as it is rather than grown around the centre of an empty
        // rectangle.
        if (!displayRect.isEmpty()) {
            displayRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
    }

    /** Sets the text of a big-font sticker. */
    public void setBigText(String text) {
        setText(text);
    }

    protected TextPaint createTextPaint() {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtils.dpToPx(context, params.defaultTextSize));
        paint.setColor(parseColor(params.textColor, Color.BLACK));
        if (!TextUtils.isEmpty(params.wordShadowColor)) {
            paint.setShadowLayer(3, 1, 1, parseColor(params.wordShadowColor, Color.GRAY));
        }
        if (!TextUtils.isEmpty(params.fontFilePath)) {
            try {
                paint.setTypeface(Typeface.createFromFile(params.fontFilePath));
            } catch (Exception e) {
                // the default typeface stays
            }
        }
        return paint;
    }

    /**
     * Returns defaultColor for a null, empty or unparsable string, since Color.parseColor throws
     * IllegalArgumentException on a colour it does not know.
     */
    static int parseColor(String color, int defaultColor) {
        try {
            return TextUtils.isEmpty(color) ? defaultColor : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
