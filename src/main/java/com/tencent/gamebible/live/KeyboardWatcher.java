package com.tencent.gamebible.live;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes, judged by how much of the root view
 * the window still shows: more than a quarter hidden counts as the keyboard.
 */
class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    interface Listener {
        /**
         * @return true when the change was handled
         */
        boolean onKeyboardToggled(boolean isKeyboardVisible);
    }

    private final View root;
    private Listener listener;
    private boolean keyboardVisible;

    KeyboardWatcher(View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        boolean visibleNow = height > 0 && height - visible.height() > height / 4;
        if (visibleNow != keyboardVisible) {
            keyboardVisible = visibleNow;
            if (listener != null) {
                listener.onKeyboardToggled(visibleNow);
            }
        }
    }

    void release() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }
}
