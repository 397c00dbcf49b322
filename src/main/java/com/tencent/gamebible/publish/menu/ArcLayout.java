/*
 * Lays out its children as a fan around the bottom-center point of a square view and animates them
 * between a stack at that point and places on an arc. onMeasure derives the arc radius from the
 * angle span and the child count. onLayout then places each child at that radius or at zero,
 * depending on expanded. toggle starts one staggered animation per child and then flips expanded.
 * When the flagged child's animation ends, a posted runnable calls finishAnimations, which clears
 * the animations and requests a layout so the real positions match the animated ones.
 */
package com.tencent.gamebible.publish.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.tencent.component.utils.DisplayUtils;

import unnamed.R;

/**
 *
 * 扇形布局
 */
public class ArcLayout extends ViewGroup {
	
	/** 间距 */
	private int spacing = 5;

	/**
	 * Space added on each side when onMeasure computes its wanted size.
	 */
	private int padding = 10;

	/** 开始角度 */
	private float startAngle = 0.0f;
	
	/** 结束角度 */
	private float endAngle = 180.0f;

	/** 弧度半径 */
	private int arcRadius;
	
	/** 子控件大小 */
	private int childSize;

	/** 是否展开 */
	public boolean expanded = false;
	
	/**
	 * Becomes true in finishAnimations and is read through isAnimationsFinished; nothing here sets
	 * it back to false.
	 */
	private boolean animationsFinished = false;

    public ArcLayout(Context context) {
        super(context);
    }

