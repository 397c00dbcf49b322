/*
 * TextView that replaces its typeface with a font loaded from the app's assets in every
 * constructor, so text set from XML or code draws in that font.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description: 自定义字体的TextView<p/>
 */
public class CustomFontTextView extends TextView
{
	public CustomFontTextView(Context context)
	{
		super(context);
		setupTypeface(context);
	}

	public CustomFontTextView(Context context, AttributeSet attributeset)
	{
		super(context, attributeset);
		setupTypeface(context);
	}

	public CustomFontTextView(Context context, AttributeSet attributeset, int i)
	{
		super(context, attributeset, i);
		setupTypeface(context);
	}

	private void setupTypeface(Context context)
	{
		// A new Typeface is created from the asset for each instance; if the asset is absent,
		// createFromAsset throws.
		setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/Fragma_Medium.ttf"));
	}
}
