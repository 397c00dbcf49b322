/*
 * A text cell that can paint in its own color, with fake bold and underline, and that can be made
 * unclickable on top of the base rule.
 */
package com.lanvevan.celltextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

public class ColorTextCell extends TextCell {

	private static final long serialVersionUID = -7171491901412815564L;
	private boolean clickable = true;

	/**
	 * ARGB color used only for the types listed in draw; it starts at 0, which is fully
	 * transparent.
	 */
	private int textColor;
	private boolean bold;
	private boolean underline;

	public ColorTextCell() {
		super(0);
	}

	public ColorTextCell(int type, String text) {
		super(type, text);
	}

	@Override
	public boolean isClickable() {
		boolean superClickable = super.isClickable();
		return clickable && superClickable;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	@Override
	public void draw(Canvas canvas, Paint paint, int lineHeight, Rect position, int textColor, int linkTextColor) {
		
		// For example, type 0x100 has low byte 0 and uses this cell's color, while type 2 uses the
		// textColor argument, which shadows the field.
		if ((type & 0xff) == 0 || type == 3 || type == 4
				|| type == 5 || type == 6) {
			paint.setColor(this.textColor);
		} else {
			paint.setColor(textColor);
		}
		boolean isBold = paint.isFakeBoldText();
		if(bold)
		paint.setFakeBoldText(bold);

		int x = position.left;
		// Centers the glyph box in the line: with lineHeight 40, ascent -30 and descent 8, the
		// baseline sits 31 below top.
		int y = position.top + (int) ((lineHeight - paint.descent() - paint.ascent()) / 2);

		String drawText = text;
		if (text.endsWith("\r\n")) {
			drawText = text.substring(0, text.length() - 2);
		} else if (text.endsWith("\n")) {
			drawText = text.substring(0, text.length() - 1);
		}

		boolean wasUnderlined = paint.isUnderlineText();
		paint.setUnderlineText(underline);
		if (!TextUtils.isEmpty(drawText)) {
			canvas.drawText(drawText, x, y, paint);
		}
		paint.setUnderlineText(wasUnderlined);
		if(bold)
		paint.setFakeBoldText(isBold);

	}

	public void setTextColor(int color) {
		this.textColor = color;
	}
	
	public void setBold(boolean bold){
		this.bold = bold;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}
}
