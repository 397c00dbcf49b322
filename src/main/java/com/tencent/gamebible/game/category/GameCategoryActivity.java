/*
 * Screen of game categories as swipeable tabs. It opens with a given category list and starting
 * category via start, or via startForResult with a title, a pick mode and an optional follow tab.
 * onCreate reads the extras and builds the content view. Without a category list it fetches one
 * through CategoryListCallback, which then calls setupTabs. setupTabs fixes the tab order, works
 * out the starting tab and attaches the pager adapter, page listener and tab strip.
 */
package com.tencent.gamebible.game.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.game.gamedetail.GameFollowRequest;
import com.tencent.gamebible.global.bean.GameCategory;
import com.tencent.gamebible.jce.GameBible.TGameBriefInfo;

import java.util.ArrayList;
import java.util.List;

public class GameCategoryActivity extends ActionBarActivity {

    @Bind(R.id.er)
    ViewPager viewPager;

    @Bind(R.id.eq)
    SlidingTabLayout slidingTabLayout;

    /**
     * Pager position shown first; it stays 0 when the requested id is not found or no list was
     * passed.
     */
    private int currentIndex = 0;

    /**
     * Also read by CategoryPagerAdapter and PageChangeListener by pager position, so its order
     * after setupTabs must match the tabs.
     */
    List<GameCategory> categories;

    FragmentStatePagerAdapter pagerAdapter;

    /**
     * Passed to every list fragment; 1 makes a tapped game the activity's result.
     */
    int mode = 0;
    boolean showFollowTab = false;
    /** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
    GameFollowRequest categoryRequest = new GameFollowRequest();

    /**
     * topRcmd is given only to the type 1 category's fragment. Without a list, onCreate requests
     * the categories from the server.
     */
    public static final void start(Context context, int categoryId, ArrayList<GameCategory> list, TGameBriefInfo topRcmd) {
        Intent intent = new Intent(context, GameCategoryActivity.class);
        intent.putExtra("game_category_id", categoryId);
        if (list != null) {
            intent.putParcelableArrayListExtra("game_category_list", list);
        }
        if (topRcmd != null) {
            intent.putExtra("game_top_recommended", topRcmd);
        }
        context.startActivity(intent);
    }

    public static final void start(Context context, int categoryId, ArrayList<GameCategory> list) {
        start(context, categoryId, list, null);
    }

    /**
     * Passes no category list, so the categories are always fetched, and the starting tab is 0 or
     * the follow tab.
     */
    public static final void startForResult(Activity activity, boolean showFollowTab, String title, int mode, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, GameCategoryActivity.class);
            intent.putExtra("ext_mode", mode);
            intent.putExtra("show_follow_tab", showFollowTab);
            intent.putExtra("ext_title", title);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Runs before setContentView, so it must not touch bound views. A failure reading the title
     * falls back to the default title.
     */
    void collectListeners() {
        try {
            String title = getIntent().getStringExtra("ext_title");
            if (TextUtils.isEmpty(title)) {
                setTitle(R.string.jv);
            } else {
                setActionBarTitle(title);
            }
        } catch (Exception e) {
            setTitle(R.string.jv);
        }

        mode = getIntent().getIntExtra("ext_mode", mode);
        showFollowTab = getIntent().getBooleanExtra("show_follow_tab", showFollowTab);

        if (getIntent().hasExtra("game_category_list")) {
            categories = getIntent().getParcelableArrayListExtra("game_category_list");
            int currentId = getIntent().getIntExtra("game_category_id", 0);

            // Searches the list in the order received; setupTabs searches again after reordering.
            for (int i = 0; i < categories.size(); ++i) {
                if (categories.get(i).categoryId == currentId) {
                    currentIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectListeners();
        setContentView(R.layout.ac);
        ButterKnife.bind(this);

        // Both branches end in setupTabs: directly here, or later from CategoryListCallback.
        if (categories == null || categories.size() == 0) {
            loadCategories();
        } else {
            setupTabs();
        }
    }

    void loadCategories() {
        showLoading();
        // The tab strip stays hidden until a reply arrives and CategoryListCallback shows it.
        slidingTabLayout.setVisibility(View.INVISIBLE);

        categoryRequest.requestClassifyInfo(1, new CategoryListCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    void setupTabs() {
        // The loop stops right after moving the type 1 category to index 0. Going on with a
        // for-each over the changed list would throw ConcurrentModificationException.
        for (GameCategory category : categories) {
            if (category.type == 1) {
                categories.remove(category);
                categories.add(0, category);
                break;
            }
        }

        if (showFollowTab) {
            // -10086 marks the followed-games tab
            GameCategory category = new GameCategory();
            category.categoryName = "关注";
            category.type = -10086;
            categories.add(0, category);
        }

        // The requested category is looked up again in the final order; the follow tab is skipped.
        if (getIntent().hasExtra("game_category_list")) {
            int currentId = getIntent().getIntExtra("game_category_id", 0);
            for (int i = showFollowTab ? 1 : 0; i < categories.size(); ++i) {
                if (categories.get(i).categoryId == currentId) {
                    currentIndex = i;
                    break;
                }
            }
        }

        pagerAdapter = new CategoryPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The starting tab is chosen only after the adapter is attached, so the pager has pages to
        // select.
        viewPager.setCurrentItem(currentIndex);

        // The tab strip gets its index before it is tied to the pager.
        slidingTabLayout.setCurrentTabIndex(currentIndex);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public String getPageName() {
        return "discover";
    }

    /**
     * Created with the activity, so setupTabs and onDestroy refer to the same instance when adding
     * and removing it.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

}
