// Stand-in for the XG push SDK's XGPushManager. There is no XG push service here, so no
// notification can have been clicked: onActivityStarted finds no click result.
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }
}
