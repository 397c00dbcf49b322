/*
 * Callbacks that SearchActivity.switchPage invokes when a search fragment is hidden or shown.
 */
package com.tencent.gamebible.search;

/**
 * 搜索页面的生命周期
 */
public interface SearchPageLifecycle{
    void onPageShown();
    void onPageHidden();
}
