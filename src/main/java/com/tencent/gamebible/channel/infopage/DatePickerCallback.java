/*
 * Handles cancellation of the date picker by turning the activity's clock switch back off.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.gamebible.channel.infopage.dialog.DatePickerDalog;

class DatePickerCallback implements DatePickerDalog.OnCancelListener {
    final ChannelInfoActivity activity;

    DatePickerCallback(ChannelInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Set before the switch is unchecked, so the flag is already true when any listener fired
        // by setChecked runs.
        activity.skipClockOff = true;
        activity.mClockSwitchBtn.setChecked(false);
    }
}
