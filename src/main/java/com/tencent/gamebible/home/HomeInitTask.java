package com.tencent.gamebible.home;

class HomeInitTask implements Runnable {

    final HomeActivity activity;

    HomeInitTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Brings the tab bar back once the comment input panel is hidden.
        activity.showTabBar();
    }
}
