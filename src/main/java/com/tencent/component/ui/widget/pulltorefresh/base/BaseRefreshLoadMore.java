/*
 * Pull-to-refresh widget base that puts a content holder's view and a lazily inflated empty view
 * into one FrameLayout and switches between them. The subclass supplies the holder, the emptiness
 * check and the pull hooks. createContentView builds the layout and sets contentHolder, which
 * nearly every other method then dereferences. Refresh completion goes through updateEmptyView,
 * which records the result and picks the visible child and the message; completeRefresh also
 * passes hasMore to the holder. Load-more state lives in the holder, and setMode posts a
 * LoadMoreTask so the matching pull hook runs on a later pass of the view's message queue.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.component.R;
import com.tencent.component.ui.widget.pulltorefresh.DefaultRefreshHeader;
import com.tencent.component.ui.widget.pulltorefresh.EmptyView;

import unnamed.PullToRefreshEventListener;

/**
 * 下拉刷新基类
 *
 * @param <V>
 */
public abstract class BaseRefreshLoadMore<V extends LoadMoreHolder> extends BasePullToRefresh {

    /**
     * Layout resource of the empty view, kept so setEmptyLayoutResId can skip an unchanged id and
     * return the previous one.
     */
    private int emptyResId;
    // 记住刷新状态，保证状态切换时空页面的状态正确
    private boolean refreshing;
    /**
     * When false, updateEmptyView hides any empty view and shows the content whatever
     * isContentEmpty says.
     */
    protected boolean emptyViewEnabled = true;
    /**
     * The empty view once it is inflated from the stub or set by setEmptyView; it is null until
     * then, so the code that hides it checks for null first.
     */
    protected View loadMoreView;
    protected V contentHolder;
    protected ViewStub emptyViewStub;
    protected String errorMessage;
    protected String emptyMessage;
    /**
     * Height given to the empty view. 0 means not known yet, so updateEmptyView measures it; any
     * non-zero value, measured or set, is kept.
     */
    protected int emptyViewHeight = 0;

    public BaseRefreshLoadMore(Context context) {
        super(context);

    }

    public BaseRefreshLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 创建contentView
     *
     * @param context
     * @param attrs
     * @return
     */
    protected abstract V createContentHolder(Context context, AttributeSet attrs);

    /**
     * 返回默认的空页面布局资源ID
     *
     * @return
     */
    protected int getDefEmptyViewResId() {
        return R.layout.def_empty_layout;
    }

    /**
     * 创建header backgound layout
     *
     * @param context
     * @return
     */
    @Override
    protected HeaderLayout createHeaderLayout(Context context) {
        return new DefaultRefreshHeader(context);
    }

    @Override
    protected View createContentView(Context context, AttributeSet attrs) {
        return createContentLayout(context, attrs);
    }

    /**
     * 创建内容layout
     *
     * @param context
     * @param attrs
     * @return
     */
    protected final FrameLayout createContentLayout(Context context, AttributeSet attrs) {
        // The holder must exist and know its owner first, since getRefreshableView, the load-more
        // calls and updateEmptyView all go through it.
        contentHolder = createContentHolder(context, attrs);
        contentHolder.setOwner(this);
        FrameLayout layoutContainer = new FrameLayout(context, attrs);
        FrameLayout.LayoutParams lpForContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lpForContainer.gravity = Gravity.CENTER;
        // The stub is added before the content view, so the content sits above it in the
        // FrameLayout; both fill the container.
        emptyViewStub = new ViewStub(context, attrs);
        emptyResId = getDefEmptyViewResId();
        emptyViewStub.setLayoutResource(emptyResId);
        layoutContainer.addView(emptyViewStub, lpForContainer);
        layoutContainer.addView(contentHolder.getContentView(), lpForContainer);
        return layoutContainer;
    }

    /**
     * 获取content view
     *
     * @return
     */
    @Override
    public ViewGroup getRefreshableView() {
        return contentHolder.getContentView();
    }

