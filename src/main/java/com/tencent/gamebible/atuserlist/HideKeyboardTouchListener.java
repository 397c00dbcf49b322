/*
 * Hides the search box's soft keyboard as soon as a finger touches the user list.
 */
package com.tencent.gamebible.atuserlist;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.component.utils.InputMethodUtils;

class HideKeyboardTouchListener implements View.OnTouchListener {

    final SelectAtUserViewController controller;


    HideKeyboardTouchListener(SelectAtUserViewController controller) {
        this.controller = controller;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodUtils.hideSoftInput(v.getContext(), this.controller.editText);
        }
        // Returning false leaves the touch to the list, so scrolling and item taps still work.
        return false;
    }
}
