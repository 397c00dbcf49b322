package com.tencent.gamebible.live;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

class LiveRoomTouchListener2 implements View.OnTouchListener {

    final TipOverlayFragment fragment;

    LiveRoomTouchListener2(TipOverlayFragment tipOverlayFragment) {
        this.fragment = tipOverlayFragment;
    }

    // Forwards the touch-down position to the live room; never consumes the event
    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // getAction is unmasked, so only the first finger counts and
            // later fingers arrive as pointer-down actions and are ignored. Coordinates are
            // relative to the touched view.
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null && (activity instanceof LiveRoomActivity)) {
                    ((LiveRoomActivity) activity).onScreenTouch(x, y);
                }
                break;
            }
            default:
                break;
        }
        // Returning false lets the view's click listener, TipOverlayFragment.onClick, still fire.
        return false;
    }
}
