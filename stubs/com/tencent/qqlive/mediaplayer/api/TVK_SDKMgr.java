// Stand-in for the TVK video SDK's TVK_SDKMgr: once initialised, gives a factory whose players hand
// on to android.media.MediaPlayer.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.config.TencentVideo;

public class TVK_SDKMgr {
    private static volatile TVK_IProxyFactory factory;

    public static void initSdk(Context context, String appKey, String uin) {
        TencentVideo.setApplicationContext(context);
        if (factory == null) {
            factory = new MediaPlayerFactory();
        }
    }

    /** Null until initSdk has run. */
    public static TVK_IProxyFactory getProxyFactory() {
        return factory;
    }
}
