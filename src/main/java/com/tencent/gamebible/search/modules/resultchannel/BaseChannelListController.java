/*
 * Base fragment for the channel lists in search results. onCreate2 builds a ChannelListAdapter,
 * wraps it in a HeaderFooterListAdapter and adds a header titled "频道", with header and footers
 * hidden at first. Subclasses request data from the shared SearchManager in onKeywordChanged, and
 * their callbacks fill the shared items list and pass it to the adapter. Hiding the page or
 * destroying the fragment empties items, so the next result starts from an empty list.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.jce.GameBible.PindaoInfoSuggestItem;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.SearchPageLifecycle;

import java.util.LinkedList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.SearchManager;

/**
 * 搜索结果中Channel列表的基类
 */
public abstract class BaseChannelListController extends BaseFragment implements SearchActivity.KeywordListener, SearchPageLifecycle {
    protected static final String TAG = SearchActivity.TAG;

    /**
     * Created in onCreate2 and null until then; subclasses hand it to setAdapter and add footers
     * to it.
     */
    protected HeaderFooterListAdapter<ChannelListAdapter> listWrapper = null;
    protected ChannelListAdapter adapter;
    /**
     * Results collected by the request callbacks, which read and write this list directly.
     */
    protected List<PindaoInfoSuggestItem> items = new LinkedList<PindaoInfoSuggestItem>();

    protected SearchManager manager = SearchManager.getInstance();

    protected TextView titleView;

    protected IChangToPage pageSwitcher;

    public BaseChannelListController(){
    }

    public BaseChannelListController(IChangToPage pageSwitcher){
        this.pageSwitcher = pageSwitcher;
    }


    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new ChannelListAdapter(getActivity());
        listWrapper = new HeaderFooterListAdapter<ChannelListAdapter>(adapter);

        View headerView =  LayoutInflater.from(getActivity()).inflate(R.layout.mz, null);
        titleView = (TextView)headerView.findViewById(R.id.aci);
        titleView.setText("频道");
        listWrapper.addHeader(headerView);
        // Fixed views are added hidden, so nothing extra shows before any result arrives.
        listWrapper.setFixedViewsVisible(false);//隐藏Header&Footer

    }



    /**
     * Empties the list in place and skips a null or already empty list.
     */
    protected void clearItems() {
        if (items !=null && items.size()>0) {
            items.clear();
        }
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
        // The data and the adapter are both emptied, so returning to the page shows no rows until
        // a new response arrives; this relies on adapter having been built in onCreate2.
        clearItems();
        adapter.setItems(null);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();

        clearItems();

    }
}
