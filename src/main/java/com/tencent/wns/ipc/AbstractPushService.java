/*
 * Android service base class that takes push deliveries as start intents and hands them to
 * subclass hooks. onStartCommand ignores intents whose action is not pushAction, then reads the
 * push.type extra. Type 1 unpacks PushMessage objects and calls onPushMessages when at least one
 * exists. Type 3 passes the push.data string and the push.expired flag to onPushData, which does
 * nothing unless overridden. Any other type is ignored.
 */
package com.tencent.wns.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.tencent.base.AppContext;

import unnamed.PushMessage;

public abstract class AbstractPushService extends Service {

    public abstract boolean onPushMessages(PushMessage[] messages);

    public void onPushData(String data, boolean tokenDown) {

    }

    /**
     * Built from the process name when the class loads, so each process only reacts to the action
     * carrying its own name.
     */
    public static String pushAction = String.format("wns.push.to.%s", AppContext.getProcessName());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null && pushAction.equals(intent.getAction())) {
            try {
                int pushType = intent.getIntExtra("push.type", 0);
                if(pushType == 1) {
                    PushMessage[] messages = PushMessage.fromIntent(intent);
                    if(messages != null && messages.length > 0)
                        onPushMessages(messages);
                } else if(pushType == 3) {
                    boolean isExpired = intent.getBooleanExtra("push.expired", false);
                    onPushData(intent.getStringExtra("push.data"), isExpired);
                }
            } catch(Throwable e) {
                Log.e("AbstractPushService", "failed to handle push intent", e);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
