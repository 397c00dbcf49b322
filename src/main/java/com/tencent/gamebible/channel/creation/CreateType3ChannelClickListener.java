/*
 * Opens channel creation with type 3, then finishes the type-selection screen so it is no longer
 * in the back stack.
 */
package com.tencent.gamebible.channel.creation;

import android.view.View;

class CreateType3ChannelClickListener implements View.OnClickListener {
    CreateType3ChannelClickListener(SelectCreationTypeActivity pActivity) {
        activity = pActivity;
    }

    final SelectCreationTypeActivity activity;

    @Override
    public void onClick(View v) {
        CreateChannelActivity.start(activity, 3);
        activity.finish();
    }
}
