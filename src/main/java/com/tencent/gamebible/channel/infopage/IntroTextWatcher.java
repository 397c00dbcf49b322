/*
 * Keeps the intro editor's character counter current. On each text change it rewrites the count
 * from the string resource and recolors it through the activity.
 */
package com.tencent.gamebible.channel.infopage;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.gamebible.R;

class IntroTextWatcher implements TextWatcher {
    final ModifyIntroActivity activity;

    IntroTextWatcher(ModifyIntroActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the editor's full current text, not the changed range passed in; for example,
        // "abc" gives a count of 3.
        activity.countText.setText(String.format(activity.getResources().getString(R.string.gc),
                activity.introEdit.getText().toString().length()));
        activity.updateCountColor();
    }

    public void afterTextChanged(Editable s) {
    }
}
