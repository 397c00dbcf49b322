/*
 * An image cell that cannot be selected; it measures and draws a drawable instead of text, and its
 * text falls back to emoCode.
 */
package com.lanvevan.celltextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class EmoCell extends TextCell {

	private static final long serialVersionUID = -3999833992135197771L;

	private String emoCode;
	/**
	 * Transient, so it is not serialized and is null after deserialization; the cell then measures
	 * 0 by 0 and draws nothing.
	 */
	public transient Drawable emoDrawable;

	public EmoCell() {
		this.type = 0;
	}

	@Override
	public boolean isSelectable() {
		return false;
	}
	
	@Override
	public String getText() {
		if(TextUtils.isEmpty(text)){
			text = emoCode;
		}
		return text;
	}
	
	@Override
	public int getCellType() {
		return 1;
	}
	
	public Drawable getEmoDrawable(){
		return emoDrawable;
	}

	@Override
	public float measureWidth(Paint paint) {
		Drawable drawable = getEmoDrawable();
		// Size comes from the drawable's bounds, which start empty, so setBounds must run before
		// measuring.
		return drawable == null ? 0 : drawable.getBounds().width();
	}

	@Override
	public int measureHeight(Paint paint) {
		Drawable drawable = getEmoDrawable();
		return drawable == null ? 0 : drawable.getBounds().height();
	}

	@Override
	public void draw(Canvas canvas, Paint paint, int lineHeight, Rect position,
			int defaultTextColor, int textColor) {
		Drawable drawable = getEmoDrawable();
		if (drawable != null) {
			int dx = position.left;
			// Centers vertically, raised by 1 px: lineHeight 40 and height 32 give dy = top + 3.
			// The second translate restores the canvas.
			int dy = position.top - 1 + (lineHeight - drawable.getBounds().height()) / 2;
			canvas.translate(dx, dy);
			drawable.draw(canvas);
			canvas.translate(-dx, -dy);
		}
	}
	
	@Override
	public TextCell toTextCell() {
		return this;
	}
}
