/*
 * Fills each list row with a game's icon, introduction and name. The follow button is shown only
 * when the owning fragment's mode is 0, and its state and clicks are then handled by that
 * fragment.
 */
package com.tencent.gamebible.game.category;

import android.content.Context;
import android.view.View;

import com.tencent.gamebible.jce.GameBible.TGameBriefInfo;

class CategoryGameListAdapter extends GameListAdapter<TGameBriefInfo> {

	final GameListFragment owner;

	CategoryGameListAdapter(GameListFragment fragment, Context context) {
		super(context);
		this.owner = fragment;
	}

	@Override
	public void bindItem(GameListAdapterViewHolder holder, int position) {
		TGameBriefInfo gameInfo = getItem(position);
		holder.gameIcon.loadImage(gameInfo.icon);
		holder.gameBrief.setText(gameInfo.introduce);
		holder.gameName.setText(gameInfo.gameName);
		if (owner.mode == 0) {
			owner.updateFocusButton(gameInfo, holder.focusBtn);
			holder.focusBtn.setOnClickListener(owner);
			holder.focusBtn.setVisibility(View.VISIBLE);
		} else {
			holder.focusBtn.setVisibility(View.GONE);
		}
		// The tag is set in both modes, so a click handler can always read the row's game back
		// from the button.
		holder.focusBtn.setTag(gameInfo);
	}
}
