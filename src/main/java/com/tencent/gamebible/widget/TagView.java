/*
 * A TextView whose tag data and styling all live in a TagTextHelper, built in the constructor.
 * Each public accessor forwards to one helper method, so the view itself keeps no tag state.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.gamebible.global.bean.pictext.Tag;

/**
 * Editable tag view
 */
public class TagView extends TextView {

    private TagTextHelper helper;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The helper is created after the TextView is fully constructed. Every accessor
        // dereferences it, so this is the only place it is set.
        initHelper(context, attrs, defStyle);
    }

    private void initHelper(Context context, AttributeSet attrs, int defStyle) {
        helper = new TagTextHelper(this, context, attrs, defStyle);
    }

    // 设置标签样式
    public void setUIType(int tagType) {
        helper.setStyle(tagType);
    }

    // 获取标签id
    public int getTagId() {
        return helper.getTagId();
    }

    public void setTagId(int tagId) {
        helper.setTagId(tagId);
    }

    public long getGameId() {
        return helper.getGameId();
    }

    public void setGameId(long gameId) {
        helper.setGameId(gameId);
    }

    public String getTagName() {
        return helper.getName();
    }

    public void setTagName(String tagName) {
        helper.setName(tagName);
    }

    public void bindTag(Tag tag, int tagType) {
        helper.bindTag(tag, tagType);
    }

    // 标签类型
    public int getTagType() {
        // The tag type is stored in, and read from, the helper's position property.
        return helper.getPosition();
    }

    public void setTagType(int tagType) {
        helper.setPosition(tagType);
    }

    public void setDeletable(boolean checkable) {
        // The deletable flag is stored as the helper's checked state.
        helper.setChecked(checkable);
    }

    public void setTagEditable(boolean highlight) {
        // The editable flag is stored as the helper's highlighted state.
        helper.setHighlighted(highlight);
    }
}
