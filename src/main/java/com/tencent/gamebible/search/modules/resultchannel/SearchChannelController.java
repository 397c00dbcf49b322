/*
 * Paged channel search list. A keyword change resets paging and clears items before requesting
 * page 0. Each stopRefresh then requests the next page of ten for SearchManager's current keyword,
 * and SearchChannelCallback appends each page to items.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import com.tencent.gamebible.core.base.ActivityRequestCallback;

/**
 * 搜索结果中Channel列表的上下拉刷新加更多控制类
 */
public class SearchChannelController extends BaseChannelListController {
    int pageIndex;
    protected  ActivityRequestCallback requestCallback = new SearchChannelCallback(this,this);

    @Override
    protected  void onCreate2() {
        super.onCreate2();
        setAdapter(listWrapper);
    }


    /**
     * keyword有改变，请求服务器
     */
    @Override
    public void onKeywordChanged(String keyword) {
        pageIndex = 0;
        adapter.setKeyword(keyword);
        clearItems();
        // Post-increment sends index 0 and leaves pageIndex at 1, so the next stopRefresh asks for
        // page 1.
        manager.requestPindao(keyword, pageIndex++, 10, requestCallback);
    }



    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // The keyword is read again from the manager, so the highlight and the next page follow
        // the current search.
        adapter.setKeyword(manager.getKeyword());
        manager.requestPindao(manager.getKeyword(), pageIndex++, 10, requestCallback);
    }

}
