// Stand-in for the wxop statistics SDK's user store: b() gives this device's stat user (the
// Android id, no MAC address, user type 0), made once.
package com.tencent.wxop.stat;

import android.content.Context;

import unnamed.UserInfo;

public class am {
    private static am instance;
    private UserInfo userInfo;

    public static synchronized am a(Context context) {
        if (instance == null) {
            instance = new am();
        }
        return instance;
    }

    public synchronized UserInfo b(Context context) {
        if (userInfo == null) {
            userInfo = new UserInfo(w.e(context), null, 0);
        }
        return userInfo;
    }
}
