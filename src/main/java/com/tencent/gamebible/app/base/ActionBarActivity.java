/*
 * Wraps every content view in a root FrameLayout it builds itself, with a content container under
 * an ActionBar, and hands that root to the superclass's setContentView. Each setContentView
 * overload, getTitleBar and setLayoutMode call ensureRootView first, so the root is built once
 * whichever comes first. applyLayoutMode keeps the content's top margin in step with the layout
 * mode and the bar's visibility, so it must run after any change to either.
 */
package com.tencent.gamebible.app.base;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 带标题栏({@link ActionBar})的Activity. 标题栏和页面内容放在同一个根布局里,
 * {@link #setLayoutMode(int)}决定内容在标题栏下方(0), 铺满窗口且不要标题栏(1, 页面自带标题栏),
 * 还是铺满窗口、透明标题栏盖在上面(2).
 */
public class ActionBarActivity extends CommonControlActivity {

    public static final int LAYOUT_MODE_BELOW = 0;
    public static final int LAYOUT_MODE_NO_TITLE = 1;
    public static final int LAYOUT_MODE_TRANSPARENT = 2;

    /**
     * Null until the root is built; setWindowFeature tests this to know whether the bar exists
     * yet.
     */
    private FrameLayout rootView;
    private FrameLayout contentContainer;
    private ActionBar actionBar;
    private int layoutMode = LAYOUT_MODE_BELOW;
    /**
     * Records a FEATURE_NO_TITLE request made before the root exists; ensureRootView applies it
     * when it builds the bar.
     */
    private boolean hideBarOnCreate;

    /**
     * Builds the root on first use, so that window features can still be requested before the
     * first setContentView.
     */
    private void ensureRootView() {
        if (rootView != null) {
            return;
        }
        rootView = new FrameLayout(this);
        contentContainer = new FrameLayout(this);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar = new ActionBar(this);
        actionBar.setOnLeftButtonClickListener(new ActionBarItemListener(this));
        // The bar starts with the activity's current title: its label, or an earlier setTitle,
        // since setTitle skips the bar while it is null.
        actionBar.setTitle(getTitle());
        if (hideBarOnCreate) {
            actionBar.setVisibility(View.GONE);
        }
        // The bar is added after the content container, so it draws over the content; mode 2
        // relies on this to overlay a transparent bar.
        rootView.addView(actionBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Goes to the superclass because this class's own override would put the root inside its
        // own content container.
        super.setContentView(rootView);
        applyLayoutMode();
    }

    private void applyLayoutMode() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        // The margin applies only in mode 0 with the bar visible. At density 2 the top margin is
        // 96 px; with the bar hidden, or in mode 1 or 2, it is 0 and the content starts at the
        // top.
        boolean below = layoutMode == LAYOUT_MODE_BELOW && actionBar.getVisibility() == View.VISIBLE;
        // 48 matches the height ActionBar forces in onMeasure; the cast truncates.
        params.topMargin = below ? (int) (48 * getResources().getDisplayMetrics().density) : 0;
        contentContainer.setLayoutParams(params);
        // Leaving mode 2 does not bring the background or the line back; setActionBarStyle(0)
        // does.
        if (layoutMode == LAYOUT_MODE_TRANSPARENT) {
            actionBar.setBackgroundColor(Color.TRANSPARENT);
            actionBar.getBottomLine().setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        ensureRootView();
        // Each call replaces the earlier content rather than adding to it.
        contentContainer.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ensureRootView();
        contentContainer.removeAllViews();
        contentContainer.addView(view, params);
    }

    /**
     * @param mode 0 内容在标题栏下方; 1 内容铺满, 没有标题栏 (如 request_no_title); 2 内容铺满, 标题栏背景透明盖在上面
     */
    public void setLayoutMode(int mode) {
        // The mode is stored before ensureRootView so that a first build already lays out with it.
        layoutMode = mode;
        ensureRootView();
        // Mode 0 or 2 shows the bar again, even after FEATURE_NO_TITLE hid it. The margin is then
        // recomputed, because the visibility has just changed.
        actionBar.setVisibility(mode == LAYOUT_MODE_NO_TITLE ? View.GONE : View.VISIBLE);
        applyLayoutMode();
    }

    public ActionBar getTitleBar() {
        ensureRootView();
        return actionBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only a title the screen sets reaches the bar: onPostCreate's onTitleChanged would put the
        // activity's label over a title set on the bar's view.
        super.setTitle(title);
        // Before the root exists there is no bar; ensureRootView picks the title up from getTitle
        // later.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setActionBarTitle(String title) {
        setTitle(title);
    }

    public void setActionBarVisible(boolean visible) {
        getTitleBar().setVisibility(visible ? View.VISIBLE : View.GONE);
        // The content follows the bar: in mode 0, hiding the bar drops the margin to 0 and showing
        // it puts the margin back.
        applyLayoutMode();
    }

    /**
     * @param style 0 默认; 1 透明背景, 无分割线
     */
    public void setActionBarStyle(int style) {
        // Any style other than 1 gives the default white bar with its line. The margin is not
        // touched, so the content stays where the layout mode put it.
        ActionBar bar = getTitleBar();
        bar.setBackgroundColor(style == 1 ? Color.TRANSPARENT : Color.WHITE);
        bar.getBottomLine().setVisibility(style == 1 ? View.GONE : View.VISIBLE);
    }

    public TextView addLeftTextButton(String text, View.OnClickListener listener) {
        return getTitleBar().addLeftTextButton(text, listener);
    }

    public ImageButton addLeftButton(int iconRes, View.OnClickListener listener) {
        return getTitleBar().addLeftButton(iconRes, listener);
    }

    public void setLeftButtonIconRes(int iconRes) {
        getTitleBar().getLeftImageButton().setImageResource(iconRes);
    }

    public void setLeftButtonListener(ActionBar.OnLeftButtonClickListener listener) {
        getTitleBar().setOnLeftButtonClickListener(listener);
    }

    /**
     * 标题栏左侧按钮被点击, 默认关闭页面
     */
    protected void onLeftButtonClick(ActionBar actionBar, View view) {
        // Subclasses override this to keep the activity open.
        finish();
    }

    /**
     * Requests a window feature. The title is this activity's own bar, so
     * {@link Window#FEATURE_NO_TITLE} hides that bar, also after setContentView; other features
     * must be requested before setContentView.
     */
    public void setWindowFeature(int feature) {
        // FEATURE_NO_TITLE never reaches the window. Before the root exists it sets a flag; after
        // that it hides the bar and recomputes the margin.
        if (feature == Window.FEATURE_NO_TITLE) {
            if (rootView == null) {
                hideBarOnCreate = true;
            } else {
                setActionBarVisible(false);
            }
        } else {
            // getTitleBar, setLayoutMode and the other bar methods also build the root and set the
            // content, so other features must be requested before any of them, not only before
            // setContentView.
            requestWindowFeature(feature);
        }
    }

    /**
     * 沉浸式状态栏: the window draws under a translucent status bar.
     */
    public void setImmersiveEnabled(boolean enabled) {
        if (enabled) {
            // Only the window flag changes; the margin from applyLayoutMode does not include the
            // status bar height.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
