/*
 * Drives the medal animation: each run redraws the view, then reposts itself 30 ms later on the
 * view's handler.
 */
package com.tencent.gamebible.medal.view;

/** 屏幕刷新线程，默认每30毫秒刷新一次 */
class FrameTicker implements Runnable{
    final MedalView view;
    
    FrameTicker(MedalView view){
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
        view.handler.postDelayed(view.frameTicker, 30);
    }
}
