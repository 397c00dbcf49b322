/*
 * Strips characters that InputMethodUtils reports as unsupported from text entered in the share
 * activity's editor, unless the activity's isEnabled flag is set.
 */
package com.tencent.gamebible.personalcenter.question;

import android.text.InputFilter;
import android.text.Spanned;

import com.tencent.component.utils.InputMethodUtils;

import unnamed.Logger2;

class EmojiInputFilter implements InputFilter {

    final ShareWrongQuestionActivity activity;

    EmojiInputFilter(ShareWrongQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        if (this.activity.isEnabled) {
            // Returning null tells the framework to accept the input unchanged.
            return null;
        }
        Logger2.log(new Object[] { "emoj filter, source:", source});
        int length = source.length();
        StringBuffer filtered = new StringBuffer(length);
        // Kept characters are appended in their original order; for example, source "ab" where
        // only b is unsupported is replaced by "a".
        for (int i = 0; i < length; i++) {
            char codePoint = source.charAt(i);
            boolean isSupported = InputMethodUtils.isSupportedChar(codePoint);
            Logger2.log(new Object[] { "source:", source, "index:", Integer.valueOf(i), "char:", Character.valueOf(codePoint),
                    "0x", Integer.toHexString(codePoint), "isSupported:", Boolean.valueOf(isSupported)});
                if(isSupported) {
                    filtered.append(codePoint);
                }
        }
        return filtered.toString();
    }
}
