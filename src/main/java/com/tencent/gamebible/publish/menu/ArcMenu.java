/*
 * Inflates a layout holding an ArcLayout and a toggle image, pushes the ArcLayout styleable
 * attributes into that inner layout, and adds items to it with click listeners wrapped in
 * ClickDelegateListener. createIconRotation gives the toggle icon a 300 ms turn between 0 and 135
 * degrees, the same duration ArcLayout uses for its children.
 */
package com.tencent.gamebible.publish.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.gamebible.R;

/**
 *
 * 扇形菜单
 */
public class ArcMenu extends RelativeLayout {
	/** 开关按钮 */
	public ImageView toggleButton;
	
	/** 扇形布局 */
	public ArcLayout arcLayout;
	
	public ArcMenu(Context context) {
		super(context);
		initViews(context);
	}
	
	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		// Attributes are read after inflation because they are applied to the inflated arcLayout.
		readAttributes(attrs);
	}

	private void initViews(Context context) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.bc, this);

		arcLayout = (ArcLayout) findViewById(R.id.jo);
		toggleButton = (ImageView) findViewById(R.id.jq);
	}
	
	private void readAttributes(AttributeSet attrs) {
		if (attrs != null) {
			// This styleable comes from another R class than the layout ids; indices 1, 2 and 0
			// are read as start angle, end angle and child size, as in ArcLayout.
			TypedArray a = getContext().obtainStyledAttributes(attrs, unnamed.R.styleable.ArcLayout, 0, 0);
			final float startAngle = a.getFloat(1, 0.0f);
			final float endAngle = a.getFloat(2, 180.0f);
			arcLayout.setAngles(startAngle, endAngle);

			// When the attribute is absent, the size arcLayout already has is kept.
			final int childSize = a.getDimensionPixelSize(0, arcLayout.getChildSize());
			arcLayout.setChildSize(childSize);

			a.recycle();
		}
	}

	// Public API
	
	public void addItem(View item, OnClickListener listener) {
		arcLayout.addView(item);
		item.setOnClickListener(wrapClickListener(listener));
	}
	
	private OnClickListener wrapClickListener(final OnClickListener listener) {
		return new ClickDelegateListener(this, listener);
	}
	
	// Helpers
	
	public static Animation createIconRotation(final boolean wasExpanded) {
		// Example: when collapsed the icon turns from 0 to 135 degrees, and when expanded it turns
		// back from 135 to 0; fill-after holds the end angle.
		final RotateAnimation rotateAnimation = new RotateAnimation(
			wasExpanded ? 45.0f + 90.0f : 0.0f, wasExpanded ? 0.0f : 45.0f + 90.0f,
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		
		rotateAnimation.setStartOffset(0);
		rotateAnimation.setDuration(300);
		rotateAnimation.setInterpolator(new DecelerateInterpolator());
		rotateAnimation.setFillAfter(true);
		
		return rotateAnimation;
	}
	
}
