/*
 * Forwards clicks on an ArcMenu item to the listener given in addItem; a null listener makes the
 * clicks no-ops.
 */
package com.tencent.gamebible.publish.menu;

import android.view.View;

class ClickDelegateListener implements View.OnClickListener {

    final ArcMenu menu;
    final View.OnClickListener listener;

    ClickDelegateListener(ArcMenu menu, View.OnClickListener listener) {
        this.menu = menu;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(listener != null)
            listener.onClick(v);
    }
}
