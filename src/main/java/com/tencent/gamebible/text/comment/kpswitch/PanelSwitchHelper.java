package com.tencent.gamebible.text.comment.kpswitch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Switches between a panel shown in the keyboard's place (the faces) and the keyboard itself:
 * a tap on the edit text gives the keyboard back, so the panel is hidden.
 */
public class PanelSwitchHelper {

    public interface PanelSwitchListener {
        /**
         * @param panelShown true when the panel took the keyboard's place, false when the keyboard
         *                   came back
         */
        void onPanelSwitched(boolean panelShown);
    }

    public static void attach(final View panel, final View panelLayout, EditText edit, final PanelSwitchListener listener) {
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && panel.getVisibility() == View.VISIBLE) {
                    panel.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onPanelSwitched(false);
                    }
                }
                return false;
            }
        });
    }
}
