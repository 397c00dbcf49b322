/*
 * A ListView for chat history that shows a load-more header while older messages remain and calls
 * its listener when scrolling stops at the top. Its own PagingScrollListener stays registered with
 * the base class and passes scroll events on to any listener a caller sets. After each load the
 * owner must call setFinishLoading, which clears the loading flag the scroll listener checks and
 * adds or removes the header. PagedListAdapter holds the item list its subclasses draw.
 */
package com.tencent.gamebible.chat.chatting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.gamebible.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 用于聊天的消息分段滚动列表，当滚动到顶部时触发加载更多.
 */
public class ChatMessagePagingListView extends ListView {
    static final String TAG = ChatMessagePagingListView.class.getSimpleName();

    private View loadMoreHeader;

    /** 滚动监听 */
    private AbsListView.OnScrollListener internalScrollListener = new PagingScrollListener(this);

    /** 用户滚动监听 */
    AbsListView.OnScrollListener userScrollListener;

    /** 加载更多监听器 */
    private OnTriggerLoadMoreListener loadMoreListener;

    private int firstVisibleIndex = 0;

    /** 当前是否正在加载更多 */
    boolean loading;

    /** 是否还有更多 */
    boolean hasMore;

    public ChatMessagePagingListView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public ChatMessagePagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatMessagePagingListView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("NewApi")
    public ChatMessagePagingListView(Context context, AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        loadMoreHeader = new LoadMoreHeaderView(getContext());
        // Calls super directly because this class's setOnScrollListener only stores the caller's
        // listener, and the internal listener has to stay registered to notice the top.
        super.setOnScrollListener(internalScrollListener);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Stored, not registered: PagingScrollListener passes each scroll event on to it after its
        // own check.
        userScrollListener = l;
    }

    /** 触发加载更多消息 */
    final void triggerLoadMore() {
        // Set before the callback so PagingScrollListener starts no further load until
        // setFinishLoading clears it.
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /** 结束加载 */
    public void setFinishLoading(boolean hasMore) {
        loading = false;
        setHasMore(hasMore);
    }

    /** 滚动到位于header之下的位置 */
    public void scrollToPositionBelowHeader(int position) {
        // While attached, the header takes list position 0, so adapter position n is list position
        // n + 1; using the header's height as the top offset leaves room for it above the row.
        if (hasMore) {
            setSelectionFromTop(position + 1, loadMoreHeader.getHeight());
        } else {
            setSelectionFromTop(position, loadMoreHeader.getHeight());
        }
    }

    private void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (!this.hasMore) {
            removeHeaderView(loadMoreHeader);
        } else {
            // With hasMore true, the header is added only when no view with this id is found, so
            // repeated calls add it once.
            if (this.findViewById(R.id.q8) == null) {
                addHeaderView(loadMoreHeader);
            }
        }
    }

    public void setOnTriggerLoadMoreListener(OnTriggerLoadMoreListener l) {
        loadMoreListener = l;
    }

    /** 加载更多视图头 */
    private static class LoadMoreHeaderView extends LinearLayout {
        public LoadMoreHeaderView(Context context) {
            super(context);
            initLayout();
        }

        private void initLayout() {
            inflate(getContext(), R.layout.d3, this);
        }
    }
    interface OnTriggerLoadMoreListener {
        void onLoadMore();
    }

    abstract static class PagedListAdapter<T> extends BaseAdapter {
        protected List<T> items = new LinkedList<T>();

        public void prependItems(List<T> items) {
            // The batch goes in at index 0 in its own order, followed by a single list refresh.
            this.items.addAll(0, items);
            notifyDataSetChanged();
        }

        public void appendItems(List<T> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void addItem(T item) {
            items.add(item);
            notifyDataSetChanged();
        }
    }


}
