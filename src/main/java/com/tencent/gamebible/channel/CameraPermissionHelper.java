/*
 * Asks for a permission through PermissionUtils with a CameraPermissionCallback built from the
 * file, activity and request code. If that request is not made and the camera permission is not
 * held, it shows a dialog whose positive button opens the system permission settings.
 */
package com.tencent.gamebible.channel;

import android.Manifest;
import android.app.Activity;

import com.tencent.component.PermissionUtils;
import com.tencent.gamebible.app.base.dialog.MessageDialog;

import java.io.File;

public class CameraPermissionHelper {

    public static void openCamera(final Activity activity, final File file, final int requestCode) {
        // The dialog needs both checks to fail. If requestPermission returns true, or the camera
        // permission is already granted, no dialog appears.
        if (!PermissionUtils.requestPermission(activity, new CameraPermissionCallback(file, activity, requestCode))
                && !PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
            new MessageDialog.Builder(activity)
                    .setMessage("没有权限启动相机,可以在设置里面开启权限。")
                    .setNegativeButton("算了", null)
                    .setPositiveButton("去设置", new OpenSettingsListener(activity))
                    .show();
        }
    }
}
