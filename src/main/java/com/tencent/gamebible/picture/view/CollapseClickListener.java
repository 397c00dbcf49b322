/*
 * Collapses the owning PictureDragHandler's picture whenever the view it is registered on is
 * clicked.
 */
package com.tencent.gamebible.picture.view;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {

	final PictureDragHandler owner;
	CollapseClickListener (PictureDragHandler owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.collapse();
	}

}
