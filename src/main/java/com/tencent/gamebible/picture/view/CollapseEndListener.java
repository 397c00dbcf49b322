/*
 * Runs when the collapse animation ends, shrinking the owner's container back to its closed layout
 * height through applyOpenState(false).
 */
package com.tencent.gamebible.picture.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CollapseEndListener extends AnimatorListenerAdapter {

	final PictureDragHandler owner;
	
	CollapseEndListener(PictureDragHandler owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		owner.applyOpenState(false);
	}

}
