/*
 * Base for sticker panels. It holds the panel type given at construction, defaults to zero pages
 * and an empty release, and leaves the icon and title to subclasses.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;

/**
 * 贴纸面板抽象类<br>
 *     子类应该控制视图，只返回视图模型的对象
 */
public abstract class DecalPanel {
    public int panelType;

    public DecalPanel(int panelType) {
        this.panelType = panelType;
    }

    public int getPageCount() {
        return 0;
    }

    /**
     * 获取面板图标
     */
    public abstract int getIconResource(Context context);

    /**
     * 获取面板标题
     */
    public abstract String getTitle();

    /**
     * 释放（如果有缓存的视图，进行释放）
     */
    public void release() {
    }
}
