/*
 * Defines the pages and trigger sources of the search screen; SearchActivity implements switchPage
 * and uses each page's ordinal as its pager position.
 */
package com.tencent.gamebible.search;

/**
 * 用于Activity 主页面和他的子页面交互
 */
public interface IChangToPage {
    public static enum SearchPage{
        HISTORY_PAGE,
        ASSOCIAT_PAGE,
        RESULTLIST_PAGE,
        RESULT_GAME_MOREPAGE, //游戏分类
        RESULT_USER_MOREPAGE, //人
        RESULT_CHANNEL_MOREPAGE //频道
    }

    public static enum SearchSource{
        KEY_BOARD,//键盘触发
        ITEM_CLICK //条目点击触发
    }

    public void switchPage(SearchPage page,SearchSource src);
}
