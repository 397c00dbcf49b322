/*
 * Opens the single-category game list for the category stored in the tapped view's tag. Views
 * bound without a tag are ignored.
 */
package com.tencent.gamebible.game.gamedetail;

import android.view.View;

import com.tencent.gamebible.game.category.SingleCategoryGameActivity;
import com.tencent.gamebible.jce.GameProto.TCategoryInfo;

class CategoryClickListener implements View.OnClickListener {

    final GameDocActivity activity;

    CategoryClickListener(GameDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a TCategoryInfo or null; any other tag object makes this cast throw.
        TCategoryInfo tag = (TCategoryInfo) v.getTag();
        if (null != tag) {
            SingleCategoryGameActivity.start(activity, tag.iCategoryId, tag.sCategoryName);
        }
    }
}
