/*
 * Posted 200 ms after each open-state change, it asks the grid's adapter, if one is set, to redraw
 * its items, and logs the grid's height and bounds.
 */
package com.tencent.gamebible.picture.view;

import android.widget.BaseAdapter;

import unnamed.Logger2;

class GridRefreshTask implements Runnable {

	final PictureDragHandler owner;
	GridRefreshTask(PictureDragHandler owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if(owner.gridView.getAdapter() != null){
			((BaseAdapter)owner.gridView.getAdapter()).notifyDataSetChanged();
			Logger2.log("GridView.height=",owner.gridView.getHeight()
					, "top:",owner.gridView.getTop()
					, "bottom:",owner.gridView.getBottom());
		 }
		
	}

}
