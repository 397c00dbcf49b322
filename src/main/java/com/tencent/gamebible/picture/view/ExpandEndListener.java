/*
 * Runs when the expand animation ends, keeping the owner's container at its expanded layout height
 * through applyOpenState(true).
 */
package com.tencent.gamebible.picture.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExpandEndListener extends AnimatorListenerAdapter {

	final PictureDragHandler owner;
	
	ExpandEndListener(PictureDragHandler owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		owner.applyOpenState(true);
	}
}
