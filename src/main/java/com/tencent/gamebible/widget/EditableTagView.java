/*
 * Single-line, length-limited edit field whose tag data and styling live in a TagTextHelper
 * created in the constructor. Every accessor forwards to that helper. Several names differ between
 * the two sides: tag type maps to the helper's position, deletable to checked and tag-editable to
 * highlighted.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditableTagView extends LimitedEditText
{

    public EditableTagView(Context context)
    {
        this(context, null);
    }

    public EditableTagView(Context context, AttributeSet attributeset)
    {
        this(context, attributeset, 0);
    }

    public EditableTagView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        initHelper(context, attributeset, i);
    }

    private void initHelper(Context context, AttributeSet attributeset, int i)
    {
        // The helper receives this view plus the constructor's context, attributes and style, and
        // is created after LimitedEditText has installed its length filter.
        helper = new TagTextHelper(this, context, attributeset, i);
        setSingleLine();
    }

    public void setUIType(int i)
    {
        helper.setStyle(i);
    }

    public int getTagId()
    {
        return helper.getTagId();
    }

    public void setTagId(int i)
    {
        helper.setTagId(i);
    }

    public long getGameId()
    {
        return helper.getGameId();
    }

    public void setGameId(long gameId)
    {
        helper.setGameId(gameId);
    }

    public String getTagName()
    {
        return helper.getName();
    }

    public void setTagName(String s)
    {
        helper.setName(s);
    }

    public int getTagType()
    {
        return helper.getPosition();
    }

    public void setTagType(int i)
    {
        helper.setPosition(i);
    }

    public void setDeletable(boolean flag)
    {
        helper.setChecked(flag);
    }

    public void setTagEditable(boolean flag)
    {
        helper.setHighlighted(flag);
    }

    private TagTextHelper helper;
}
