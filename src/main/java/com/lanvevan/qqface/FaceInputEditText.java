/*
 * EditText that keeps face codes as image spans, limits length as counted by
 * FaceUtils.getTextLength rather than by characters, and widens selections so they do not cut a
 * face code in half. init installs the face editable factory, so every edit passes through
 * insertFaceSpans. setMaxLength puts in a MaxLengthFilter that updates currentLength, the counter
 * getCurrentLength also writes. onSelectionChanged pushes a partial selection out to the nearest
 * '[' or ']' and selects again. maxInputType decides whether input past the limit is dropped or
 * let through.
 */
package com.lanvevan.qqface;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;

/**
 * 带表情字符的输入框
 */
public class FaceInputEditText extends SupportFaceEditText {
    static final String TAG = FaceInputEditText.class.getSimpleName();

    //输入框的类型，正常输入不能超过最大长度，为 1 时表示输入框超出最大长度之后还是可以输入的
    private int maxInputType = 0x00000000;
    /**
     * Written by the filter on each filtered edit and by getCurrentLength; it stays 0 until one of
     * them runs.
     */
    private int currentLength = 0;
    private boolean maxLengthEnabled = false;

    public FaceInputEditText(Context context) {
        super(context);
        init(null);
    }

    public FaceInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FaceInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // 设置 EditableFactory
        this.setEditableFactory(FaceEditableFactory.forContext(getContext()));
        maxLengthEnabled = false;
    }

    /**
     * 设置最大长度，若未设置最大长度则不会进行最大长度控制
     *
     * @param maxLength 最大长度
     */
    public void setMaxLength(int maxLength) {
        // setFilters replaces every filter set before, including any length limit given in XML.
        this.setFilters(new InputFilter[]{new MaxLengthFilter(maxLength)});
        maxLengthEnabled = true;
    }

    public void setMaxIputType(int type){
        this.maxInputType = type;
    }

    /**
     * 获取输入框当前的长度
     */
    public int getCurrentLength() {
        if (maxLengthEnabled) {  // 仅在启用了最大长度时才重新计算
            // Counted by FaceUtils.getTextLength on the plain string, so it can differ from
            // getText().length().
            int len = FaceUtils.getTextLength(this.getText().toString());
            currentLength = len;
        }
        Log.d("getDestLength", "length = " + currentLength);
        return currentLength;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (selEnd < selStart) return;
        // A selection that covers the whole text is passed on as 0..length without any scan.
        if (selStart <= 0 && selEnd >= getText().length()) {
            // 全选
            super.onSelectionChanged(0, getText().length());
            return;
        }
        if (selEnd == selStart) {
            super.onSelectionChanged(selStart, selEnd);
            return;
        }
        try {
            boolean adjusted = false;
            CharSequence text = getText();
            CharSequence selText = text.subSequence(selStart, selEnd);
            StringBuilder sb = new StringBuilder(selText);
            ArrayList<FaceUtils.FaceMatch> matches = FaceUtils.findFaces(getContext(), sb);
            // With no match both stay 0, so the start is not moved but the end is still pushed to
            // the next ']', if one comes before any '['.
            int firstMatchStart = 0;
            int lastMatchEnd = 0;
            if (matches != null && !matches.isEmpty()) {
                firstMatchStart = matches.get(0).start;
                lastMatchEnd = matches.get(matches.size() - 1).end;
            }
            // The selection starts at a face and ends at one, so no code is cut and it is passed
            // on unchanged.
            if (firstMatchStart == 0 && lastMatchEnd == selText.length()) {
                super.onSelectionChanged(selStart, selEnd);
                return;
            }
            // A nonzero first match start means the selection does not begin on a face, so the
            // scan walks back from selStart to a '['. Reaching a ']' before selStart stops the
            // scan without a change.
            if (firstMatchStart != 0) {
                // 向前找一个[
                for (int i = selStart; i >= 0; i--) {
                    CharSequence ch = text.subSequence(i, i + 1);
                    if ("[".equals(ch.toString())) {
                        selStart = i;
                        adjusted = true;
                        break;
                    }
                    // i < selStart lets a ']' sitting exactly at selStart be skipped, so the scan
                    // still looks further back.
                    if (i < selStart && "]".equals(ch.toString())) {
                        break;
                    }
                }
            }
            // Example, if findFaces finds no face in the text: in "ab[smile]cd" the selection 0..5
            // ("ab[sm") scans forward from index 5 to the ']' at 8, so the selection becomes 0..9.
            if (lastMatchEnd != selText.length()) {
                // 向后找一个]
                for (int i = selEnd; i < text.length(); i++) {
                    CharSequence ch = text.subSequence(i, i + 1);
                    if ("]".equals(ch.toString())) {
                        selEnd = i + 1;
                        adjusted = true;
                        break;
                    }
                    // A '[' before any ']' means the end is not inside a code, so the end stays
                    // where it is.
                    if ("[".equals(ch.toString())) {
                        break;
                    }
                }
            }
            if (adjusted) {
                // setSelection calls onSelectionChanged again with the widened range, and that
                // range goes through the same checks.
                setSelection(selStart, selEnd);
                return;
            }
        } catch (Exception e) {
            // Any exception, from findFaces or the scans, falls through to the unadjusted
            // selection below.
            e.printStackTrace();
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * 最大长度过滤器
     */
    public class MaxLengthFilter implements InputFilter {
        private int maxLength = Integer.MAX_VALUE;

        public MaxLengthFilter(int max) {
            maxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            if (source != null) {
                // Recomputes the length of dest in face-aware units. keep is the room left once
                // the replaced range dstart..dend is removed. Example: maxLength 10, dest length 9
                // and an insert (dstart == dend) gives keep 1.
                currentLength = FaceUtils.getTextLength(dest);
                int keep = maxLength - (currentLength - (dend - dstart));
                if (keep <= 0) {
                    // No room left: type 1 returns null, which accepts the input whole past the
                    // limit; any other type returns "" to drop it.
                    if (maxInputType != 1) { //不能超出最大长度的输入类型
                        return "";
                    } else {
                        return null;
                    }
                } else if (keep >= end - start) {
                    // The whole source fits. The counter only moves by one, down for a replacement
                    // and up for an insert, whatever the real lengths are.
                    if (dend > dstart) {
                        currentLength--;
                    } else {
                        currentLength++;
                    }
                    return null;
                } else if (FaceUtils.isFaceText(source)) {
                    if (dend > dstart) {
                        currentLength--;
                    } else {
                        currentLength++;
                    }
                    return null;
                } else {
                    // Otherwise source is cut to keep characters, and keep becomes an end index
                    // into source. A high surrogate in the last kept slot is dropped so a
                    // surrogate pair is not split. Example: start 0 and keep 3 with a high
                    // surrogate at index 2 gives keep 2, returning two characters. "" is returned
                    // if that leaves nothing.
                    keep += start;
                    if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                        --keep;
                        if (keep == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, keep);
                }
            } else {
                return null;
            }
        }


    }
}
