/*
 * Hosts the search screen: a pager that cannot be swiped, holding six fragments keyed by
 * SearchPage ordinal, below a search bar whose listeners live in separate classes of this package.
 * onCreate builds the views and the pager adapter, asks SearchManager for the default keyword
 * through SearchRequestHandler, and registers the activity as SearchManager's listener; onDestroy
 * clears both maps and that listener. Page changes go through switchPage, which hides the old
 * fragment, shows the new one, moves the pager and then lets updateForPage adjust the bar and push
 * SearchManager's keyword to the page's listener. SearchTextWatcher and SearchEditorActionListener
 * read and change searchSource and currentPage directly.
 */
package com.tencent.gamebible.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.Selection;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.search.fragments.AllSearchFragment;
import com.tencent.gamebible.search.fragments.AssociaSearchFragment;
import com.tencent.gamebible.search.fragments.BaseSearchFragment;
import com.tencent.gamebible.search.fragments.ChannelSearchFragment;
import com.tencent.gamebible.search.fragments.GameSearchFragment;
import com.tencent.gamebible.search.fragments.HistorySearchFragment;
import com.tencent.gamebible.search.fragments.UserSearchFragment;
import com.tencent.gamebible.search.views.NoScrollViewPage;
import com.tencent.gamebible.search.views.SearchBarView;

import java.util.HashMap;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.NamedItem;
import unnamed.SearchManager;

/**
 * Activity
 * 1、初始化UI框架
 * 2、加载默认关键字
 * 3、分页切换
 * 4、刷新UI
 */
public class SearchActivity extends ActionBarActivity implements View.OnClickListener,IChangToPage{
    /**
     * Used as the log tag here and in SearchRequestHandler.
     */
    public static final String TAG = SearchActivity.class.getSimpleName();
    /**
     * This field and mSearchBar stay null until ButterKnife.bind runs at the start of initViews.
     */
    @Bind(R.id.ac9)
    NoScrollViewPage mViewPager;
    @Bind(R.id.di)
    SearchBarView mSearchBar;

    private SearchPagerAdapter pagerAdapter;

    /** 默认关键字 */
    String keyword;
    /** key:搜索页类型 value:搜索回调 */
    private HashMap<SearchPage,KeywordListener> pageListeners = new HashMap<>();
    /** 用于管理Fragment当前状态 */
    private SparseArray<BaseSearchFragment> fragments = new SparseArray<>();
    /** 用于联想回调 */
    AssociateListener associateListener;

    /**
     * Source of the latest switchPage call; SearchTextWatcher reads it to skip one text change
     * after an ITEM_CLICK switch, then resets it to KEY_BOARD.
     */
    SearchSource searchSource;
    /** activity 当前类型 */
    SearchPage currentPage = SearchPage.HISTORY_PAGE;

    /**
     * Gets the reply to requestManageWords from onCreate and stores the hint in the bar and the
     * default word in keyword.
     */
    private ActivityRequestCallback requestHandler = new SearchRequestHandler(this,this);

