package com.tencent.gamebible.home;

import android.view.KeyEvent;

/**
 * Implemented by the home tab fragments. flag is 0 for a tab switch and 1 for the activity's
 * resume or pause.
 */
public interface HomeKeyListener {

    void onPageSelected(int flag);

    void onPageUnselected(int flag);

    /**
     * Returns true when the key is consumed, so HomeActivity does not handle it.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
