package com.tencent.gamebible.channel.friends.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Hands each change of an input field's text to the listener together with the field, so one
 * listener can serve many recycled rows.
 */
class InputTextWatcher implements TextWatcher {
   private final View view;
   private final InputChangeListener listener;

   InputTextWatcher(View view, InputChangeListener listener) {
      this.view = view;
      this.listener = listener;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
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
