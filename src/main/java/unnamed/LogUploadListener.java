/*
 * Turns the upload task's listener events into a single success-or-failure callback: a result
 * reports true, an error reports false, and progress and state changes are ignored.
 */
package unnamed;

import com.tencent.component.task.Task;
import com.tencent.component.task.TaskListener;

final class LogUploadListener implements TaskListener {
    private final LogUploader.UploadCallback mCallback;

    LogUploadListener(LogUploader.UploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onProgress(Task task, float progress) {

    }

    @Override
    public void onResult(Task task, Object result) {
        // A null callback is allowed, and the outcome is then dropped.
        if (mCallback != null) {
            mCallback.onResult(true);
        }
    }

    @Override
    public void onError(Task task, int error, String errMsg) {
        if (mCallback != null) {
            mCallback.onResult(false);
        }
    }

    @Override
    public void onStateChanged(Task task, int status) {

    }
}
