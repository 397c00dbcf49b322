/*
 * Shows the picture-and-text part of the search results as a paged list and requests its pages
 * from SearchManager. onCreate2 wraps a PicTextAdapter in a HeaderFooterListAdapter under a "内容"
 * header. A new keyword resets paging and requests page 0, and stopRefresh requests the next page.
 * Responses go to PicTextRequestCallback, which reads and changes this fragment's items, pageIndex
 * and adapter directly. This fragment is also the callback's Finishable.
 */
package com.tencent.gamebible.search.modules.resultpictext;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.SearchPageLifecycle;
import com.tencent.gamebible.search.views.SearchCallback;

import java.util.LinkedList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.SearchManager;

/**
 * Module: 图文区
 *
 * 图文区
 */
public class PicTextFragment extends BaseFragment implements SearchActivity.KeywordListener, SearchPageLifecycle{
    protected static final String TAG = SearchActivity.TAG;

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        clearItems();
    }

    /**
     * Package-private, along with items, pageIndex and searchResultView, so PicTextRequestCallback
     * can reach them.
     */
    PicTextAdapter adapter;
    private HeaderFooterListAdapter<PicTextAdapter> loader = null;
    /**
     * Accumulates the loaded pages and is passed whole to the adapter after each response.
     */
    List<TPictextBaseInfo> items = new LinkedList<>();
    private SearchManager dataManager = SearchManager.getInstance();
    private ActivityRequestCallback callback = new PicTextRequestCallback(this,this);
    private TextView titleView;
    /**
     * The next page to request. Each request post-increments it, so once page 0 has been requested
     * it reads 1, which is how the callback spots a first-page response.
     */
    int pageIndex;
    private IChangToPage pageChanger;
    SearchCallback searchResultView;

    public PicTextFragment(IChangToPage pc,  SearchCallback rsultView){
        super();
        pageChanger = pc;
        searchResultView = rsultView;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        adapter = new PicTextAdapter(getActivity());
        loader = new HeaderFooterListAdapter<PicTextAdapter>(adapter);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.mz,null);
        titleView = (TextView)header.findViewById(R.id.aci);
        titleView.setText("内容");
        loader.addHeader(header);
        // The header and footer start hidden.
        loader.setFixedViewsVisible(false);

        setAdapter(loader);
    }

    final void clearItems(){
        if(items != null && items.size() > 0) {
            items.clear();
        }
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();

        adapter.setKeyword(dataManager.getKeyword());
        // Requests the next page of 10 for the manager's current keyword, and first refreshes the
        // adapter's keyword so it highlights that same term.
        dataManager.requestPicText(dataManager.getKeyword(), pageIndex++, 10, callback);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Clears earlier results and restarts at page 0. Only after that, with pageIndex at 1,
        // does the callback clear the list again, on the first page's response.
        clearItems();
        pageIndex = 0;
        adapter.setKeyword(keyword);
        dataManager.requestPicText(keyword,pageIndex++,10,callback);
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {
        clearItems();
        // Clears both the fragment's list and the adapter, so the result rows are dropped while
        // the page is hidden.
        adapter.setItems(null);
    }

}