    /**
     * defaultKeyword only goes to the report call; the intent carries no extras, so
     * applyInputTransition reads 0 for both offsets and skips the slide.
     */
    public static void startSearch(Activity activity, String defaultKeyword){
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.au, R.anim.av);
        AccessReportManager.getBeaconReporter().reportCustomEvent(defaultKeyword, "Front_search");
    }

    /**
     * Puts both horizontal offsets into the intent for applyInputTransition, which animates only
     * when both are non-zero.
     */
    public static void startSearchWithTransition(Activity activity, float inputTranx, float logoTranx, NamedItem page){
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("input_tranx", inputTranx);
        intent.putExtra("logo_tranx", logoTranx);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.au, R.anim.av);
        AccessReportManager.getBeaconReporter().reportPageEvent(page, "discover_search");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr);
        setLayoutMode(1);
        initViews();
        // The reply goes to requestHandler; until a valid one sets keyword, an empty keyboard
        // search only shows a toast.
        SearchManager.getInstance().requestManageWords(requestHandler);
        SearchManager.getInstance().setListener(this);
    }


    /**
     * Order matters: bind must come first because every later step uses the bound views, and the
     * adapter constructor fills fragments and pageListeners, which the final switchPage needs.
     */
    private void initViews(){
        ButterKnife.bind(this);
        // Swiping is off, so pages change only through setCurrentItem in switchPage.
        mViewPager.setNoScroll(true);
        FragmentManager manager = getSupportFragmentManager();
        pagerAdapter = new SearchPagerAdapter(manager);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one attached; from page 0, pages 1
        // to 3 stay alive.
        mViewPager.setOffscreenPageLimit(3);
        mSearchBar.setSearchButtonClickListener(this);
        mSearchBar.setBackButtonClickListener(this);
        mSearchBar.setDeleteButtonClickListener(this);
        mSearchBar.addInputTextWatcher(new SearchTextWatcher(this));
        mSearchBar.getEdittextView().setOnEditorActionListener(new SearchEditorActionListener(this));
        applyInputTransition();
        delayShowKeyboard(500);
        // currentPage already starts as HISTORY_PAGE, so this call hides the history fragment and
        // then shows it again.
        switchPage(SearchPage.HISTORY_PAGE,SearchSource.KEY_BOARD);
    }

    private void applyInputTransition(){
        mSearchBar.showInputWithAnimation();
        float sX = getIntent().getFloatExtra("input_tranx", 0);
        float eX = getIntent().getFloatExtra("logo_tranx", 0);
        // Example: an intent from startSearch yields sX = 0, so only the plain
        // showInputWithAnimation runs.
        if(sX != 0 && eX != 0)
            mSearchBar.animateInputFrom(sX, eX);
    }

    @Override
    public String getPageName() {
        return "search";
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad5: // back
                finish();
                overridePendingTransition(R.anim.as, R.anim.at);
                break;
            case R.id.ad4: // search
                // The bar text is not read here; the result page receives whatever keyword
                // SearchManager already holds.
                switchPage(SearchPage.RESULTLIST_PAGE,SearchSource.KEY_BOARD);
                break;
            case R.id.ad7: // delete
                // Clearing the text fires SearchTextWatcher, which returns to HISTORY_PAGE, unless
                // searchSource is ITEM_CLICK, in which case it only resets the source.
                delayShowKeyboard(0);
                mSearchBar.getEdittextView().setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 处理按键后退操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = false;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.as, R.anim.at);
                bRet = true;
                break;
        }

        // Only the back key is consumed, leaving with the same exit animation as the back button;
        // every other key goes to the superclass.
        return bRet? true:super.onKeyDown(keyCode,event);
    }
    /**
     * 显示键盘
     */
    public void delayShowKeyboard(long delay) {
        // Returns without posting when the bar or its edit text is not bound yet; otherwise
        // ShowKeyboardTask runs after delay. Called with 500 at startup and 0 after the delete
        // button.
        if (mSearchBar == null || mSearchBar.getEdittextView() == null)
            return;

        ThreadPool.postDelayed(new ShowKeyboardTask(this), delay);
    }

    /**
     * 隐藏键盘
     */
    public void collectListeners() {
        // Hides the soft keyboard: it clears focus from the edit text, then hides input for it
        // through InputMethodUtils.
        if (mSearchBar == null || mSearchBar.getEdittextView() == null)
            return;

        mSearchBar.getEdittextView().clearFocus();
        InputMethodUtils.hideSoftInput(ComponentContext.getContext(), mSearchBar.getEdittextView());
    }

    @Override
    public void switchPage(SearchPage page,SearchSource src) {
        // Stored first, so that setText in updateForPage, which fires SearchTextWatcher
        // synchronously, already sees the new source.
        searchSource = src;
        SearchPage curPage = currentPage;
        currentPage = page;
        // Both fragments are looked up by enum ordinal, the same key the adapter constructor used.
        BaseSearchFragment curFragment = fragments.get(curPage.ordinal());
        BaseSearchFragment showFragment = fragments.get(currentPage.ordinal());
        // Going from the result list to one of its more pages keeps the list active underneath:
        // RESULTLIST_PAGE to RESULT_USER_MOREPAGE only calls onPageShown on the user fragment.
        // Every other pair, including a page to itself, hides the old fragment first.
        if(curPage == SearchPage.RESULTLIST_PAGE && (
                currentPage == SearchPage.RESULT_GAME_MOREPAGE ||
                currentPage == SearchPage.RESULT_USER_MOREPAGE ||
                currentPage == SearchPage.RESULT_CHANNEL_MOREPAGE)){
            ConditionalLog.debug(TAG, "vaild change page");
        }else{
            curFragment.onPageHidden();
        }
        showFragment.onPageShown();
        // The pager position is the ordinal, e.g. RESULT_CHANNEL_MOREPAGE is item 5; false turns
        // off the scroll animation.
        mViewPager.setCurrentItem(currentPage.ordinal(),false);
        updateForPage(page,src);
    }

    private void updateForPage(SearchPage page,SearchSource src){
        // Null for HISTORY_PAGE and ASSOCIAT_PAGE, which have no entry, so those pages get no
        // keyword callback.
        KeywordListener keywordListener = pageListeners.get(page);
        // This local is SearchManager's keyword, not the activity's default keyword field.
        String keyword = SearchManager.getInstance().getKeyword();
        // The back layout is hidden by default and shown again only on the three more pages.
        mSearchBar.getBackLayout().setVisibility(View.GONE);
        switch (page){
            case RESULT_GAME_MOREPAGE:
                mSearchBar.getBackLayout().setVisibility(View.VISIBLE);
                break;
            case RESULT_USER_MOREPAGE:
                mSearchBar.getBackLayout().setVisibility(View.VISIBLE);
                break;
            case RESULT_CHANNEL_MOREPAGE:
                mSearchBar.getBackLayout().setVisibility(View.VISIBLE);
                break;
            case RESULTLIST_PAGE:
                // Entering results hides the keyboard; for ITEM_CLICK the chosen keyword replaces
                // the text and the cursor moves to its end. SearchTextWatcher skips that setText
                // because searchSource is ITEM_CLICK.
                collectListeners();
                if(src == SearchSource.ITEM_CLICK) {
                    mSearchBar.getEdittextView().setText(keyword);
                    Editable etext = mSearchBar.getEdittextView().getText();
                    Selection.setSelection(etext, etext.length());
                }
                break;
        }
        if(keywordListener != null){
            keywordListener.onKeywordChanged(keyword);
        }
    }

    /**
     * Its constructor fills the activity's fragments, pageListeners and associateListener, so it
     * must exist before any switchPage call.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
            // Keys run from ordinal 0 to 5; only the first three fragments receive the activity.
            fragments.put(SearchPage.HISTORY_PAGE.ordinal(), new HistorySearchFragment(SearchActivity.this));
            fragments.put(SearchPage.ASSOCIAT_PAGE.ordinal(), new AssociaSearchFragment(SearchActivity.this));
            fragments.put(SearchPage.RESULTLIST_PAGE.ordinal(), new AllSearchFragment(SearchActivity.this));
            fragments.put(SearchPage.RESULT_GAME_MOREPAGE.ordinal(), new GameSearchFragment());
            fragments.put(SearchPage.RESULT_USER_MOREPAGE.ordinal(), new UserSearchFragment());
            fragments.put(SearchPage.RESULT_CHANNEL_MOREPAGE.ordinal(), new ChannelSearchFragment());
            // These casts require the fragments to implement AssociateListener or KeywordListener;
            // otherwise the constructor throws ClassCastException.
            associateListener = (AssociateListener)(fragments.get(SearchPage.ASSOCIAT_PAGE.ordinal()));
            pageListeners.put(SearchPage.RESULTLIST_PAGE,(KeywordListener)(fragments.get(SearchPage.RESULTLIST_PAGE.ordinal())));
            pageListeners.put(SearchPage.RESULT_GAME_MOREPAGE,(KeywordListener)(fragments.get(SearchPage.RESULT_GAME_MOREPAGE.ordinal())));
            pageListeners.put(SearchPage.RESULT_USER_MOREPAGE,(KeywordListener)(fragments.get(SearchPage.RESULT_USER_MOREPAGE.ordinal())));
            pageListeners.put(SearchPage.RESULT_CHANNEL_MOREPAGE,(KeywordListener)(fragments.get(SearchPage.RESULT_CHANNEL_MOREPAGE.ordinal())));
        }

        @Override
        public int getCount() {
            // 6 after construction, 0 once onDestroy clears the array.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            BaseSearchFragment fragment = null;
            // Positions past the six enum values return null.
            if (position >= SearchPage.values().length || fragments == null){
                return fragment;
            }

            fragment = fragments.get(position);
            if(fragment == null){
                ConditionalLog.debug(TAG, "invald fragment");
            }

            return fragment;
        }
    }

    /**
     * 关键字监听
     */
    public interface KeywordListener {
        /**
         * Called by updateForPage with SearchManager's keyword whenever one of the four registered
         * pages is switched to.
         */
        public void onKeywordChanged(String keyword);
    }

    /**
     * 联想关键字监听
     */
    public interface AssociateListener {
        /**
         * Called by SearchTextWatcher with the trimmed text on each non-empty edit that does not
         * follow an ITEM_CLICK switch.
         */
        public void onAssociateKeyword(String keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onCreate: it drops the fragment references and listeners, then unregisters
        // from SearchManager.
        if(fragments != null && fragments.size() > 0) fragments.clear();
        if(pageListeners != null && pageListeners.size() > 0) pageListeners.clear();
        SearchManager.getInstance().clearListener();
    }
}
