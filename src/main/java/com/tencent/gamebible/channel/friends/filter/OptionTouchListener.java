/*
 * On a finger lift over an option input, stores its row in focusedPosition so later binds restore
 * focus there. It then moves focus from any other focused view to this input and shows its cursor.
 * Returning false leaves the event to the view's own handling.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.app.Activity;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.gamebible.text.comment.ChatplugEditText;

class OptionTouchListener implements View.OnTouchListener {
   final FilterOptionAdapter adapter;
   final int position;

   OptionTouchListener(FilterOptionAdapter filterOptionAdapter, int i) {
      adapter = filterOptionAdapter;
      position = i;
   }

   public boolean onTouch(View view, MotionEvent motionEvent) {
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

         adapter.focusedPosition = position;
         if (view != null && (view instanceof EditText)) {
            if (!(adapter.context == null || !(adapter.context instanceof Activity))) {
               View currentFocus = ((Activity) adapter.context).getCurrentFocus();
               if (!(currentFocus == null || view.equals(currentFocus))) {
                  currentFocus.clearFocus();
               }
            }
            view.clearFocus();
            // Type 3 rows are set to numeric input here as well as while binding.
            if (adapter.getItem(position).optionType == 3) {
               ((ChatplugEditText) view).setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            view.requestFocus();
            ((EditText) view).setCursorVisible(true);
         }
      }
      return false;
   }
}
