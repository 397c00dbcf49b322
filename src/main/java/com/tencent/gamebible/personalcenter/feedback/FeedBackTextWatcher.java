/*
 * Enforces the 400-character limit on the feedback box. onTextChanged records the length reported
 * by getCurrentLength, and afterTextChanged deletes the overflow just before the cursor.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

class FeedBackTextWatcher implements TextWatcher {

    final FeedBackActivity activity;

    private int textLength = 0;
    int selectionStart = 0;
    int beforeCount = 0;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textLength = before + count;
        beforeCount = count;
        textLength = activity.mEditText.getCurrentLength();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        selectionStart = activity.mEditText.getSelectionStart();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim the text typed beyond the 400 character limit
        if (textLength > 400) {

            selectionStart = activity.mEditText.getSelectionEnd();
            // With 403 characters and the cursor at 120, textLength - 400 = 3, so characters 117
            // to 120 are removed and a toast reports the limit.
            s.delete(selectionStart - (textLength - 400), selectionStart);

            DisplayUtils.showToast(String.format(activity.getString(R.string.ji), 400));
        }
    }
}
