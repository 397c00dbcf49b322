/*
 * Launches the camera to write a photo into a new disk-cache file and returns that file's path to
 * the caller. onCreate picks the file and starts the camera only once, and the path survives
 * recreation through the saved instance state. finish attaches the path with RESULT_OK only when
 * the camera reported success; any other exit returns without data.
 */
package com.tencent.gamebible.picture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.channel.CameraPermissionHelper;

import java.io.File;
import java.util.UUID;

import unnamed.DiskCache;

/**
 * 照相页面
 */
public class CaptureImageActivity extends CommonControlActivity {
    private String capturePath = null;
    private boolean captureSucceeded = false;

    /**
     * Activity contexts get a result for requestCode and no transition animation. Other contexts
     * need FLAG_ACTIVITY_NEW_TASK and get no result back.
     */
    public static final void start(Context context, int requestCode) {
        Intent intent = new Intent(context, CaptureImageActivity.class);
        if (context instanceof  Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static final void start(Fragment frag, int requestCode) {
        Intent intent = new Intent(frag.getActivity(), CaptureImageActivity.class);
        frag.startActivityForResult(intent, requestCode);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved path is restored, and a non-null path also stops the camera
        // from being launched a second time below.
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString("capture_path");
        }

        if (capturePath == null) {
            // A random UUID name gives each capture its own cache file; a null file is treated as
            // storage being unavailable and closes the page.
            File picFile = DiskCache.getInstance(this.getApplicationContext()).getFile(UUID.randomUUID().toString(), true);
            if (picFile != null) {
                capturePath = picFile.getAbsolutePath();
                try {
                    // Request code 11 is what onActivityResult matches to detect the camera's
                    // return.
                    CameraPermissionHelper.openCamera(this, picFile, 11);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    showToast("无法启动相机");
                    finish();
                }
            } else {
                showToast("SD卡不可用");
                finish();
            }
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("capture_path", capturePath);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (11 == requestCode) {
            // Any camera result closes the page, but only RESULT_OK marks the capture as
            // successful.
            captureSucceeded = resultCode == Activity.RESULT_OK;
            finish();
        }
    }

    public void finish() {
        // Without success the default result is left in place, so the caller receives no
        // capture_path.
        if (captureSucceeded) {
            String path = capturePath;
            Intent data = new Intent();
            data.putExtra("capture_path", path);
            setResult(Activity.RESULT_OK, data);
        }
        super.finish();
    }
}
