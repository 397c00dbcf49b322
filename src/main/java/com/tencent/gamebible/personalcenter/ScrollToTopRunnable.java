/*
 * Runnable that jumps the activity's inner list view to its first item by selecting position 0
 * when run.
 */
package com.tencent.gamebible.personalcenter;

class ScrollToTopRunnable implements Runnable {

    final PersonalCenterActivity activity;

    ScrollToTopRunnable(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getListView().getInnerListView().setSelection(0);
    }
}