    /**
     * 表示第一刷新结束
     *
     * @param result
     */
    public void showRefreshResult(boolean result, String errorMsg) {
        // Works like completeRefresh, except that the holder's hasMore and onNoMoreData are left
        // alone.
        super.setRefreshComplete(result);
        updateEmptyView(result);
        if (!result && !TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置刷新结束
     *
     * @param isSuccess 是否成功
     * @param hasMore   是否还有更多
     * @param errorMsg  错误信息
     */
    public void completeRefresh(boolean isSuccess, boolean hasMore, String errorMsg) {
        completeRefreshInternal(isSuccess, hasMore, errorMsg, true);
    }

    private void completeRefreshInternal(boolean isSuccess, boolean hasMore, String errorMsg, boolean smooth) {
        // The base refresh is finished first, then the empty or content view is chosen, then
        // hasMore is set so the holder's canLoadMore sees it; onNoMoreData runs last and only when
        // hasMore is false.
        super.setRefreshComplete(isSuccess);
        updateEmptyView(isSuccess);
        contentHolder.setHasMore(hasMore);
        if (!isSuccess && !TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
        if (!hasMore) {
            onNoMoreData();
        }
    }

    protected abstract void onPullDownToRefresh();

    protected abstract void onPullUpToRefresh();

    protected abstract void onNoMoreData();

    /**
     * 刷新空页面
     */
    public void refreshEmptyView() {
        // Re-applies the last recorded result, so the empty view shows the empty message after
        // success and the error message after failure.
        updateEmptyView(refreshing);
    }

    /**
     * 更新空布局,并不刷新
     *
     * @param result
     */
    private void updateEmptyView(boolean result) {
        // Recorded so that refreshEmptyView, setEmptyView and setEmptyViewEnable can later
        // re-apply the same message choice.
        refreshing = result;
        if (emptyViewEnabled) {
            if (isContentEmpty()) {
                ensureEmptyView();
                // Measured once from the on-screen part of this widget. For example, a visible
                // rect from y=200 to y=1400 gives 1200. If nothing is visible the height stays 0,
                // MATCH_PARENT is used, and the next call measures again.
                if (emptyViewHeight == 0) {
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    emptyViewHeight = rect.height();
                }
                FrameLayout.LayoutParams lp = emptyViewHeight == 0 ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT) : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, emptyViewHeight);
                loadMoreView.setLayoutParams(lp);
                // A successful load with no content shows emptyMessage and a failed one shows
                // errorMessage; a view that is not an EmptyView keeps its own text.
                if (result) {
                    if (loadMoreView instanceof EmptyView) {
                        ((EmptyView) loadMoreView).setMessage(emptyMessage);
                    }
                } else {
                    if (loadMoreView instanceof EmptyView) {
                        ((EmptyView) loadMoreView).setMessage(errorMessage);
                    }
                }
                loadMoreView.setVisibility(View.VISIBLE);
                // The content is set to GONE rather than left under the empty view, so only the
                // empty view is drawn and gets touches.
                contentHolder.getContentView().setVisibility(View.GONE);

            } else {
                if (loadMoreView != null) {
                    loadMoreView.setVisibility(View.GONE);
                }
                contentHolder.getContentView().setVisibility(View.VISIBLE);
            }
        } else {
            if (loadMoreView != null) {
                loadMoreView.setVisibility(View.GONE);
            }
            contentHolder.getContentView().setVisibility(View.VISIBLE);
        }

    }

    protected abstract boolean isContentEmpty();

    protected void ensureEmptyView() {
        if (loadMoreView == null) {
            // ViewStub.inflate replaces the stub in its parent and can run only once, so the null
            // check makes later calls reuse loadMoreView.
            loadMoreView = emptyViewStub.inflate();
        }
        // The defaults fill only unset messages, so values given to setDefaultErrorMessage or
        // setDefaultEmptyMessage are kept.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getResources().getString(R.string.default_error_msg);
        }
        if (TextUtils.isEmpty(emptyMessage)) {
            emptyMessage = getResources().getString(R.string.cube_views_load_more_loaded_empty);
        }
    }

    public void setDefaultErrorMessage(int resId) {
        String errorMessage = getResources().getString(resId);
        setDefaultErrorMessage(errorMessage);
    }

