// Stand-in for the beacon report SDK's UserAction: user actions go to the log only, with the user
// id set last.
package com.tencent.beacon.event;

import android.util.Log;

import java.util.Map;

public class UserAction {
    private static volatile String userId;

    public static boolean onUserAction(String eventName, boolean success, long elapse, long size,
                                       Map<String, String> params, boolean realTime) {
        Log.d("UserAction", eventName + " success=" + success + " elapse=" + elapse + " size=" + size
                + " user=" + userId + " " + params);
        return true;
    }

    public static void setUserID(String id) {
        userId = id;
    }
}
