/*
 * Header-capable adapter for question content blocks. Each block's type picks a view holder, and
 * binding dispatches on the holder's class. For text-and-images rows, a task is posted 100 ms
 * later on the UI thread to report whether the content overflows.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.recyclerView.HeaderRecyclerAdapter;
import com.tencent.component.utils.thread.ThreadPool;

import unnamed.AuthorViewHolder;
import unnamed.ContentBlock;
import unnamed.ContentViewHolder;
import unnamed.SingleImageViewHolder;
import unnamed.TextImagesViewHolder;
import unnamed.TextViewHolder;

/**
 * 问题详情列表的数据适配器
 *
 */
public class QuestionDetailAdapter extends
        HeaderRecyclerAdapter<AnswerListAdapter.AnswerViewHolder, ContentBlock> {

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public QuestionDetailAdapter(Context context, OnLoadListener listener, View.OnClickListener clickListener) {
        super(context);
        // Kept package-visible so NotifyLoadListenerTask can call it and clear it.
        loadListener = listener;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        // Types 1, 2 and 4 have their own holders. Any other value, such as 3, falls back to
        // TextViewHolder.
        switch (i) {
            case 1:
                return new AuthorViewHolder(viewGroup.getContext());
            case 2:
                return new TextImagesViewHolder(viewGroup.getContext(), clickListener);
            case 4:
                return new SingleImageViewHolder(viewGroup.getContext(), clickListener);
        }
        return new TextViewHolder(viewGroup.getContext());
    }

    @Override
    public int getDataItemViewType(int position) {
        // The block's own type field is the view type, so it must match the cases in
        // onCreateDataViewHolder.
        return getItem(position).type;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder absViewHolder, final int i) {
        // The ContentViewHolder check comes first. A holder that is also one of the later classes
        // is bound by this branch.
        if (absViewHolder instanceof ContentViewHolder) {
            ((ContentViewHolder)absViewHolder).bind(getItem(i), i);
        }
        else if(absViewHolder instanceof AuthorViewHolder) {
            ((AuthorViewHolder) absViewHolder).bind(getItem(i), i);
        }
        else if(absViewHolder instanceof TextImagesViewHolder) {
            final TextImagesViewHolder holder = (TextImagesViewHolder) absViewHolder;
            holder.bind(getItem(i), i);
            // Each task clears the listener after calling it, so only the first task that finds it
            // set reports.
            ThreadPool.runOnUiThread(new NotifyLoadListenerTask(this, absViewHolder), 100);
        }

    }

    private View.OnClickListener clickListener;

    /**
     * Null after the first report, or from the start when the constructor gets null.
     */
    OnLoadListener loadListener;

    public interface OnLoadListener {

        /**
         * Receives the content view's isOverflowing result.
         */
        public void onResult(boolean hasMore);
    }
}
