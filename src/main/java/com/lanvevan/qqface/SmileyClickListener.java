/*
 * Adapts grid cell clicks to the compound view's face listener. A face click is turned into that
 * face's text plus a drawable sized for display, and a blank cell click is reported as a delete.
 * Nothing happens while no face listener is set.
 */
package com.lanvevan.qqface;

import android.graphics.drawable.Drawable;

class SmileyClickListener implements QQFaceGridView.OnCellClickListener
{
	/*
	 *  此处定义一个listener专用于监听表情点击
	 */
	
	final QQFaceCompoundView compoundView;
	SmileyClickListener(QQFaceCompoundView compoundView)
	{
		this.compoundView = compoundView;
	}
	
	@Override
	public void onFaceCellClicked(int faceIndex)
	{
		if (this.compoundView.faceClickListener != null)
		{
			// The face listener fires only when both the text and the drawable exist for this
			// index. Otherwise the click is dropped with no callback.
			String faceText = FaceUtils.getFaceText(compoundView.getContext(), faceIndex);
			if (faceText != null)
			{
				Drawable face = FaceUtils.getFaceDrawable(compoundView.getContext(), faceIndex);
				if (face != null)
				{
					int size  = FaceUtils.getFaceSize(compoundView.getContext());
					// Gives the drawable square bounds of the configured face size, since a
					// drawable with empty bounds draws nothing and EmojiImageSpan measures and
					// positions itself from its bounds.
					face.setBounds(0, 0,size, size);
					this.compoundView.faceClickListener.onFaceSelected(faceIndex, faceText, face);
				}
			}
		}
	}

	@Override
	public void onBlankCellClicked()
	{
		if (this.compoundView.faceClickListener != null)
		{
			this.compoundView.faceClickListener.onDeleteClicked();
		}
	}
	
}
