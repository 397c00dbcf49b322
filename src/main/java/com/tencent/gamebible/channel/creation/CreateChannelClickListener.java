/*
 * Submit handler for the create-channel form. Once checkInput passes, it copies the form fields
 * into a CreateChannelInfo, shows loading and hands the info to the channel model's createChannel
 * with the activity's gameCallback.
 */
package com.tencent.gamebible.channel.creation;

import android.view.View;

class CreateChannelClickListener implements View.OnClickListener {

    final CreateChannelActivity activity;

    CreateChannelClickListener(CreateChannelActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkInput()) {
            CreateChannelInfo createInfo = new CreateChannelInfo();
            createInfo.title = activity.nameEditText.getText().toString();
            createInfo.subtitle = activity.descEditText.getText().toString();
            createInfo.punchUnit = activity.unitEditText.getText().toString();
            createInfo.iconUrl = activity.selectedIcon.iconUrl;
            createInfo.contentType = activity.contentType;
            // The digit upper limit is read only when content type is 3; for other types this line
            // never sets it.
            if (activity.contentType == 3) {
                createInfo.punchDigitUpperLimit =
                        CreateChannelActivity.parseIntOrZero(activity.limitEditText.getText().toString());
            }

            activity.showLoading();
            // The sentinel -2147483648 (Integer.MIN_VALUE widened to long) selects channelType 2
            // and leaves gameId unset. Any other id selects type 1 and copies the id.
            if (activity.selectedGame.gameId == -2147483648L) {
                createInfo.channelType = 2;
            } else {
                createInfo.channelType = 1;
                createInfo.gameId = activity.selectedGame.gameId;
            }
            activity.channelModel.createChannel(createInfo, activity.gameCallback);
        }
    }
}
