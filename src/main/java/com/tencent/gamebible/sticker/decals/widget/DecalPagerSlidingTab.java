/*
 * A horizontally scrolling tab bar bound to a ViewPager, where one tab may cover a contiguous
 * range of pages. setViewPager makes this view the pager's page listener and an adapter observer.
 * populateTabs then builds one Tab per panel, or per page when the adapter gives no panels, with
 * titles, icons and page ranges from the adapter. setCurrentItem moves the pager, marks each tab
 * whose range holds the page and posts a scroll to it. onMeasure sets the shared tabMaxWidth cap
 * that each Tab.onMeasure reads.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.sticker.decals.adapter.DecalPagerAdapter;
import com.tencent.gamebible.sticker.decals.adapter.PageInfoProvider;

import unnamed.ConditionalLog;
import unnamed.TabStrip;
import unnamed.ViewPagerPageListener;

/**
 * 表情主界面的分页标签栏,与ViewPager绑定,每个tab可以对应一段连续的页面
 */
public class DecalPagerSlidingTab extends HorizontalScrollView implements ViewPagerPageListener {

    /**
     * Shown when a tab has no text, no resource image and no cover URL.
     */
    private static final CharSequence defaultTitle = "xxx";

    public interface TabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * A single instance is shared by every tab.
     */
    private final OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Holds the Tab children in panel order, which is the position that setCurrentItem compares
     * for 0-0 ranges.
     */
    protected final TabStrip tabContainer;

    /**
     * The last posted scroll. It is kept so that a newer scroll can cancel it and so that it can
     * be posted again after the view reattaches.
     */
    Runnable scrollRunnable;

    ViewPager viewPager;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * A page index, not a tab index. It survives repopulation and remeasurement.
     */
    protected int currentItem;

    /**
     * 是否限制单个tab的最大宽度
     * 当tab多于两项时最大宽度为控件宽度的40%，只有两项时为50%
     */
    protected boolean reMeasure = true;

    /**
     * -1 means no cap. It is set in onMeasure before the children are measured, so each
     * Tab.onMeasure sees the new value.
     */
    private int tabMaxWidth;

    /**
     * Each Tab reads this in its constructor for its minimum width and background, so a change
     * affects only tabs created afterwards.
     */
    public int tabStyle = 0;

    public DecalPagerSlidingTab(Context context) {
        this(context, null);
    }

    public DecalPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new TabStrip(context, R.attr.m2);
        // The strip wraps its content in width, so the scroll view can scroll it when the tabs
        // overflow.
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    TabReselectedListener reselectedListener;

