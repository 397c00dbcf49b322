/*
 * ViewHolderAdapter over TalentUserInfo that creates each row holder as an inner VHImpl of the
 * controller. This lets the holders reach the controller's host activity and its login flow.
 */
package com.tencent.gamebible.master;

import android.content.Context;

import com.tencent.gamebible.jce.GameProto.TalentUserInfo;
import com.tencent.gamebible.pictext.ViewHolderAdapter;

class TalentAdapter extends ViewHolderAdapter<TalentUserInfo> {
	final TalentListViewController controller;

	TalentAdapter(TalentListViewController controller, Context context, int resId) {
        super(context, resId);
        this.controller = controller;
	}

	@Override
	protected ViewHolder newViewHolder() {
		// controller.new is required because VHImpl is a non-static inner class of the controller.
		return controller.new VHImpl();
	}

}
