/*
 * Base for suggestion controllers: onCreate2 builds an AssociaAdapter inside a
 * HeaderFooterListAdapter with a titled header, and subclasses supply the title through
 * setHeadTitle. On each keyword the highlight keyword is updated and items is cleared. Subclasses
 * then send their request, and their callbacks refill items and hand it to the adapter. Hiding the
 * page empties both.
 */
package com.tencent.gamebible.search.modules.association;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.SearchPageLifecycle;
import com.tencent.gamebible.search.data.AssoicaSearchBean;

import java.util.LinkedList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.SearchManager;

public abstract class AssociaBaseController extends BaseFragment implements SearchActivity.AssociateListener,SearchPageLifecycle {
    protected static final String TAG = SearchActivity.TAG;

    protected AssociaAdapter adapter;
    protected HeaderFooterListAdapter<AssociaAdapter> listAdapter = null;
    /**
     * Shared with the suggestion callbacks, which clear and refill it.
     */
    protected List<AssoicaSearchBean> items = new LinkedList<>();
    protected SearchManager statistics = SearchManager.getInstance();

    @Bind(R.id.aci) protected TextView mHeadViewtilte;

    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new AssociaAdapter(getActivity());
        listAdapter = new HeaderFooterListAdapter<AssociaAdapter>(adapter);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.mz, null);
        // Binds mHeadViewtilte into the header, which setHeadTitle needs, so these two calls must
        // stay in this order.
        ButterKnife.bind(this, headerView);
        listAdapter.addHeader(headerView);
        listAdapter.setFixedViewsVisible(false);
        setHeadTitle();
        setAdapter(listAdapter);
    }

    protected void clearItems(){
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    @Override
    public void onAssociateKeyword(String keyword) {
        adapter.setKeyword(keyword);
        clearItems();
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
        clearItems();
        // Also clears the adapter, so returning to the page shows no stale suggestions.
        adapter.setItems(null);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        clearItems();
    }

    protected abstract void setHeadTitle();
}
