// Stand-in for the TVK video SDK's RequestDispatcher, which asks the video server for a video's
// play info. The video server here is a folder on this machine, named by the setting tvk.video.dir
// (a Java system property): a video id's stream is the file <id>.mp4 in it. Every request is
// answered, on the main thread, with that file's address as the play URL, or, for an id with no
// such file (or with no folder set), with the error NO_VIDEO_SERVER.
package com.tencent.qqlive.mediaplayer.playmgr;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class RequestDispatcher {
    public static final String VIDEO_DIR_SETTING = "tvk.video.dir";
    public static final int NO_VIDEO_SERVER = 1404;
    private static final RequestDispatcher instance = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return instance;
    }

    public void request(final int requestId, final PlayRequest request, final UrlCallback callback) {
        final String dir = System.getProperty(VIDEO_DIR_SETTING);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File stream = new File(String.valueOf(dir), request.vid + ".mp4");
                if (dir != null && stream.isFile()) {
                    PlayInfo info = new PlayInfo(Uri.fromFile(stream).toString());
                    info.setPlayUrl(info.getUrlInfo());
                    callback.onUrlReady(requestId, info);
                } else {
                    callback.onUrlError(requestId, NO_VIDEO_SERVER,
                            new PlayInfo(NO_VIDEO_SERVER, "no stream for video id " + request.vid));
                }
            }
        });
    }
}
