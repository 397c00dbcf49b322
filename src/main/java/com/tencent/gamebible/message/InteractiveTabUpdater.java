/*
 * Runs on the UI thread for MsgTabFragment's interactive tab: shows tab 1's dot only when new
 * interactive messages exist and that tab is not the current page, else hides it.
 */
package com.tencent.gamebible.message;

class InteractiveTabUpdater implements Runnable {
    final MsgTabFragment owner;
    final boolean showInteractive;
    
    InteractiveTabUpdater(MsgTabFragment owner, boolean showInteractive) {
        this.owner = owner;
        this.showInteractive = showInteractive;
    }

    @Override
    public void run() {
        if (showInteractive && owner.currentPage != 1) {
            owner.tabLayout.showDot(1);
        } else {
            owner.tabLayout.hideDot(1);
        }
    }
}