    public void setOnTabReselectedListener(TabReselectedListener listener) {
        reselectedListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // tab 容器的模式
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an exact width, fillViewport stretches the strip to the full width, and the
        // weighted tabs spread across it.
        boolean fillViewport = specMode == MeasureSpec.EXACTLY;//是完全确定边界的模式
        setFillViewport(fillViewport);

        final int childCount = tabContainer.getChildCount();

        // 每个Tab宽度的设定条件
        if (childCount > 1
                && (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST)) {
            // For example, a 1000px width in EXACTLY or AT_MOST mode caps each tab at 400px with
            // three tabs and at 500px with two. A single tab or UNSPECIFIED mode leaves the tabs
            // uncapped.
            if (childCount > 2) {
                tabMaxWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                tabMaxWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            tabMaxWidth = -1;
        }

        // 检查是否需要重新计算宽度大小
        final int oldWidth = getMeasuredWidth();

        // oldWidth was read before this call, so a resize can be detected afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int newWidth = getMeasuredWidth();

        // After a filled viewport changes width, the current page is selected again to redo the
        // tab selection and the scroll position.
        if (fillViewport && oldWidth != newWidth && viewPager != null) {
            // 宽度变化后重新定位选中项
            setCurrentItem(currentItem);
        }
    }

    private void scrollToTab(int tabIndex) {
        final View tabView = tabContainer.getChildAt(tabIndex);

        // Any pending scroll is cancelled so that only the latest target is applied.
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }

        scrollRunnable = new ScrollToTabRunnable(this, tabView);

        // Posting defers the scroll to a later pass of the UI thread's message loop instead of
        // running it inside the current call.
        post(scrollRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The runnable was removed on detach, so a scroll that was pending at that time is posted
        // again here.
        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    private void addTab(int index, int statItem, int endItem, CharSequence text, int resId, String icon) {
        ConditionalLog.debug("DecalPagerSlidingTab", "addtab index" + index);
        // Any non-zero resId or non-null icon makes the tab reserve its image view.
        boolean hasImage = (resId != 0 || icon != null) ? true : false;

        // 没有文字也没有图片时显示默认标题
        if (TextUtils.isEmpty(text) && resId <= 0 && TextUtils.isEmpty(icon)) {
            text = defaultTitle;
        }

        // The image view's visibility is fixed at construction from hasImage.
        Tab tabview = new Tab(getContext(), hasImage);
        tabview.index = index;
        tabview.statItem = statItem;
        tabview.endItem = endItem;
        tabview.setFocusable(true);//可获取焦点
        tabview.setOnClickListener(tabClickListener);
        tabview.setText(text);
        tabview.setGravity(Gravity.CENTER);//居中

        if (resId != 0) {
            tabview.setImage(resId);
        } else if (icon != null) {
            tabview.setImage(icon);
        }

        // Width 0 with weight 1 makes the tabs share the strip width equally when it fills the
        // viewport.
        tabContainer.addView(tabview, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {

        // Swipes go through setCurrentItem, so the tab selection and the scroll follow the pager.
        setCurrentItem(position);

        if (pageChangeListener != null) {
            // The outside listener is called after the tab state is updated.
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * Registered on the bound adapter in setViewPager and unregistered when a different pager is
     * bound.
     */
    private DataSetObserver dataSetObserver = new TabDataObserver(this);

    public void setViewPager(ViewPager viewPager) {
        // Rebinding the same pager returns early, so the observer is never registered twice on one
        // adapter.
        if (this.viewPager == viewPager) {
            return;
        }

        // 清除当前adapter的监听
        if (this.viewPager != null) {
            // Unhooking the previous pager stops its page events and data changes from reaching
            // this bar.
            this.viewPager.setOnPageChangeListener(null);
            this.viewPager.getAdapter().unregisterDataSetObserver(dataSetObserver);
        }

        // 初始化
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        // Tabs are built from the adapter, so a pager without one is rejected.
        if (pagerAdapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        this.viewPager = viewPager;
        // This replaces any page listener already on the pager. Outside listeners are set through
        // setOnPageChangeListener and are forwarded from here.
        viewPager.setOnPageChangeListener(this);
        populateTabs();
        pagerAdapter.registerDataSetObserver(dataSetObserver);
    }

    public void populateTabs() {

        // Runs on first setup and again after data changes, so the old tabs are dropped before new
        // ones are added.
        this.tabContainer.removeAllViews();//初始化和数据更新会用到

        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            // 支持单独的页面设置图标
            final PageInfoProvider iconProvider = (adapter instanceof PageInfoProvider) ? (PageInfoProvider) adapter : null;
            final DecalPagerAdapter decalAdpter = (adapter instanceof DecalPagerAdapter) ? (DecalPagerAdapter)adapter : null;
            final int pageCount = adapter.getCount();
            final int panelCount = (decalAdpter != null) ? decalAdpter.getPanelCount() : 0;
            // For example, a DecalPagerAdapter with 3 panels over 10 pages gives 3 tabs. With no
            // panels, or with any other adapter, there is one tab per page.
            final int tabCount = (panelCount > 0) ? panelCount : pageCount;
            for (int i = 0; i < tabCount; i++) {
                CharSequence title = adapter.getPageTitle(i);
                int statIndex = i;
                int endIndex = i;
                int resId = 0;
                if (decalAdpter != null) {
                    // range[0] and range[1] are the first and last pages of panel i, and
                    // setCurrentItem treats both ends as inclusive.
                    int[] range = decalAdpter.getPanelPageRange(i);
                    statIndex = range[0];
                    endIndex = range[1];
                }

                if(iconProvider != null) {
                    resId = iconProvider.getPageIcon(i);
                }

                // A cover URL is passed only when the adapter provides one; inside addTab a
                // non-zero resId still takes precedence over it.
                if(iconProvider != null && iconProvider.getPageCover(i) != null) {
                    addTab(i, statIndex, endIndex, title, resId, iconProvider.getPageCover(i));
                }else{
                    addTab(i, statIndex, endIndex, title, resId, null);
                }
            }
            // When currentItem reaches or exceeds the page count, it moves to the last page.
            if (currentItem >= pageCount) {
                currentItem = Math.max(pageCount - 1, 0);
            }
        }

        // 将TabContainer的当前选择项置为设置值
        setCurrentItem(currentItem);

        // The tabs were replaced, so the bar is measured again with the new child count and width
        // cap.
        requestLayout();
    }

    public void setCurrentItem(int tabIndex) {
        // setViewPager must run first, because selection also drives the pager.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }

        // tabIndex is a page index: it goes to the pager and is tested against each tab's page
        // range.
        currentItem = tabIndex;
        viewPager.setCurrentItem(tabIndex);

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final Tab child = (Tab) tabContainer.getChildAt(i);

            if (child != null) {
                // For example, with tabs covering pages 0-2 and 3-5, page 4 selects only the
                // second tab.
                boolean isSelected = (child.getStatItem() <= tabIndex && child.getEndItem() >= tabIndex);
                // A tab whose range is 0-0 is selected only when the page equals its position. For
                // tab 0 this gives the same answer as the range test.
                if (child.getStatItem() == 0 && child.getEndItem() == 0) {
                    isSelected = (tabIndex == i);
                }

                child.setSelected(isSelected);
                if (isSelected) {
                    // Each scrollToTab call cancels the previous scroll, so the last selected tab
                    // decides the scroll position.
                    scrollToTab(i);
                }
            }
        }
    }

    public void setReMeasure(boolean remeasure) {
        reMeasure = remeasure;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }


    /**
     * One tab: an inflated layout with an optional image and a text, plus the page range that it
     * selects.
     */
    protected class Tab extends LinearLayout {
        private GameBibleAsyncImageView imageView;
        private TextView textView;
        /**
         * index is the panel position; statItem and endItem are the first and last pages it
         * covers.
         */
        private int index;
        private int statItem;
        private int endItem;

        public int getIndex() {
            return index;
        }

        public int getStatItem() {
            return statItem;
        }

        public int getEndItem() {
            return endItem;
        }

        /**
         * @param hasImage 当前的Tab有Icon时显示图片控件
         */
        public Tab(Context context, boolean hasImage) {
            super(context, null, R.attr.m2);
            // A tabStyle other than 0, 1 or 2 leaves the minimum width unset.
            switch (tabStyle){
                case 0:
                    setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.dr));
                    break;
                case 1:
                    setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.d7));
                    break;
                case 2:
                    setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.d9));
                    break;

            }
            // The inflated layout is added with weight 1 so that it fills the tab; the image and
            // text views are then looked up inside it.
            View reback = LayoutInflater.from(context).inflate(R.layout.dr, null);
            this.addView(reback, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1));
            imageView = (GameBibleAsyncImageView) findViewById(R.id.s5);
            imageView.setPressedStateOverlay(null);
            textView = (TextView) findViewById(R.id.s6);

