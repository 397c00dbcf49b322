/*
 * When the icon dialog reports a choice, it dismisses whatever gameInfoRequest holds, if anything,
 * and makes that icon the activity's selected icon.
 */
package com.tencent.gamebible.channel.creation;

class IconSelectListener implements SelectChannelIconDialog.OnIconSelectedListener {

    final CreateChannelActivity activity;

    IconSelectListener(CreateChannelActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onIconSelected(ChannelIcon icon) {
        if (activity.gameInfoRequest != null) {
            activity.gameInfoRequest.dismiss();
        }
        activity.setSelectedIcon(icon);
    }
}
