/*
 * An abstract PullToRefreshBase whose refreshable area is a FrameLayout. The layout holds an empty
 * view under the content view that a subclass returns from createRefreshableView2. Subclasses
 * supply that content view and three scroll hooks. Refresh completion, load-more switches, the
 * refresh listener and the header lock are forwarded to contentView2. Failures with a message are
 * also shown as a short Toast. createLayout must run before any method that uses contentView2 or
 * emptyView, since both are null until then.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.component.R;
import com.tencent.component.ui.widget.pulltorefresh.EmptyView;

import unnamed.OnRefreshListener;

public abstract class GameBibleRefreshLoadMoreBase<V extends RefreshContentView> extends
        PullToRefreshBase {

    protected V contentView2;
    protected View emptyView;
    /**
     * When false, the empty view is hidden and the list stays visible.
     */
    protected boolean emptyViewEnabled = true;
    /**
     * Holds the text the empty view actually displays, read back from its message view.
     */
    protected String defaultEmptyMessage;
    protected int emptyViewMeasuredHeight;
    /**
     * 0 means the empty view fills the layout; any other value is a fixed height in pixels.
     */
    protected int emptyViewHeight = 0;

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createLayout(context, attrs);
    }

    public GameBibleRefreshLoadMoreBase(Context context) {
        super(context);
    }

    public GameBibleRefreshLoadMoreBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameBibleRefreshLoadMoreBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * emptyView is added first, and FrameLayout draws later children on top, so the content view
     * covers it. emptyView must exist before setDefaultEmptyMessage, which acts only on an
     * EmptyView.
     */
    final protected FrameLayout createLayout(Context context, AttributeSet attrs) {
        contentView2 = createRefreshableView2(context, attrs);
        contentView2.setRefreshView(this);
        FrameLayout layout = new FrameLayout(context, attrs);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        emptyView = new EmptyView(context);
        setDefaultEmptyMessage(R.string.try_again_objective);
        layout.addView(emptyView, lp);
        layout.addView(contentView2.getRefreshableView(), lp);
        return layout;
    }

    @Override
    public ViewGroup getRefreshableView() {
        return contentView2.getRefreshableView();
    }

    protected abstract void scrollToTop();

    protected abstract void scrollBackToTop();

    protected abstract void scrollBackToTopAfterComplete();

    protected abstract V createRefreshableView2(Context context, AttributeSet attrs);

    /**
     * Unlike the three-argument form, this does not update contentView2's hasMore state or call
     * scrollBackToTopAfterComplete.
     */
    public void onRefreshComplete(boolean success, String msg) {
        super.postRefreshComplete(success, true);
        if (!success && !TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void onRefreshComplete(boolean success, boolean hasMore, String errorMsg) {
        finishRefresh(success, hasMore, errorMsg, true);
    }

    /**
     * Order: finish the refresh, pass hasMore to the content, then toast if needed. For example,
     * success=true with hasMore=false shows no toast and then calls scrollBackToTopAfterComplete.
     */
    private void finishRefresh(boolean success, boolean hasMore, String msg, boolean showAnim) {
        super.postRefreshComplete(success, showAnim);
        contentView2.setHasMore(hasMore);
        if (!success && !TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        }

        if (hasMore == false) {
            scrollBackToTopAfterComplete();
        }
    }

    /**
     * The stored message is read back from the view rather than taken from the argument. If
     * emptyView is not an EmptyView, nothing changes.
     */
    public void setDefaultEmptyMessage(String message) {
        if (emptyView instanceof EmptyView) {
            ((EmptyView) emptyView).setMessage(message);
            if (((EmptyView) emptyView).getEmptyMsgView().getText() != null) {
                defaultEmptyMessage = ((EmptyView) emptyView).getEmptyMsgView().getText().toString();
            }
        }
    }

    /**
     * The view resolves the resource id, and reading its text back stores the resolved string.
     */
    public void setDefaultEmptyMessage(int messageId) {
        if (emptyView instanceof EmptyView) {
            ((EmptyView) emptyView).setMessage(messageId);
            if (((EmptyView) emptyView).getEmptyMsgView().getText() != null) {
                defaultEmptyMessage = ((EmptyView) emptyView).getEmptyMsgView().getText().toString();
            }
        }
    }

    /**
     * The new view is added after the content, so it draws above it. Null keeps the current view
     * and returns it. Re-applying the enabled flag hides the new view if the empty view is
     * disabled.
     */
    public View setEmptyView(View emptyView) {
        if (emptyView != null) {
            ((FrameLayout) contentView).removeView(this.emptyView);
            ((FrameLayout) contentView).addView(emptyView);
            this.emptyView = emptyView;
            setEmptyViewEnable(emptyViewEnabled);
        } else {
            emptyView = this.emptyView;
        }
        return emptyView;
    }

    /**
     * Enabling does not show the view; its visibility is decided at the next onRefreshComplete.
     */
    public void setEmptyViewEnable(boolean enable) {
        this.emptyViewEnabled = enable;
        if (!enable) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public void setEmptyViewHeight(int height) {
        emptyViewHeight = height;
    }

    @Override
    protected void onRefreshing() {
        contentView2.setState((byte) 1);
    }

    @Override
    public boolean isPulledEnough() {
        // Modes 0 and 1 never count as pulled enough; any other mode defers to the base class.
        if (mode == 0 || mode == 1) {
            return false;
        }

        return super.isPulledEnough();
    }

    @Override
    public void setMode(int mode) {
        // The field changes at once, while the ModeChangeRunnable runs later from the view's
        // message queue.
        this.mode = mode;
        post(new ModeChangeRunnable(this));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        // The listener is registered on both this view and contentView2, so either can trigger it.
        super.setOnRefreshListener(onRefreshListener);
        contentView2.setOnRefreshListener(onRefreshListener);
    }

    public void handleRefreshComplete(boolean hasData, boolean hasMoreData) {
        contentView2.handleRefreshComplete(hasData, hasMoreData);
    }

    public void setLoadMoreEnable(boolean enable) {
        contentView2.setLoadMoreEnable(enable);
    }

    public void setNoMoreDateMsg(String msg) {
        contentView2.setNoMoreDataMsg(msg);
    }

    @Override
    public boolean isHeaderLocked() {
        return contentView2.isHeaderLocked();
    }
}
