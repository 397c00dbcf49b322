/*
 * Input filter that limits the combined length of every text item in the adapter, not a single
 * field; a maxInputLength of -1 turns it off.
 */
package com.tencent.gamebible.widget.richtext;

import android.text.InputFilter;
import android.text.Spanned;

import com.tencent.component.utils.DisplayUtils;

class TextLengthFilter extends InputFilter.LengthFilter {
    final RichTextEditorView.RichTextAdapter adapter;

    TextLengthFilter(RichTextEditorView.RichTextAdapter richTextAdapter, int max) {
        super(max);
        this.adapter = richTextAdapter;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.adapter.maxInputLength != -1) {
            int currLength = 0;
            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                RichTextEditorView.AbsRichText absRichText = this.adapter.getItem(i);
                if (absRichText instanceof RichTextEditorView.Text) {
                    try {
                        currLength += absRichText.getContent().length();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The replaced span is subtracted since it disappears: with a limit of 100, a
            // 95-character total and an 8-character paste replacing nothing, 103 exceeds it, a
            // toast appears and only the first 5 characters are kept.
            currLength -= dend - dstart;
            if (charSequence.length() + currLength > this.adapter.maxInputLength) {
                DisplayUtils.showToast(String.format("输入最大长度限制为%d", new Object[]{Integer.valueOf(this.adapter.maxInputLength)}));
                charSequence = charSequence.subSequence(0, this.adapter.maxInputLength - currLength);
            }
        }
        return charSequence;
    }
}
