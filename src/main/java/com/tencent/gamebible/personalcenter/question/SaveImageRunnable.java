/*
 * Copies the shared question image into a folder under the device's DCIM directory, naming the
 * copy after the question id, and then asks the media scanner to index the copy. It runs on a
 * background thread started by ShareClickListener and reads imageUrl and questionId from the share
 * activity.
 */
package com.tencent.gamebible.personalcenter.question;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tencent.component.utils.FileUtils;
import com.tencent.gamebible.R;

import java.io.File;
import java.io.IOException;

import unnamed.LegacyLog;

class SaveImageRunnable implements Runnable {

    final ShareClickListener listener;

    SaveImageRunnable(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        StringBuffer buffer = new StringBuffer();
        // The target is external storage/DCIM/folder from a string resource/questionId.jpg, so
        // sharing the same question again writes to the same file name.
        buffer.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator).append("DCIM").append(File.separator)
                .append(this.listener.activity.getString(R.string.ef)).append(File.separator)
                .append(this.listener.activity.questionId).append(".jpg");
        try {
            // imageUrl is used as a local file path here, not fetched as a URL.
            FileUtils.copy(new File(this.listener.activity.imageUrl), new File(buffer.toString()));
            // The scan broadcast is sent only after the copy returns without an IOException.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(buffer.toString()));
            intent.setData(uri);
            this.listener.activity.sendBroadcast(intent);
        } catch (IOException e) {
            // Only IOException is caught and logged; the activity is not told that the copy
            // failed.
            LegacyLog.errorWithThrowable(ShareWrongQuestionActivity.TAG,
                    e.getMessage(), e);
        }
    }
}
