/*
 * Preview list that shows at most three users from the first result page, with a "more users"
 * entry that switches to the full user result page. Each keyword change requests page 0 with size
 * 10. UserListRequestHandler then replaces the items and rearranges the footers depending on how
 * many users came back.
 */
package com.tencent.gamebible.search.modules.resultuser;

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

public class UserListController extends BaseUserListController{
    protected ActivityRequestCallback requestHandler = new UserListRequestHandler(this, this);

    protected @Bind(R.id.add)   ViewGroup mMoreLayout;
    @Bind(R.id.ade)       TextView mSearchFootTitle;

    SearchCallback resultView;

    View moreHeaderView;
    View moreFooterView;

    public UserListController(IChangToPage searchPage, SearchCallback callback){
        super(searchPage);
        this.resultView = callback;
    }
    @Override
    protected void onCreate2() {
        super.onCreate2();
        // Binding against moreHeaderView is what sets mMoreLayout and mSearchFootTitle, so it must
        // happen before the title is set below.
        moreHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.n5, null);
        ButterKnife.bind(this, moreHeaderView);
        moreFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.mw, null);

        // moreHeaderView is added as a footer ahead of moreFooterView; the handler keeps this
        // order by removing and re-adding moreFooterView after it.
        listAdapter.addFooter(moreHeaderView);
        listAdapter.addFooter(moreFooterView);
        mSearchFootTitle.setText("更多用户");
        listAdapter.setFixedViewsVisible(false);
        setAdapter(listAdapter);
    }


    @OnClick(R.id.add)
    void onMoreUserClick(View v){
        // The page switch happens first, and the report is sent afterwards with the keyword held
        // by accountManager.
        searchPage.switchPage(IChangToPage.SearchPage.RESULT_USER_MOREPAGE, IChangToPage.SearchSource.KEY_BOARD);
        NamedItem mListener = SearchManager.getInstance().getListener();
        // Without a shared listener nothing is reported; only a debug line is logged.
        if(mListener!=null){
            AccessReportManager.getBeaconReporter().reportPageEventProps(mListener, "search_result_person_more",
                    AccessReportManager.PropertiesBuilder.create().addString("key_word", accountManager.getKeyword()).build());
        }else {
            LegacyLog.debug(SearchActivity.TAG, "搜索达人---统计上报--null");
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        adapter.setKeyword(keyword);
        // Always page 0, because this list only previews the first results. Clearing the old items
        // is left to the handler when the response arrives.
        accountManager.requestUser(keyword, 0, 10, requestHandler);
    }
}
