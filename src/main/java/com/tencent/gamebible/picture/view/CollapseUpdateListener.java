/*
 * For each frame of the collapse animation, scrolls the owner's container to the animated integer
 * offset and sets the photo background alpha to match it.
 */
package com.tencent.gamebible.picture.view;

import android.animation.ValueAnimator;

class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	
	final PictureDragHandler owner;
	
	CollapseUpdateListener(PictureDragHandler owner)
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
