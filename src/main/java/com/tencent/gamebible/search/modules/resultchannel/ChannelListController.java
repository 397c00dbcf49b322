/*
 * Controller for the channel section of the search results. It shows up to three channels and a
 * "更多频道" footer, and a tap on that footer switches to the full channel results page and reports
 * the tap. On a keyword change it sets the highlight keyword and requests page 0 with ten
 * channels. ChannelListCallback handles the response using this class's headerView, footerView and
 * searchHost.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.views.SearchCallback;

import unnamed.AccessReportManager;
import unnamed.LegacyLog;
import unnamed.NamedItem;
import unnamed.SearchManager;

/**
 * 搜索结果中Channel列表的控制类
 */
public class ChannelListController extends BaseChannelListController {

    /**
     * Filled by ButterKnife.bind(this, headerView) in onCreate2.
     */
    @Bind(R.id.add) protected ViewGroup mMoreLayout;
    @Bind(R.id.ade) TextView mSearchFootTitle;

    /**
     * Added to listWrapper as a footer, not a header; the callback adds or removes it depending on
     * the item count.
     */
    View headerView;
    View footerView;

    SearchCallback searchHost;
    /**
     * Built during field initialization, with this controller passed both as the target and as the
     * Finishable.
     */
    protected  ActivityRequestCallback requestCallback =  new ChannelListCallback(this,this);


    public ChannelListController(IChangToPage pageSwitcher, SearchCallback searchHost){
        super(pageSwitcher);
        this.searchHost = searchHost;
    }

    @Override
    protected  void onCreate2() {
        super.onCreate2();
        /** 加载“更多频道”布局并绑定视图 */
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.n5, null);
        // Binding must come after inflating headerView and before mSearchFootTitle is used below,
        // or that field is still null.
        ButterKnife.bind(this, headerView);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.mw, null);
        /** 添加到列表底部 */
        listWrapper.addFooter(headerView);
        listWrapper.addFooter(footerView);
        mSearchFootTitle.setText("更多频道");
        // The footers start hidden like the base header.
        listWrapper.setFixedViewsVisible(false);
        setAdapter(listWrapper);
    }



    @OnClick(R.id.add)
    void onMoreChannelClick(View v){
        // Opens the more-channels result page, with KEY_BOARD as the source.
        pageSwitcher.switchPage(IChangToPage.SearchPage.RESULT_CHANNEL_MOREPAGE,IChangToPage.SearchSource.KEY_BOARD);

        /** 上报点击统计 */
        NamedItem namedItem = SearchManager.getInstance().getListener();
        // The event is reported only when SearchManager has a listener; otherwise only a debug
        // line is logged.
        if (null!=namedItem){
            AccessReportManager.getBeaconReporter().reportPageEventProps(namedItem, "search_result_channel_more",
                    AccessReportManager.PropertiesBuilder
                            .create()
                            .addString("key_word", manager.getKeyword()).build());
        }else{
            LegacyLog.debug(SearchActivity.TAG,"搜索频道---统计上报--null");
        }

    }


    @Override
    public void onKeywordChanged(String keyword) {
        adapter.setKeyword(keyword);
        // Requests ten items even though at most three are shown, so the callback can tell when
        // more than three exist.
        manager.requestPindao(keyword, 0, 10, requestCallback);
    }
}
