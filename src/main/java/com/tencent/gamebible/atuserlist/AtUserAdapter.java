/*
 * List adapter for the user rows. Each new row holder is a VHImpl, created as an inner instance of
 * the controller so it can read the controller's search text.
 */
package com.tencent.gamebible.atuserlist;

import android.content.Context;

import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.pictext.ViewHolderAdapter;

class AtUserAdapter extends ViewHolderAdapter<SimpleUserInfo> {

    final SelectAtUserViewController controller;


    AtUserAdapter(SelectAtUserViewController controller, Context context, int layout) {
        super(context, layout);
        this.controller = controller;
    }


    @Override
    protected ViewHolder<SimpleUserInfo> newViewHolder() {
        return this.controller.new VHImpl();
    }
}
