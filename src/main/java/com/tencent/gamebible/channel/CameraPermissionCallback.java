package com.tencent.gamebible.channel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.component.PermissionUtils;

import java.io.File;

/**
 * Once the camera may be used, opens the system camera to write its picture into the given file;
 * the result comes back to the activity with the request code.
 */
class CameraPermissionCallback implements PermissionUtils.PermissionCallback {
    final File file;
    final Activity activity;
    final int requestCode;

    CameraPermissionCallback(File file, Activity activity, int requestCode) {
        this.file = file;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }
}