    /**
     * Without attributes the defaults stay, leaving childSize at 0, so children measure to nothing
     * until a size is set.
     */
    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArcLayout, 0, 0);
			// 1: start angle, 2: end angle, 0: child size
			startAngle = a.getFloat(1, 0.0f);
			endAngle = a.getFloat(2, 180.0f);
			childSize = a.getDimensionPixelSize(0, 0);
			// A negative dimension is clamped to 0, the same floor setChildSize keeps.
			childSize = Math.max(childSize, 0);
			
			a.recycle();
		}
    }

	// Helpers
	
	/**
	 * 计算弧形半径
	 */
	private static int computeArcRadius(final float arcAngle, final int childCount, 
			final int childSize, final int spacing, final int minRadius) {
		// With zero or one child there is no gap between neighbours to size, and the formula below
		// would divide by zero.
		if (childCount < 2) {
			return minRadius;
		}
		
		// We want: sin(pi * arcAngle / (childCount - 1) / 360) = (childSize + spacing) / (2.0f * arcRadius)
		final int arcRadius = (int) ((childSize + spacing) / 2.0f / Math.sin(Math.toRadians(arcAngle / (childCount - 1) / 2.0f)));
		return Math.max(arcRadius, minRadius);
	}
	
	private static Rect computeChildBounds(final int parentWidth, final int parentHeight,
			                               final int arcRadius, final float angle, final int childSize) {
		// Because screen y grows downward, angles from 180 to 360 put the child above the anchor
		// and angles from 0 to 180 put it below.
		final double childCenterX = parentWidth + arcRadius * Math.cos(Math.toRadians(angle));
		final double childCenterY = parentHeight + arcRadius * Math.sin(Math.toRadians(angle));		
		return new Rect((int) (childCenterX - childSize / 2.0f),
			            (int) (childCenterY - childSize / 2.0f),
		                (int) (childCenterX + childSize / 2.0f),
		                (int) (childCenterY + childSize / 2.0f));
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// The minimum radius is 150dp in pixels, so a few children or a narrow span never sit
    	// closer than that.
    	arcRadius = computeArcRadius(Math.abs(endAngle - startAngle), getChildCount(), childSize, spacing, DisplayUtils.dpToPx(150.0f));
    	
    	int wantSize = 2 * arcRadius + childSize + spacing + 2 * padding;

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// Any other value is replaced, so the measured square always has the display width as its
		// side, whatever the arc needs.
		if(wantSize != dm.widthPixels){ // 全屏宽度
			wantSize = dm.widthPixels;
		}

		setMeasuredDimension(wantSize, wantSize);
    	
    	for (int i = 0, childCount = getChildCount(); i < childCount; i++) {    		
    		// Every child is forced to exactly childSize in both directions, whatever its layout
    		// params say.
    		getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY), 
    				              MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY));
    	}
    }
    
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
    	// The anchor is the middle of the bottom edge of this view.
    	final int parentWidth = getWidth() / 2;
    	final int parentHeight = getHeight();
    	
    	// Collapsed children all share the anchor center, stacked so that the last child is drawn
    	// on top.
    	final int radius = expanded ? arcRadius : 0;

    	final int childCount = getChildCount();
    	final float angleDelta = (endAngle - startAngle) / (childCount - 1);
    	
    	float angle = startAngle;
        for (int i = 0; i < childCount; i++) {
        	final Rect bounds = computeChildBounds(parentWidth, parentHeight, radius, angle, childSize);
        	angle += angleDelta;
        	
            getChildAt(i).layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }
    
    private static long computeDelay(final int childCount, final boolean expanded, 
    		                         final int childIndex, final float delayIncrement, 
    		                         final long animationDuration, final Interpolator interpolator) {
    	// Example: 300 ms and 4 collapsing children with AccelerateInterpolator give delay 30 and
    	// total 120. Child 0 mirrors to 3, so its offset is 90, the fraction is 0.75, squared it
    	// is 0.5625, and the result is 67 ms.
    	final float delay = animationDuration * delayIncrement;
    	final long startOffset = (long) (mirrorIndex(expanded, childCount, childIndex) * delay);
    	
    	final float totalDelay = delay * childCount;
    	return (long) (totalDelay * interpolator.getInterpolation(startOffset / totalDelay));
    }
    
    private static int mirrorIndex(final boolean expanded, final int childCount, final int childIndex) {
    	// While expanded, meaning the children are about to collapse, the order reverses so that
    	// the last child moves first.
    	return expanded ? childCount - 1 - childIndex : childIndex;
    }    

    private static Animation createFadeTranslateAnimation(final float fromX, final float toX, final float fromY, final float toY, 
            final long startOffset, final long animationDuration, final Interpolator interpolator) {
    	final AnimationSet animationSet = new AnimationSet(false);
    	// Fill-after keeps the child drawn at its end position until finishAnimations clears the
    	// animation and a layout moves it there.
    	animationSet.setFillAfter(true);

    	// Both angles are 0, so this only translates, after the per-child offset.
    	final Animation translateAnimation = new RotateTranslateAnimation(0.0f, toX, 0.0f, toY, 0, 0);
    	translateAnimation.setStartOffset(startOffset);
    	translateAnimation.setDuration(animationDuration);
    	translateAnimation.setInterpolator(interpolator);
    	translateAnimation.setFillAfter(true);

    	animationSet.addAnimation(translateAnimation);

    	// The fade has no start offset, so each child begins fading in at once while its move may
    	// still wait.
    	final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
    	alphaAnimation.setDuration(animationDuration);
    	alphaAnimation.setFillAfter(true);

    	animationSet.addAnimation(alphaAnimation);

    	return animationSet;
    }
    
    private static Animation createSpinTranslateAnimation(final float fromX, final float toX, final float fromY, final float toY, 
            final long startOffset, final long animationDuration, final Interpolator interpolator) {
    	final AnimationSet animationSet = new AnimationSet(false);
    	animationSet.setFillAfter(true);

    	// The first half of the duration rotates in place and the second half moves; both follow
    	// the per-child offset.
    	final long rotateDuration = animationDuration / 2;

    	// The pivot at half the width and 0.325 of the height matches the one
    	// RotateTranslateAnimation uses.
    	final RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 120.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.325f);
    	rotateAnimation.setStartOffset(startOffset);
    	rotateAnimation.setDuration(rotateDuration);
    	rotateAnimation.setInterpolator(new LinearInterpolator());
    	rotateAnimation.setFillAfter(true);

    	animationSet.addAnimation(rotateAnimation);

    	final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, toX, 0.0f, toY);
    	translateAnimation.setStartOffset(startOffset + rotateDuration);
    	translateAnimation.setDuration(animationDuration - rotateDuration);
    	translateAnimation.setInterpolator(interpolator);
    	translateAnimation.setFillAfter(true);

    	animationSet.addAnimation(translateAnimation);

    	return animationSet;
    }
    
    private void animateChild(final View child, final int childIndex, final long animationDuration) {
    	final boolean expanded = this.expanded;

        final int parentWidth = getWidth() / 2;
    	final int parentHeight = getHeight();
    	
    	// The target is the opposite state, because toggle flips expanded only after these
    	// animations are set up.
    	final int radius = expanded ? 0 : arcRadius;

    	final int childCount = getChildCount();
    	final float angleDelta = childCount > 1 ? (endAngle - startAngle) / (childCount - 1) : 0.0f;

    	final float angle = startAngle + childIndex * angleDelta;
    	final Rect bounds = computeChildBounds(parentWidth, parentHeight, radius, angle, childSize);
    	    	
    	// The offsets are relative to the current layout position, since view animations translate
    	// from where the view already is.
    	final float toX = bounds.left - child.getLeft();
    	final float toY = bounds.top - child.getTop();

    	Interpolator interpolator;
    	// Collapsing accelerates into the anchor; expanding overshoots the arc with tension 1.5
    	// before it settles.
    	if (expanded) {
    		interpolator = new AccelerateInterpolator();
    	} else {
    		interpolator = new OvershootInterpolator(1.5f);
    	}
    	
    	final float delayIncrement = 0.1f;
    	final long startOffset = computeDelay(childCount, expanded, childIndex, delayIncrement, animationDuration, interpolator);

        final Animation translateAnimation;
        if (expanded) {
        	translateAnimation = createSpinTranslateAnimation(0.0f, toX, 0.0f, toY, startOffset, animationDuration, interpolator);
        } else {
        	translateAnimation = createFadeTranslateAnimation(0.0f, toX, 0.0f, toY, startOffset, animationDuration, interpolator);
        }
		// Only the child with the highest mirrored index gets a listener that finishes the whole
		// toggle.
		Animation.AnimationListener animationListener = new ArcLayoutAnimationListener(this,
				mirrorIndex(expanded, childCount, childIndex) == childCount - 1);
        translateAnimation.setAnimationListener(animationListener);
        
        child.setAnimation(translateAnimation);
        
        // Posted once per child; each run starts its own fade over all children.
        postDelayed(new LayoutFadeRunnable(this), 5);
    }
    
    public boolean isAnimationsFinished() {
		return animationsFinished;
	}
    
    // Public API
    
    public void setAngles(final float startAngle, final float endAngle) {
    	// A layout is requested only when an angle actually changes.
    	if (this.startAngle != startAngle || this.endAngle != endAngle) {
    		this.startAngle = startAngle;
    		this.endAngle = endAngle;
    		requestLayout();
    	}
    }
    
    public void setChildSize(final int childSize) {
    	if (this.childSize != childSize && childSize >= 0) {
    		this.childSize = childSize;
    		requestLayout();
    	}
    }
    
    public int getChildSize() {
    	return childSize;
    }
    
    /**
     * With showAnimation false, expanded flips and the view is only invalidated; this method
     * requests no layout.
     */
    public void toggle(final boolean showAnimation) {
    	if (showAnimation) {
	        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
	        	animateChild(getChildAt(i), i, 300);
	        }
    	}

        expanded = !expanded;

        invalidate();
    }
    
    /**
     * Clearing the animations drops the fill-after transforms, and requestLayout lets onLayout
     * place the children for the new expanded value.
     */
    final void finishAnimations() {
    	for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
    		getChildAt(i).clearAnimation();
    	}

    	animationsFinished = true;

    	requestLayout();
    }
}
