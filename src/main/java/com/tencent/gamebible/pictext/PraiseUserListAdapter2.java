/*
 * ViewHolderAdapter for the praiser list whose holders are instances of the controller's inner
 * VHImpl class.
 */
package com.tencent.gamebible.pictext;

import android.content.Context;

class PraiseUserListAdapter2 extends ViewHolderAdapter {
    final PraiseUserListViewController controller;

    PraiseUserListAdapter2(PraiseUserListViewController controller, Context context, int listItemId) {
        super(context, listItemId);
        this.controller = controller;
    }

    @Override
    protected ViewHolder newViewHolder() {
        // Creating the holder as an inner instance binds it to this controller, which handlers
        // such as PraiserAvatarClickListener reach through it.
        return controller.new VHImpl();
    }
}
