/*
 * Shared by the adapter's rows: a click reads the LabelInfo kept under tag key 2 and opens game
 * detail for its game id from the adapter's activity.
 */
package com.tencent.gamebible.personalcenter.label;

import android.app.Activity;
import android.view.View;

import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

/**
 * Opens game detail for the row's label, read from the row's tag key 2.
 */
class FollowedGameTagClickListener implements View.OnClickListener {
    final FollowedGameTagAdapter adapter;

    FollowedGameTagClickListener(FollowedGameTagAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Object item = ViewTagUtils.getTag(view, 2);
        Activity activity = adapter.getActivity();
        // Does nothing when the tag is missing or not a LabelInfo, or when the adapter has no
        // activity.
        if (item instanceof LabelInfo && activity != null) {
            GameDetailActivity.start(activity, ((LabelInfo) item).gameId);
        }
    }
}
