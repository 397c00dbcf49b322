/*
 * In the main process only, a screen-off broadcast moves the delegate to background unless it is
 * already there. Other actions, including screen-on, do nothing.
 */
package com.tencent.component.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.component.utils.ProcessUtil;

class ScreenReceiver extends BroadcastReceiver{

    final BaseApplicationDelegate delegate;

    ScreenReceiver(BaseApplicationDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!ProcessUtil.checkMainProcess(context)) {
            return;
        }

        if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            if (delegate.isBackground()) {
                return;
            }
            delegate.applicationEnterBackground();
        }
    }
}
