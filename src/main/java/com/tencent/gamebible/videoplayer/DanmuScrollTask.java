/*
 * Advances DanmuView positions without drawing. Each run shifts every live danmu left, drops those
 * past the left edge, and reposts the view's own scrollTask after 5 ms until stopScroll or release
 * removes it.
 */
package com.tencent.gamebible.videoplayer;

import java.util.Iterator;

class DanmuScrollTask implements Runnable {

    final DanmuView danmuView;

    DanmuScrollTask(DanmuView danmuView) {
        this.danmuView = danmuView;
    }

    // Keeps the danmu positions moving while the view is not drawn
    @Override
    public void run() {
        try {
            Iterator<DanmuView.Danmu> iterator = danmuView.danmus.iterator();
            while (iterator.hasNext()) {
                DanmuView.Danmu danmu = iterator.next();
                if (danmu.paint == null) {
                    danmu.paint = danmuView.paint;
                }
                if (!danmuView.paused) {
                    if (danmu.x < -danmu.getLength()) {
                        iterator.remove();
                        continue;
                    }
                    // Same step as onDraw: width 1000 and duration 3000 give 3.33 px per run, or
                    // 1.67 px in landscape.
                    float delta = 10 * ((float) danmuView.getWidth() / danmu.duration);
                    danmu.x -= (danmuView.landscape ? 0.5f : 1.0f) * delta;
                }
            }
            // The repost also happens while paused, so the loop keeps running; an exception skips
            // the repost and ends the loop.
            danmuView.postDelayed(danmuView.scrollTask, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
