/*
 * Loads one animation frame on the loader thread and then queues the next index, so chained
 * instances walk the frames in order.
 */
package com.tencent.gamebible.game.guidepage.view;

import com.tencent.component.app.ExceptionReporter;
import android.os.Handler;


/**
 * 加载指定ID的帧图片
 */
class LoadFrameRunnable implements Runnable {

    final GuideStartAnimView.FrameCache cache;
    final int frameIndex;
    final Handler handler;

    LoadFrameRunnable(GuideStartAnimView.FrameCache cache, int index, Handler handler) {
        this.cache = cache;
        this.frameIndex = index;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            //  1、在后台加载图片
            cache.preloadFrame(frameIndex);

            //  2、然后加载下一张
            cache.postLoad(handler, frameIndex + 1, 0);
        } catch (OutOfMemoryError e) {
            //  若出现OOM，上报后重试一次，再加载下一张
            ExceptionReporter.getInstance().report(e);
            // An OutOfMemoryError is reported and the same frame is tried once more. Either way
            // the chain moves on to the next index, so one failed frame does not halt loading.
            try {
                cache.preloadFrame(frameIndex);
            } catch (OutOfMemoryError retryError) {
                retryError.printStackTrace();
            }
            cache.postLoad(handler, frameIndex + 1, 0);
            e.printStackTrace();
        }
    }
}
