// Stand-in for the TVK video SDK's RequestDispatcher, which asks the video server for a video's
// play info. That server is not here: every request is answered, on the main thread, with the
// error NO_VIDEO_SERVER.
package com.tencent.qqlive.mediaplayer.playmgr;

import android.os.Handler;
import android.os.Looper;

public class RequestDispatcher {
    public static final int NO_VIDEO_SERVER = 1404;
    private static final RequestDispatcher instance = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return instance;
    }

    public void request(final int requestId, final PlayRequest request, final UrlCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onUrlError(requestId, NO_VIDEO_SERVER,
                        new PlayInfo(NO_VIDEO_SERVER, "no video server to resolve video id " + request.vid));
            }
        });
    }
}
