/*
 * Updates a counter hint on every text change, showing the length of descEditText against a limit
 * of 150.
 */
package com.tencent.gamebible.channel.creation;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.gamebible.R;

class TitleLengthWatcher implements TextWatcher {

    final CreateChannelActivity activity;

    TitleLengthWatcher(CreateChannelActivity activity1) {
        activity = activity1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = activity.descEditText.getText().toString().length();
        // Within 10 of the limit, the color switches from q to l. For example, 140 characters
        // leaves 10 and switches, while 139 leaves 11 and keeps q. The length comes from
        // descEditText, not from s.
        if (150 - length <= 10) {
            activity.hintView.setTextColor(activity.getResources().getColor(R.color.l));
        } else {
            activity.hintView.setTextColor(activity.getResources().getColor(R.color.q));
        }
        activity.hintView.setText(
                String.format("%d/%d", new Object[] {length,
                        150}));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
