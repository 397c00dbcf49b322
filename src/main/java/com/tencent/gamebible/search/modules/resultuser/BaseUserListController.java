/*
 * Shared base for the user-result lists in search. On creation it builds a UserListAdapter, wraps
 * it in a HeaderFooterListAdapter with a title header, and keeps the result items in userItems.
 * Subclasses issue requests through accountManager, and their request handlers write directly into
 * userItems, titleView and adapter. Hiding the page empties userItems and the adapter, and
 * destroying the fragment empties userItems.
 */
package com.tencent.gamebible.search.modules.resultuser;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.jce.GameBible.UserInfoSuggestItem;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.SearchPageLifecycle;

import java.util.LinkedList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.SearchManager;

public abstract class BaseUserListController extends BaseFragment implements SearchActivity.KeywordListener, SearchPageLifecycle {

    protected static final String logTag = SearchActivity.TAG;

    protected IChangToPage searchPage;

    protected TextView titleView;

    protected UserListAdapter adapter;

    protected HeaderFooterListAdapter<UserListAdapter> listAdapter = null;
    /**
     * Handlers append each response here with addAll, and the adapter is later handed this list or
     * a copy of its first items.
     */
    protected List<UserInfoSuggestItem> userItems = new LinkedList<UserInfoSuggestItem>();
    protected SearchManager accountManager = SearchManager.getInstance();

    public BaseUserListController(){}

    public BaseUserListController(IChangToPage searchPage){
            this.searchPage = searchPage;
    }
    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new UserListAdapter(getActivity());
        listAdapter = new HeaderFooterListAdapter<UserListAdapter>(adapter);
        // The header is inflated without a parent, and titleView is taken from it;
        // SearchUserRequestHandler later replaces this fixed title with the total user count.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.mz, null);
        titleView = (TextView)header.findViewById(R.id.aci);
        titleView.setText("用户");
        listAdapter.addHeader(header);
        listAdapter.setFixedViewsVisible(false);
    }


    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {
        // Clearing both the backing list and the adapter means the next time the page is shown, it
        // starts empty instead of showing results for a stale keyword.
        clearItems();
        adapter.setItems(null);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        clearItems();
    }

    protected void clearItems() {
        // A null list or an already empty list is left untouched.
        if (null != userItems && userItems.size() > 0) {
            userItems.clear();
        }
    }

}
