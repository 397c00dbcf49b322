/*
 * A horizontal row of related tags, headed by a tip text cell, that TagFlowListActivity adds above
 * its feed. After inflation ButterKnife fills listView and gradientView. setTags then creates the
 * adapter, click listener and header once, replaces the items and posts a refresher 100 ms later
 * on the UI thread. A scroll listener is registered only while the view is attached to a window.
 * updateGradient fades the gradient overlay depending on whether the last item is fully visible.
 */
package com.tencent.gamebible.tag;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.game.category.LateralListView;
import com.tencent.gamebible.global.bean.pictext.Tag;

import java.util.Collection;
import java.util.List;

/**
 * 相关标签
 */
public class RelatedTagsView extends RelativeLayout {
    RecyclerView.OnScrollListener scrollListener = new RelatedTagsScrollListener(this);

    @Bind(R.id.dx)
    public LateralListView listView;
    @Bind(R.id.a4q)
    public View gradientView;

    /**第一项文本*/
    private String tip;
    /**标签列表*/
    LateralListView.BaseLateralAdapter<RecyclerView.ViewHolder, Tag> adapter;

    /**标签id*/
    long tagId;

    public RelatedTagsView(Context context) {
        super(context);
    }

    public RelatedTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        try {
            // A binding failure is only printed, which can leave listView null; setTags and the
            // attach and detach hooks check for that.
            ButterKnife.bind(this);
            listView.setOverScrollMode(LateralListView.OVER_SCROLL_NEVER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化标签列表
     * @param tags 标签列表
     */
    public void setTags(List<Tag> tags) {
        // With no bound list there is nowhere to show the tags, so the call does nothing.
        if (listView == null) {
            return;
        }

        // The adapter, click listener, mode and tip header are set up only on the first call;
        // later calls reuse them and only swap the items.
        if (adapter == null) {
            adapter = new RelatedTagsAdapter(this, getContext());
            listView.setAdapter(adapter);
            listView.setOnItemClickListenner(new RelatedTagClickListener(this));
            adapter.setMode(0);
            // createTipView reads tip at this moment, so a tip set before the first setTags
            // appears in the header.
            adapter.addHeaderView(createTipView());
        }

        // Clearing first makes a repeated call replace the row's tags instead of appending to
        // them.
        adapter.clear();
        adapter.addAll((Collection<Tag>) tags);

        ThreadPool.runOnUiThread(new RelatedTagsRefresher(this), 100l);
    }

    @Override
    protected void onAttachedToWindow() {
        // Adding here and removing in onDetachedFromWindow keeps a single registration of the same
        // listener across detach and attach cycles.
        if (listView != null){
            listView.addOnScrollListener(scrollListener);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listView != null) {
            listView.removeOnScrollListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Cancelling first stops repeated scroll callbacks from stacking fades. The target alpha is 0
     * when findLastCompletelyVisibleItemPosition() equals the last adapter position, and 1 otherwise.
     */
    void updateGradient() {
        // getLayoutManager runs before the adapter check, so listView must already be bound.
        // Example: with getItemCount() 6, a last fully visible position of 5 fades the gradient
        // out, while 4 or -1 (nothing fully visible) fades it in.
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        if (adapter != null) {
            gradientView.animate().cancel();
            gradientView.animate().alpha(layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1 ? 0 : 1).setDuration(300).start();
        }
    }

    /**
     * 设置控件的第一项文本
     */
    public void setTip(String tip) {
        // Empty or unchanged tips are ignored, so repeated calls with the same text post no UI
        // work.
        if (TextUtils.isEmpty(tip) || tip.equals(this.tip)) {
            return;
        }

        // The view update is posted, but the field is stored immediately, so a createTipView run
        // afterwards already uses the new text.
        ThreadPool.runOnUiThread(new RelatedTagNameSetter(this, tip));
        this.tip = tip;
    }

    /**
     * 创建列表第一项的文本
     */
    private View createTipView() {
        TextView tipView = new TextView(getContext());
        tipView.setTextColor(getResources().getColor(R.color.n));
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ac));
        // Falls back to a default label when no tip has been set yet.
        tipView.setText(TextUtils.isEmpty(tip) ? "相关标签" : tip);
        tipView.setPadding(getResources().getDimensionPixelOffset(R.dimen.a0), 0, getResources().getDimensionPixelOffset(R.dimen.a0), 0);
        tipView.setGravity(Gravity.CENTER);
        tipView.setMinHeight(InputMethodUtils.dpToPx(56f, getContext()));
        return tipView;
    }


    /**
     * Bare holder; the adapter reads the TagView back through itemView.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {

        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This overload takes a long, unlike View.setId(int), so it only stores tagId and leaves the
     * view's own id unchanged.
     */
    public void setId(long tagId) {
        this.tagId = tagId;
    }
}
