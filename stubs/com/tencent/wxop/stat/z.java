// Stand-in for the wxop statistics SDK's network watcher: b() names the active network (for
// example "WIFI" or "MOBILE"), null when there is none.
package com.tencent.wxop.stat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class z {
    private final Context context;

    private z(Context context) {
        this.context = context.getApplicationContext();
    }

    public static z a(Context context) {
        return new z(context);
    }

    public String b() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }
}
