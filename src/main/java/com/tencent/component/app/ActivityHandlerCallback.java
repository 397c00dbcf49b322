/*
 * Passes main-looper Handler messages to the owning BaseActivity's onHandleMessage. Null messages,
 * and any message that arrives once the activity is finishing, are reported as unhandled.
 */
package com.tencent.component.app;

import android.os.Handler;
import android.os.Message;

class ActivityHandlerCallback implements Handler.Callback {

    final BaseActivity activity;

    ActivityHandlerCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg != null && !activity.isFinishing()) {
            return activity.onHandleMessage(msg);
        }
        return false;
    }
}
