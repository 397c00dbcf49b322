/*
 * Text cell that draws a tag as a prebuilt drawable instead of text. The drawable is created once
 * from the label, background, font size, colours and bold flag.
 */
package com.tencent.gamebible.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lanvevan.celltextview.TextCell;

import unnamed.TextStyleUtils;

/**
 * 操作标签图片包装。
 */
public class OpTagCell extends TextCell {
	static final String TAG = OpTagCell.class.getSimpleName();
	private Drawable drawable;
	
	public OpTagCell(Context context, String Text, int DefaultBg, float fontSize, int fontColor, int colorBg, boolean isBold) {
		super(0, Text);
		drawable = TextStyleUtils.createTagDrawable(context, Text, DefaultBg, fontSize, fontColor, colorBg, isBold);
	}
	
	@Override
	public float measureWidth(Paint paint) {
		// Width is the drawable's intrinsic width; if creation returned null, the plain text width
		// is used.
		return (drawable != null) ? 
				drawable.getIntrinsicWidth() : 
				super.measureWidth(paint);
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint, int x, Rect renderRect,
			int paintTextSize, int textHeight) {
		// Without a drawable nothing is drawn, not even the text.
		if (drawable == null || renderRect == null) {
			return;
		}
		
		// Centres vertically: with top 10, height 40 and a 24-pixel drawable, the top is 10 + (40
		// - 24) / 2 = 18.
		int renderTop = renderRect.top + (renderRect.height() - drawable.getIntrinsicHeight()) / 2;
		drawable.setBounds(renderRect.left, renderTop, renderRect.left + drawable.getIntrinsicWidth(), renderTop + drawable.getIntrinsicHeight());
		drawable.draw(canvas);
	}
}
