/*
 * Clears HomeActivity's back-press flag, so the next back press shows the exit toast again.
 */
package com.tencent.gamebible.home;

class BackPressResetTask implements Runnable
{

    final HomeActivity activity;

    BackPressResetTask(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    public void run()
    {
        activity.backPressedOnce = false;
    }
}