            if (hasImage) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            // Style 2 keeps the inflated layout's own background and gives the image a fixed
            // minimum size; every other style sets a background color.
            if (tabStyle != 2){
                reback.setBackgroundResource(R.color.b);
            }
            if(tabStyle == 2){
                imageView.setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.d8));
                imageView.setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.d8));
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // 超过最大宽度时按最大宽度重新测量
            if (tabMaxWidth > 0 && getMeasuredWidth() > tabMaxWidth && reMeasure) {
                // For example, a tab that first measures 520px under a 400px cap is measured again
                // at exactly 400px. With no cap, or with reMeasure off, the first measurement
                // stands.
                super.onMeasure(MeasureSpec.makeMeasureSpec(tabMaxWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }

        public void setText(int resId) {
            if(textView != null) {
                textView.setText(resId);
            }
        }

        public void setText(CharSequence text) {
            if(textView != null) {
                textView.setText(text);
            }
        }

        public void setImage(int resId) {
            if(imageView != null) {
                imageView.setImageResource(resId);
            }
        }

        public void setImage(String url) {
            if(imageView != null) {
                // The 240x240 size is set on the options before the URL, so it applies to this
                // load.
                imageView.getAsyncOptions().setSize(240, 240);
                imageView.setImageUrl(url);
            }
        }

    }
}
