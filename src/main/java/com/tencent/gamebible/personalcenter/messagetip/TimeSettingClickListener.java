/*
 * Applies a time range picked in the action sheet to the activity's shared configInfo and sends
 * it.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.view.View;

import com.tencent.gamebible.R;

class TimeSettingClickListener implements View.OnClickListener {
    final MessageTipActivity activity;
    final String timeDesc;

    TimeSettingClickListener(MessageTipActivity activity, String timeDesc) {
        this.activity = activity;
        this.timeDesc = timeDesc;
    }

    @Override
    public void onClick(View v) {
        // The R.string.e9 choice means hours 0 to 24 and turns the message switch off; any other
        // label means 22 to 8.
        if (timeDesc.equals(activity.getString(R.string.e9))) {
            activity.configInfo.startHour = 0;
            activity.configInfo.endHour = 24;
            activity.switchButtonMessage.setChecked(false);
        } else {
            activity.configInfo.startHour = 22;
            activity.configInfo.endHour = 8;
        }
        // Tagged after the switch change above, since that change can run onCheckedChanged, which
        // tags MessageTip and sends its own request.
        activity.configInfo.setRequestType = MessageTipActivity.ConfigType.UnexcuseTimeSetting;
        // Skipped when the label is already shown; the old text is saved before being replaced so
        // a failed request can restore it.
        if (!activity.timeTextView.getText().toString().equals(timeDesc)) {
            activity.pushConfigManager.setPushConfig(activity.configInfo, activity.requestCallback);
        }
        activity.previousTimeDesc = activity.timeTextView.getText().toString();
        activity.timeTextView.setText(timeDesc);

    }
}
