/*
 * Draws one run of text on a single line in either its own colour or the caller's default colour,
 * with optional fake bold and a clickable flag that can only narrow what the superclass reports.
 */
package com.tencent.gamebible.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

/**
 * 彩色超链接文本类(@)
 */
public class ColorTextCell extends TextCell {

	private static final long serialVersionUID = -7171491901412815564L;
	/**
	 * Stays 0 until setTextColor is called.
	 */
	private int textColor;
	private boolean clickable = true;
	private boolean bold;

	public ColorTextCell() {
		super(0);
	}

	public ColorTextCell(final int type, final String text) {
		super(type, text);
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	@Override
	public boolean isClickable() {
		boolean clickable = super.isClickable();
		return this.clickable && clickable;
	}

	public void setClickable(final boolean clickable) {
		this.clickable = clickable;
	}

	/**
	 * 设置粗体
	 */
	public void setBold(final boolean bold) {
		this.bold = bold;
	}

	@Override
	public void draw(Canvas canvas, final Paint paint, final int lineHeight,
			final Rect rect, int defaultTextColor, final int maxWidth) {
		// plain text and link cells are drawn with textColor
		if ((type & 0xff) != 0 && type != 3
				 && type != 4 && type != 5 && type != 6) {
			// Used when the low type byte is nonzero and the whole type is not 3 to 6, so type 2
			// gets the default colour while type 0 or 4 uses textColor.
			paint.setColor(defaultTextColor);
		} else {
			paint.setColor(textColor);
		}
		// The caller's paint is reused, so its fake-bold state is saved here and restored after
		// drawing.
		final boolean isFakeBoldText = paint.isFakeBoldText();
		if (bold)
			paint.setFakeBoldText(bold);
		final int top = rect.top;
		// Centres the text vertically, since ascent is negative: lineHeight 40, ascent -30 and
		// descent 8 give top + (40 - 8 + 30) / 2 = top + 31.
		int baseline = top
				+ (int) ((lineHeight - paint.descent() - paint.ascent()) / 2f);
		// A trailing CRLF or LF is stripped, and an empty result draws nothing.
		String drawContent = text;
		if (text.endsWith("\r\n")) {
			drawContent = text.substring(0, text.length() - 2);
		} else if (text.endsWith("\n")) {
			drawContent = text.substring(0, text.length() - 1);
		}
		if (!TextUtils.isEmpty(drawContent))
			canvas.drawText(drawContent, rect.left, baseline, paint);
		if (bold)
			paint.setFakeBoldText(isFakeBoldText);
	}

}
