/*
 * Removes one picture from the feedback activity's image list when its delete action is tapped,
 * then pushes the shortened list back into the grid adapter.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final FeedBackActivity activity;
    final int position;

    DeleteClickListener(FeedBackActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.imgList.remove(position);
        activity.imgAdapter.setItems(activity.imgList);
    }
}
