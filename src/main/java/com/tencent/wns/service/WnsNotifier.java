/*
 * Sends notifications from the service to the app in two ways. Numbered events go through a
 * Messenger that must be registered with setMessenger first; until then every sendEvent returns
 * false. Push payloads go out as intents with the package-specific PUSH_ACTION. sendPushEvents
 * also sends the intent locally and starts a service with it, while sendPushData only broadcasts.
 */
package com.tencent.wns.service;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.tencent.base.AppContext;

import java.io.Serializable;

import unnamed.PushMessage;
import unnamed.LogDispatcher;

public class WnsNotifier {

    /**
     * Embedding the package name keeps each app's push action distinct, and setPackage below
     * limits delivery to that package.
     */
    public static final String PUSH_ACTION =
            String.format("wns.push.to.%s", AppContext.getPackageName());

    /**
     * Stays null until setMessenger is called. sendEvent reads it on every call.
     */
    private static Messenger messenger = null;

    public final static boolean sendEvent(int event) {
        return sendEvent(event, 0);
    }

    public final static boolean sendEvent(int event, int arg1) {
        return sendEvent(event, arg1, null);
    }

    public final static boolean sendEvent(int event, int arg1, Object obj) {
        return sendEvent(event, arg1, obj, null);
    }

    /**
     * The shorter overloads fill in 0 for arg1 and null for obj and ext.
     */
    public static boolean sendEvent(int event, int arg1, Object obj, String ext) {
        Messenger mng = getMessenger();
        if (mng != null) {
            return send(mng, event, arg1, obj, ext);
        }
        LogDispatcher.info("WnsNotify",
                "sendEvent messenger is null , event=" + event + ",arg1=" + arg1 + "obj=" + obj + ",ext=" + ext);
        return false;
    }

    private static boolean send(Messenger mng, int event, int arg1, Object obj, String ext) {
        boolean bRes = false;

        Message msg = Message.obtain();
        msg.what = event;
        msg.arg1 = arg1;
        // The order of these checks matters because String, Integer and Long are all Serializable.
        // A String goes into the bundle, an Integer into arg2, a Long into the bundle as a long,
        // and any other Serializable into the bundle in serialized form. Other objects are dropped
        // without a message.
        if (obj != null)
        {
            if (obj instanceof String) {
                msg.getData().putString("event.extra", obj.toString());
            } else if (obj instanceof Integer) {
                msg.arg2 = ((Integer) obj).intValue();
            } else if (obj instanceof Long) {
                msg.getData().putLong("event.extra", ((Long) obj).longValue());
            } else if (obj instanceof Serializable) {
                msg.getData().putSerializable("event.extra", (Serializable) obj);
            }
        }

        // ext goes under its own key, so it can travel alongside a String or Long extra without
        // overwriting it.
        if (ext != null) {
            msg.getData().putString("event.extra2", ext);
        }

        try
        {
            // Only a RemoteException is caught here, and it makes the method return false.
            mng.send(msg);
            bRes = true;
        } catch (RemoteException e)
        {
            LogDispatcher.warnWithThrowable("WnsNotify", "sendEvent failed", e);
        }
        return bRes;
    }

    public static void sendPushEvents(PushMessage[] msgs) {
        Intent intent = new Intent(PUSH_ACTION);
        // Limits the broadcast and the service start to this app's own package.
        intent.setPackage(AppContext.getPackageName());

        PushMessage.putToIntent(intent, msgs);

        AppContext.sendBroadcast(intent);

        // The same intent is also sent locally, in addition to the system-wide broadcast above.
        AppContext.sendLocalBroadcast(intent);

        // the app's push service (AbstractPushService) takes this action
        AppContext.getContext().startService(intent);
    }

    /**
     * Broadcasts timer push data with its expiry flag.
     */
    public static void sendPushData(String data, boolean isExpired) {
        Intent intent = new Intent(PUSH_ACTION);
        intent.setPackage(AppContext.getPackageName());

        // Unlike sendPushEvents, this only broadcasts. The data string and expiry flag travel as
        // plain extras under push.type 3.
        intent.putExtra("push.type", 3);
        intent.putExtra("push.data", data);
        intent.putExtra("push.expired", isExpired);
        AppContext.sendBroadcast(intent);
    }

    /**
     * Must be called before sendEvent can deliver anything. Passing null turns delivery off again.
     */
    static void setMessenger(Messenger messenger) {
        WnsNotifier.messenger = messenger;
    }

    public static Messenger getMessenger() {
        return messenger;
    }

}
