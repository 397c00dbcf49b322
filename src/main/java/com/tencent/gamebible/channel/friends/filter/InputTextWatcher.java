package com.tencent.gamebible.channel.friends.filter;

import com.tencent.gamebible.widget.SimpleTextWatcher;

import android.text.Editable;
import android.view.View;

/**
 * Hands each change of an input field's text to the listener together with the field, so one
 * listener can serve many recycled rows.
 */
class InputTextWatcher extends SimpleTextWatcher {
   private final View view;
   private final InputChangeListener listener;

   InputTextWatcher(View view, InputChangeListener listener) {
      this.view = view;
      this.listener = listener;
   }

   @Override
   public void afterTextChanged(Editable s) {
      if (listener != null) {
         listener.onInputChanged(view, s.toString());
      }
   }

   interface InputChangeListener {
      void onInputChanged(View view, String text);
   }
}
