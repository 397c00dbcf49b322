/*
 * Rejects an edit to the share text when the text after the edit would be longer than the
 * activity's maximum length.
 */
package com.tencent.gamebible.personalcenter.question;

import android.text.InputFilter;
import android.text.Spanned;

import unnamed.Logger2;

class LengthInputFilter implements InputFilter {

    final ShareWrongQuestionActivity activity;

    LengthInputFilter(ShareWrongQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        Logger2.log(new Object[] { "length filter,source:", source, "start:", Integer.valueOf(start), "end:",
                Integer.valueOf(end), "dest:", dest, Integer.valueOf(dest.length()), "dstart:", Integer.valueOf(dstart), "dend:",
                Integer.valueOf(dend)});
        // The length after the edit is the old length, minus the replaced range, plus the inserted
        // range. For example, a dest of 98 chars where 2 chars are replaced by 5 new ones gives
        // 98-2+5=101, which is rejected when the max is 100. Returning "" drops the whole
        // insertion rather than trimming it, while null keeps it.
        if (dest.length() - (dend - dstart) + end - start > this.activity.getMaxLength()) {
            return "";
        }
        return null;
    }
}
