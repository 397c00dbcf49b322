package com.tencent.component.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText whose maximum length is counted by a TextLengthCalculator: one a character, or two
 * for each CJK character.
 */
public class ExtendEditText extends EditText {

    /**
     * weightedLength: the counted length of text[start, end). weightedOffset: how many characters
     * from start fit in a counted length of end - start.
     */
    public interface TextLengthCalculator {
        int weightedLength(CharSequence text, int start, int end);

        int weightedOffset(CharSequence text, int start, int end);
    }

    private TextLengthCalculator calculator = new LengthDiffCalculator();
    private int maxLength = -1;

    public ExtendEditText(Context context) {
        super(context);
    }

    public ExtendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * true: a CJK character counts as two.
     */
    public void setCjkAsDouble(boolean cjkAsDouble) {
        calculator = cjkAsDouble ? new CjkLengthCalculator() : new LengthDiffCalculator();
    }

    /**
     * A negative length lifts the limit.
     */
    public void setMaxLength(int length) {
        this.maxLength = length;
        setFilters(length < 0 ? new InputFilter[0] : new InputFilter[]{new LengthFilter()});
    }

    private class LengthFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int kept = calculator.weightedLength(dest, 0, dstart) + calculator.weightedLength(dest, dend, dest.length());
            int room = maxLength - kept;
            if (room <= 0)
                return "";
            if (calculator.weightedLength(source, start, end) <= room)
                return null;
            return source.subSequence(start, start + calculator.weightedOffset(source, start, start + room));
        }
    }
}
