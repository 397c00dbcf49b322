/*
 * ImageSpan that centers its drawable on the text line: getSize reshapes the line metrics around
 * the drawable's height, and draw offsets it by half the spare line height, so both depend on
 * bounds being set beforehand.
 */
package com.lanvevan.qqface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 继承ImageSpan 重写draw和getSize方法，使表情相对文字垂直居中
 */

public class EmojiImageSpan extends ImageSpan {

	public EmojiImageSpan(Drawable b, int verticalAlignment) {
		super(b, verticalAlignment);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// Splits the drawable around the baseline. For a 40px drawable and a 32px font height,
			// top = 20 - 8 = 12 and bottom = 28, so the line spans -28 to 12, which fits the full
			// 40px.
			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;

			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getDrawable();
		if (b != null) {
			canvas.save();
			int transY;
			// Centers the image in the line box. With top 0, bottom 50 and a drawable bottom of
			// 40, transY = 5.
			transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
			canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}

	}

}
