/*
 * A TextView that always stores its text as spannable, built through the face spannable factory.
 */
package com.tencent.gamebible.widget.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * 表情TextView
 */

public class FaceTextView extends TextView {
	
	public FaceTextView(Context context) {
		this(context, null);
	}
	
	public FaceTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public FaceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setSpannableFactory(FaceFactories.spannableFactory.get());
		// Text set during super construction came before the factory was installed, so it is set
		// again to pass through it.
		setText(getText());
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, BufferType.SPANNABLE);
	}
}
