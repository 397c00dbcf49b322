/*
 * For each frame of the expand animation, scrolls the owner's container to the animated integer
 * offset and updates the photo background alpha, just as the collapse frame listener does.
 */
package com.tencent.gamebible.picture.view;

import android.animation.ValueAnimator;

class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final PictureDragHandler owner;
	
	ScrollUpdateListener(PictureDragHandler owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int val = (Integer) animation.getAnimatedValue();
		owner.container.scrollTo(0, val);
		owner.updateBackgroundAlpha(val);
	}

}
