/*
 * EditText that uses its right compound drawable as a clear button. After inflation it remembers
 * that drawable and shows it if text is present. Gaining focus or changing text while focused
 * shows it for non-empty text. Losing focus, or text becoming empty while focused, removes it. A
 * touch released inside its area empties the field. setHideDelForce makes showDeleteIcon leave the
 * right slot empty even when text is present.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class DeleteAbleEditText extends EditText
{

    public DeleteAbleEditText(Context context)
    {
        super(context);
        hideDelete = false;
    }

    public DeleteAbleEditText(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        hideDelete = false;
    }

    public DeleteAbleEditText(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        hideDelete = false;
    }

    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Taken after inflation so drawables set in XML are present; index 2 is the right slot in
        // the left, top, right, bottom order.
        compoundDrawables = getCompoundDrawables();
        try
        {
            deleteDrawable = compoundDrawables[2];
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        if(getText().length() > 0)
        {
            showDeleteIcon();
            return;
        } else
        {
            hideDeleteIcon();
            return;
        }
    }

    protected void onFocusChanged(boolean flag, int i, Rect rect)
    {
        // Gaining focus with an empty field leaves the drawables as they were.
        if(flag)
        {
            if(getText().length() > 0)
                showDeleteIcon();
        } else
        {
            hideDeleteIcon();
        }
        super.onFocusChanged(flag, i, rect);
    }

    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        // Both the icon update and super.onTextChanged run only while the field has focus.
        if(hasFocus())
        {
            if(text.length() > 0)
                showDeleteIcon();
            else
                hideDeleteIcon();
            super.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    public boolean onTouchEvent(MotionEvent motionevent)
    {
        switch(motionevent.getAction())
        {
        case MotionEvent.ACTION_UP:
            // The touch is turned into offsets from the bottom-right padding corner and tested
            // against the right drawable's bounds, which setCompoundDrawablesWithIntrinsicBounds
            // sets to 0..intrinsic size. Example: width 300, right padding 10, a 40px icon and a
            // touch at x 270 give 20, inside 0..40, so the text is cleared if the vertical offset
            // also falls inside. The event still reaches super either way.
            Drawable drawable = getCompoundDrawables()[2];
            if(drawable != null && drawable.getBounds().contains(getWidth() - getPaddingRight() - (int)motionevent.getX(), getHeight() - getPaddingBottom() - (int)motionevent.getY()))
                setText("");
            break;
        }
        return super.onTouchEvent(motionevent);
    }

    public void setHideDelForce(boolean flag)
    {
        // Affects only later showDeleteIcon calls; an icon already shown stays until the next show
        // or hide.
        hideDelete = flag;
    }

    public void showDeleteIcon()
    {
        android.graphics.drawable.Drawable drawable = hideDelete ? null : deleteDrawable;
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }

    public void hideDeleteIcon()
    {
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
    }

    /**
     * Set at construction and replaced in onFinishInflate; show and hide keep slots 0, 1 and 3
     * from this copy. A view built in code never gets onFinishInflate, so its deleteDrawable stays
     * null.
     */
    Drawable compoundDrawables[] = getCompoundDrawables();
    Drawable deleteDrawable;
    boolean hideDelete;
}
