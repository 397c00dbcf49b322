/*
 * Per-page icon resource and cover string that pager adapters supply for scroll indicators.
 */
package com.tencent.gamebible.sticker.decals.adapter;

public interface PageInfoProvider {
    /**
     * 获取对应页显示图片（在ViewPager滚动时，用于显示滚动条icon）
     */
    int getPageIcon(int position);

    /**
     * 获取对应页显示图片（在ViewPager滚动时，用于显示滚动条图片封面）
     */
    String getPageCover(int position);
}
