package com.lanvevan.celltextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * One piece of a CellTextView's content: a run of text of one kind. The low byte of type is the
 * kind (0 plain text, 3 user name, 4 link...); cells of any other kind than 0 can be clicked.
 */
public class TextCell implements Serializable, Cloneable {

	private static final long serialVersionUID = 2405265315411127377L;

	public int type;
	public String text;
	private String url;

	public TextCell() {
		this(0);
	}

	public TextCell(int type) {
		this(type, null);
	}

	public TextCell(int type, String text) {
		this.type = type;
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isClickable() {
		return (type & 0xff) != 0;
	}

	/**
	 * Whether the cell's text goes into copied text.
	 */
	public boolean isSelectable() {
		return true;
	}

	/**
	 * 0 for text that can be broken across lines, 1 for a cell laid out whole (an image).
	 */
	public int getCellType() {
		return 0;
	}

	public TextCell toTextCell() {
		return this;
	}

	public float measureWidth(Paint paint) {
		String s = getText();
		return TextUtils.isEmpty(s) ? 0 : paint.measureText(s);
	}

	public int measureHeight(Paint paint) {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		return fm.descent - fm.ascent;
	}

	/**
	 * Draws the cell's text at the left of position, centred in a line of lineHeight: in
	 * linkTextColor when the cell can be clicked, else in textColor.
	 */
	public void draw(Canvas canvas, Paint paint, int lineHeight, Rect position, int textColor, int linkTextColor) {
		String s = getText();
		if (TextUtils.isEmpty(s))
			return;
		paint.setColor(isClickable() ? linkTextColor : textColor);
		int y = position.top + (int) ((lineHeight - paint.descent() - paint.ascent()) / 2);
		canvas.drawText(s, position.left, y, paint);
	}

	/**
	 * This cell with only text[start, end), for the part of it that falls on one line.
	 */
	TextCell piece(int start, int end) {
		try {
			TextCell piece = (TextCell) clone();
			piece.text = getText().substring(start, end);
			return piece;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
