/*
 * An emoji cell that reports kind 1, takes its size and drawing entirely from its drawable, and
 * falls back to its code for display text.
 */
package com.tencent.gamebible.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * 表情单元
 */
public class EmoCell extends TextCell {

	private static final long serialVersionUID = -3999833992135197771L;
	public Drawable emoDrawable;
	String emoCode;// 表情对应的编码

	public EmoCell() {
		super();
		type = 0;
	}

	@Override
	public TextCell asCell() {
		return this;
	}

	@Override
	public boolean isPlainText() {
		return false;
	}

	@Override
	public boolean isEmoji() {
		return true;
	}

	@Override
	public String getDisplayText() {
		// Fills text with the emoji code on first use and keeps it, so later calls return the same
		// string.
		if (TextUtils.isEmpty(text)) {
			text = emoCode;
		}
		return text;
	}

	@Override
	public int getKind() {
		return 1;
	}

	/**
	 * 获取emodrawable
	 */
	public Drawable getEmoDrawable() {
		return emoDrawable;
	}

	@Override
	public float getWidth(final Paint paint) {
		Drawable drawable = this.getEmoDrawable();
		// Without a drawable the cell has zero width and height and takes no space.
		return drawable == null ? 0 : drawable.getBounds().width();
	}

	@Override
	public int getHeight(final Paint paint) {
		Drawable drawable = this.getEmoDrawable();
		return drawable == null ? 0 : drawable.getBounds().height();
	}

	@Override
	public void draw(Canvas canvas, final Paint paint, final int lineHeight,
			final Rect rect, int defaultTextColor, final int maxWidth) {
		Drawable drawable = this.getEmoDrawable();
		if (drawable != null) {
			final int startX = rect.left;
			// Centres the drawable in the line, one pixel higher: top 100, lineHeight 40 and
			// height 30 give 99 + 5 = 104.
			final int startY = (rect.top - 1)
					+ (lineHeight - drawable.getBounds().height()) / 2;
			canvas.translate(startX, startY);
			drawable.draw(canvas);
			// Undoes the translation so cells drawn after this one are not offset.
			canvas.translate(-startX, -startY);
		}
	}
}
