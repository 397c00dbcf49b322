/*
 * EditText that caps the weighted length of its text with one InputFilter. The limit comes from an
 * XML attribute or defaults to Integer.MAX_VALUE. setLimiteTextCount updates that filter in place.
 * The filter builds the text as it would be after the edit and rejects the whole insertion if its
 * weight passes the limit.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

import com.tencent.gamebible.R;

public class LimitedEditText extends EditText
{
    private static class ByteLengthInputFilter
        implements InputFilter
    {

        public CharSequence filter(CharSequence charsequence, int i, int j, Spanned spanned, int k, int l)
        {
            // The replaced range k..l is cut from the current text; the insertion is appended at
            // the end rather than at k, which leaves the count unchanged.
            String s = spanned.subSequence(0, k).toString() + spanned.subSequence(l, spanned.length()).toString();
            char ac[] = (s + charsequence.subSequence(i, j).toString()).toCharArray();
            int length = ac.length;
            int index = 0;
            int count = 0;
            while(index < length)
            {
                char c = ac[index];
                int byteLength;
                try
                {
                    byteLength = String.valueOf(c).getBytes("UTF-8").length;
                }
                catch(UnsupportedEncodingException exception)
                {
                    exception.printStackTrace();
                    byteLength = 0;
                }
                index++;
                // single-byte characters count once, all others count twice
                count = byteLength == 1 ? count + 1 : count + 2;
            }
            // Example: limit 4, the field holds ab and the user types 中. a and b weigh 1 each, and
            // 中 encodes to 3 UTF-8 bytes so it weighs 2, a total of 4, which is allowed. Another 中
            // makes 6, so the empty result blocks the insertion; returning null keeps the input as
            // typed.
            return count > maxBytes ? "" : null;
        }

        private int maxBytes;

        public ByteLengthInputFilter(int i)
        {
            maxBytes = 0;
            maxBytes = i;
        }
    }


    public LimitedEditText(Context context)
    {
        super(context);
        // Instances built in code get a filter with no practical limit until setLimiteTextCount is
        // called.
        limitCount = 0x7fffffff;
        byteFilter = new ByteLengthInputFilter(limitCount);
        setFilters(new InputFilter[] {
            byteFilter
        });
    }

    public LimitedEditText(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        limitCount = 0x7fffffff;
        readAttributes(attributeset);
    }

    public LimitedEditText(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        limitCount = 0x7fffffff;
        readAttributes(attributeset);
    }

    private void readAttributes(AttributeSet attributeset)
    {
        android.content.res.TypedArray typedarray = getContext().obtainStyledAttributes(attributeset, R.styleable.LimitedEditText);
        limitCount = typedarray.getInt(0, 0x7fffffff);
        typedarray.recycle();
        byteFilter = new ByteLengthInputFilter(limitCount);
        // setFilters replaces any filters applied from XML, such as a maxLength filter.
        setFilters(new InputFilter[] {
            byteFilter
        });
        setLimiteTextCount(limitCount);
    }

    public int getLimiteTextCount()
    {
        return limitCount;
    }

    public void setLimiteTextCount(int i)
    {
        limitCount = i;
        // Writing maxBytes on the existing filter changes the limit for later edits only; text
        // already in the field is not trimmed.
        byteFilter.maxBytes = i;
    }

    private ByteLengthInputFilter byteFilter;
    private int limitCount;
}