    public void setDefaultErrorMessage(String errorMessage) {
        // Shown on the view only once the empty view is inflated and is an EmptyView. Before that,
        // the message is stored and ensureEmptyView keeps it.
        this.errorMessage = errorMessage;
        if (loadMoreView instanceof EmptyView) {
            ((EmptyView) loadMoreView).setMessage(errorMessage);
        }
    }

    public void setDefaultEmptyMessage(final String message) {
        this.emptyMessage = message;
        if (loadMoreView instanceof EmptyView) {
            ((EmptyView) loadMoreView).setMessage(message);
        }
    }

    public void setDefaultEmptyMessage(int resId) {
        String errorMessage = getResources().getString(resId);
        setDefaultEmptyMessage(errorMessage);
    }

    /**
     * Returns the previous id. Before inflation only the stub's resource changes; after it, a new
     * view is inflated with no parent and swapped in through setEmptyView.
     */
    public int setEmptyLayoutResId(int emptyResId) {
        if (emptyResId == this.emptyResId) {
            return this.emptyResId;
        }
        int old = this.emptyResId;
        this.emptyResId = emptyResId;
        if (loadMoreView == null) {
            emptyViewStub.setLayoutResource(emptyResId);
        } else {
            setEmptyView(inflate(getContext(), emptyResId, null));
        }

        return old;
    }

    /**
     * Shows the given view, as it is, as the empty view in place of the stub or the view shown so
     * far; it is added last to contentContainer, which is cast to FrameLayout.
     */
    public void setEmptyView(View emptyView) {
        FrameLayout layoutContainer = (FrameLayout) contentContainer;
        // Whichever of the stub or the current empty view is in the container is removed, so at
        // most one empty child remains.
        layoutContainer.removeView(loadMoreView != null ? loadMoreView : emptyViewStub);
        loadMoreView = emptyView;
        FrameLayout.LayoutParams lpForContainer = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lpForContainer.gravity = Gravity.CENTER;
        layoutContainer.addView(loadMoreView, lpForContainer);
        // Applies the recorded result to the new view so its visibility and message match the
        // current state.
        updateEmptyView(refreshing);
    }

    public void setEmptyViewEnable(boolean enable) {
        if (emptyViewEnabled != enable) {
            emptyViewEnabled = enable;
            updateEmptyView(refreshing);
        }
    }

    public void setEmptyViewHeight(int height) {
        // Nothing is laid out here; the height takes effect on the next updateEmptyView.
        emptyViewHeight = height;
    }

    @Override
    protected void onRefreshStart() {
        // State 1 is the holder's normal state; it clears loading or error so load-more can run
        // again after a pull-down refresh.
        contentHolder.setState((byte) 1);
    }

    @Override
    public boolean isLoadMoreReady() {
        // Modes 0 and 1 never allow load-more; other modes defer to the base check, which the
        // holder's canLoadMore also calls.
        if (mode == 0) {
            return false;
        } else if (mode == 1) {
            return false;
        }
        return super.isLoadMoreReady();
    }

    @Override
    public void setMode(int pullMode) {
        mode = pullMode;
        // Posting delays the hook until the queue runs it, after the new mode is stored;
        // LoadMoreTask picks the up or down hook from mode.
        post(new LoadMoreTask(this));
    }

    /**
     * 设置监听器，同步给contentHolder
     *
     * @param listener
     */
    @Override
    public void setOnRefreshListener(PullToRefreshEventListener listener) {
        super.setOnRefreshListener(listener);
        // The holder needs the listener too, because handleLoadMoreResult notifies it directly.
        contentHolder.setRefreshListener(listener);
    }

    public void setLoadMoreComplete(boolean result, boolean hasMore) {
        // true sets state 4 and false sets state 16; state 16 blocks canLoadMore until the state
        // changes again.
        contentHolder.setStateWithMore(result, hasMore);
    }

    /**
     * 设置是否允许加载更多
     *
     * @param enable
     */
    public void setLoadMoreEnable(boolean enable) {
        contentHolder.setLoadMoreEnabled(enable);
    }

    @Override
    public boolean isLoadMoreAvailable() {
        // Returns true while the holder's state is 32, which means a load-more is running.
        return contentHolder.isLoading();
    }

    public int getEmptyResId() {
        return emptyResId;
    }

}
