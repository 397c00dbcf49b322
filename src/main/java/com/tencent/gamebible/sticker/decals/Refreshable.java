package com.tencent.gamebible.sticker.decals;

/**
 * 定义可以刷新的界面和对象，用于特定刷新时，能加速刷新
 */
public interface Refreshable {

    /**
     * 刷新页面/数据
     */
    void refresh();
}
