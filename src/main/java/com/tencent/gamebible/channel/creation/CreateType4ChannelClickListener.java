/*
 * Opens channel creation with type 4, then finishes the type-selection screen so it is no longer
 * in the back stack.
 */
package com.tencent.gamebible.channel.creation;

import android.view.View;

class CreateType4ChannelClickListener implements View.OnClickListener {
    CreateType4ChannelClickListener(SelectCreationTypeActivity pActivity) {
        activity = pActivity;
    }

    final SelectCreationTypeActivity activity;

    @Override
    public void onClick(View v) {
        CreateChannelActivity.start(activity, 4);
        activity.finish();
    }
}
