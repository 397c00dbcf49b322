/*
 * Turns grid item clicks into cell callbacks: the holder tagged on the clicked view decides
 * whether a face index or a blank cell is reported. Clicks are ignored while the grid view has no
 * cell listener.
 */
package com.lanvevan.qqface;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener
{
	/*
	 * 此处定义一个listener专用于监听表情cell点击
	 */
	
	final QQFaceGridView gridView;
	
	GridItemClickListener(QQFaceGridView gridView)
	{
		this.gridView = gridView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		if (this.gridView.cellClickListener != null)
		{
			// The clicked view's tag must be a CellHolder. Any other type makes this cast throw,
			// and a null tag makes the next line throw.
			QQFaceGridView.GridAdapter.CellHolder holder = (QQFaceGridView.GridAdapter.CellHolder) v.getTag();
			// A negative faceIndex marks a blank cell. Zero and above are reported as faces.
			if (holder.faceIndex >= 0) 
				this.gridView.cellClickListener.onFaceCellClicked(holder.faceIndex);
			else 
				this.gridView.cellClickListener.onBlankCellClicked();
		}
	}

}
