/*
 * Ends a failed card photo upload on the UI thread: it shows a failure toast and dismisses the
 * loading state, and no registration request is sent.
 */
package com.tencent.gamebible.live;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.app.base.CommonControlActivity;

class UploadFailRunnable implements Runnable {
    final UploadCallback callback;

    UploadFailRunnable(UploadCallback uploadCallback) {
        this.callback = uploadCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        DisplayUtils.showToast("上传照片失败");
        if (this.callback.activity instanceof CommonControlActivity) {
            ((CommonControlActivity) this.callback.activity).dismissLoading();
        }
    }
}
