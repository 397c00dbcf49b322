/*
 * Input filter that, when the owner's emojiAllowed flag is false, keeps only the characters
 * InputMethodUtils reports as supported.
 */
package com.tencent.gamebible.publish.views;

import android.text.InputFilter;
import android.text.Spanned;

import com.tencent.component.utils.InputMethodUtils;

import unnamed.Logger2;

//表情过滤器
class EmojiInputFilter implements InputFilter {
    final CommentInputLimiter owner;

    EmojiInputFilter(CommentInputLimiter owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence filter(CharSequence source, int start,
                               int end, Spanned dest, int dstart, int dend) {
        // Staying null accepts the input unchanged, which is the result whenever emojiAllowed is
        // true.
        String _source = null;

        if (!owner.emojiAllowed) {
            Logger2.log("emoj filter, source:", source);

            int len = source.length();

            StringBuffer result = new StringBuffer(len);

            // Each char is tested on its own, so both halves of a surrogate pair are judged
            // separately. A source with no supported chars becomes an empty string, which drops
            // the input.
            for (int i = 0; i < len; i++) {
                char c = source.charAt(i);
                boolean isSupported = InputMethodUtils.isSupportedChar(c);
                Logger2.log("source:", source, "index:", i, "char:", c, "0x", Integer.toHexString(c), "isSupported:", isSupported);

                if (isSupported) {
                    result.append(c);
                }
            }

            _source = result.toString();
        }

        return _source;
    }
}
