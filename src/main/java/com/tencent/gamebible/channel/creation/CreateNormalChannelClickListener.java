/*
 * Opens channel creation with type 0, then finishes the type-selection screen so it is no longer
 * in the back stack.
 */
package com.tencent.gamebible.channel.creation;

import android.view.View;

class CreateNormalChannelClickListener implements View.OnClickListener {
    CreateNormalChannelClickListener(SelectCreationTypeActivity pActivity) {
        activity = pActivity;
    }

    final SelectCreationTypeActivity activity;

    @Override
    public void onClick(View v) {
        CreateChannelActivity.start(activity, 0);
        activity.finish();
    }
}
