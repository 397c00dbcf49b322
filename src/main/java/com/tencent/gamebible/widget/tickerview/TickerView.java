/*
 * Draws a short text one column per character, each column as wide as a "0", and animates a change
 * by rolling each changed column up or down over 350 ms. setText keeps the old text, requests a
 * layout only when the length changes, and starts a ValueAnimator whose progress from 0 to 1
 * drives onDraw. onDraw right-aligns the old and new text and takes each column's direction from
 * where its characters stand in the character list. It clips to one line, so rolling characters
 * show only inside the view.
 */
package com.tencent.gamebible.widget.tickerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Shows a short text, such as a count, whose changed characters roll to their new value: up when
 * the new character stands later in the character list, down when earlier. Characters that are not
 * in the list change at once. The shown text is also the view's content description.
 */
public class TickerView extends View implements ValueAnimator.AnimatorUpdateListener {

    private static final long ROLL_DURATION = 350;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private char[] characterList = TickerCharacters.digits();
    private String text = "";
    private String previousText = "";
    /**
     * Roll progress from 0, with the old text in place, to 1, with the new text in place; at 1
     * nothing rolls.
     */
    private float progress = 1f;
    private ValueAnimator animator;

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setColor(0xff333333);
    }

    public void setCharacterList(char[] characterList) {
        this.characterList = characterList;
    }

    /**
     * Rolls to the text when some text is shown already.
     */
    public void setText(String text) {
        // The first text shown appears at once, because there is nothing to roll from.
        setText(text, this.text.length() > 0);
    }

    public void setText(String text, boolean animated) {
        if (text == null) {
            text = "";
        }
        // Cancelling first keeps the old animator from writing its progress into the new roll; the
        // new roll starts from this.text even if that text had not finished rolling in.
        if (animator != null) {
            animator.cancel();
        }
        previousText = this.text;
        this.text = text;
        setContentDescription(text);
        if (previousText.length() != text.length()) {
            requestLayout();
        }
        if (animated && !previousText.equals(text)) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(ROLL_DURATION);
            animator.addUpdateListener(this);
            progress = 0f;
            animator.start();
        } else {
            progress = 1f;
        }
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses at least one column, so an empty text still measures one character wide.
        int columns = Math.max(text.length(), 1);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = (int) Math.ceil(columns * charWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float charWidth() {
        return paint.measureText("0");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        float charWidth = charWidth();
        // columns are aligned on the right, so "9" -> "10" rolls the units into place
        int columns = Math.max(text.length(), previousText.length());
        // Moves the start left by the columns the new text lacks; e.g. "9" after "10" gives 2
        // columns and left = padding minus one column, so the units column is drawn at the
        // padding, inside the one-column width that was measured.
        float left = getPaddingLeft() + (text.length() - columns) * charWidth;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + lineHeight);
        for (int i = 0; i < columns; i++) {
            // A column beyond the start of the shorter text gets char 0, which drawChar skips;
            // e.g. "9" to "10": column 0 goes from 0 to '1' and rolls up, and column 1 goes from
            // '9' to '0' and rolls down.
            char from = charAt(previousText, i - (columns - previousText.length()));
            char to = charAt(text, i - (columns - text.length()));
            float x = left + i * charWidth;
            int direction = direction(from, to);
            if (progress >= 1f || direction == 0) {
                drawChar(canvas, to, x, baseline);
            } else {
                // With direction 1 the old character rises by progress times a line and the new
                // one follows one line below it; at progress 0.5 and line height 20, the old one
                // draws 10 px above the baseline and the new one 10 px below.
                float shift = progress * lineHeight * direction;
                drawChar(canvas, from, x, baseline - shift);
                drawChar(canvas, to, x, baseline - shift + lineHeight * direction);
            }
        }
        canvas.restore();
    }

    private static char charAt(String s, int index) {
        return index >= 0 && index < s.length() ? s.charAt(index) : 0;
    }

    /** 1 rolls up, -1 rolls down, 0 does not roll. */
    private int direction(char from, char to) {
        if (from == to) {
            return 0;
        }
        int a = indexOf(from);
        int b = indexOf(to);
        // A target missing from the list swaps in place; a source missing from the list has index
        // -1, so any listed target rolls up.
        if (b < 0) {
            return 0;
        }
        return b >= a ? 1 : -1;
    }

    private int indexOf(char c) {
        for (int i = 0; i < characterList.length; i++) {
            if (characterList[i] == c) {
                return i;
            }
        }
        return -1;
    }

    private void drawChar(Canvas canvas, char c, float x, float y) {
        if (c != 0) {
            canvas.drawText(String.valueOf(c), x, y, paint);
        }
    }
}
