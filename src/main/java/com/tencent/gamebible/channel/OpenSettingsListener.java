/*
 * Dialog button handler that opens the app's permission settings screen for the given activity.
 */
package com.tencent.gamebible.channel;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.component.PermissionUtils;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.openPermissionSettings(activity);
    }
}
