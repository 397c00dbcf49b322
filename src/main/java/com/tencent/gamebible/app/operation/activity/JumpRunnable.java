/*
 * Performs one delayed jump to a URL for StaggeredJumpTask, asking the task for its activity only
 * when the runnable finally runs.
 */
package com.tencent.gamebible.app.operation.activity;

import com.tencent.gamebible.jump.JumpManager;

class JumpRunnable implements Runnable {

    final StaggeredJumpTask outer;
    final String url;


    JumpRunnable(StaggeredJumpTask outer, String url) {
        this.outer = outer;
        this.url = url;
    }


    @Override
    public void run() {
        JumpManager.getInstance().jump(this.outer.getActivity(), this.url);
    }
}
