/*
 * Base observer that decodes Messages broadcast by the host into typed callbacks. update drops
 * anything that is not a Message and sets the payload Bundle's class loader. It then switches on
 * msg.what to pick a handler, reading arguments from arg1, arg2 and the Bundle keys event.extra
 * and event.extra2. Codes without a case go to onOtherEvent. ConfigEventObserver is one subclass
 * that implements the abstract handlers.
 */
package com.tencent.wns.ipcclient;

import android.os.Message;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.LogDispatcher;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class WnsEventObserver implements Observer {

    @Override
    public void update(Observable observable, Object data) {

        // Anything that is not a Message is logged and dropped, so no handler runs.
        if (data == null || !(data instanceof Message)) {
            LogDispatcher.infoWithThrowable("WnsObserver",
                    "recv notify  data invalid " + data,
                    null);
            return;
        }

        Message msg = (Message) data;
        // The class loader is set before any value is read, so Serializable payloads such as the
        // config map in case 1 resolve with this class's loader.
        if (msg.peekData() != null)
            msg.peekData().setClassLoader(getClass().getClassLoader());

        // Each case that reads the Bundle handles a missing one by passing 0, null or an empty
        // string instead.
        switch (msg.what) {
            case 14:
                onReady();
                break;

            case 4:
                onCode(msg.arg1);
                break;

            case 13:
                // Argument order is reversed here: the long event.extra comes first and arg1
                // second.
                onLongEvent(msg.peekData() == null
                        ? 0 : msg.peekData().getLong("event.extra"), msg.arg1);
                break;

            case 9:
                onTextEvent(msg.arg1, msg.peekData() == null
                        ? null : msg.peekData().getString("event.extra"));
                break;

            case 6:
                onCodePair(msg.arg1, msg.arg2);
                break;

            case 8: {
                // The ternary yields a long, which is boxed into Long and unboxed again for the
                // call; a missing Bundle gives 0.
                Long timestamp = msg.peekData() != null
                        ? msg.peekData().getLong("event.extra") : 0;
                onTimedEvent(msg.arg1, timestamp);
                break;
            }

            case 7: {
                Long timestamp = msg.peekData() == null
                        ? 0 : msg.peekData().getLong("event.extra");
                // A missing Bundle gives rtt 0 and an empty string rather than null, unlike the
                // other string cases.
                onLongDetailedEvent(timestamp, msg.arg1, msg.peekData() == null
                        ? "" : msg.peekData().getString("event.extra2"));
                break;
            }


            case 11: {
                onDetailedEvent(msg.arg1, msg.peekData() == null
                        ? null : msg.peekData().getString("event.extra"), msg.peekData() == null
                        ? null : msg.peekData().getString("event.extra2"));
                break;
            }

            case 1:
                // The config map arrives as a Serializable under event.extra and is cast
                // unchecked. A missing Bundle passes null, so implementations receive null in that
                // case.
                onConfigUpdate(msg.peekData() == null
                        ? null : (Map) msg.peekData().getSerializable("event.extra"));
                break;

            case 10:
                long timestamp =  (msg.peekData() == null
                        ? 0 : msg.peekData().getLong("event.extra"))
                        ;
                onTimestampEvent(timestamp);
                break;

            case 5: {
                // event.extra becomes the key and arg1 the code.
                onNamedCode(msg.peekData() == null ? null : msg.peekData().getString("event.extra"), msg.arg1);
                break;
            }

            default:
                // Codes that have no case, such as 2, 3 or 12, are forwarded with the raw Message.
                onOtherEvent(msg);
                break;
        }

    }

    public abstract void onReady();

    public abstract void onConfigUpdate(Map<String, Map<String, Object>> config);

    public abstract void onNamedCode(String key, int code);

    public abstract void onCode(int code);

    public abstract void onTextEvent(int eventId, String extras);

    public abstract void onDetailedEvent(int eventId, String statusCode, String extras);

    public abstract void onCodePair(int eventId, int code);

    public abstract void onTimedEvent(int eventId, long timestamp);

    public abstract void onTimestampEvent(long timestamp);

    public abstract void onLongEvent(long rtt, int eventId);

    public abstract void onLongDetailedEvent(long rtt, int eventId, String switchtype);

    public abstract void onOtherEvent(Message msg);
}
