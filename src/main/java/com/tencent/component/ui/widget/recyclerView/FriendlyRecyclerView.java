package com.tencent.component.ui.widget.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A RecyclerView that tells a listener which row was tapped.
 */
public class FriendlyRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(FriendlyRecyclerView parent, View view, RecyclerView.ViewHolder holder, int position);
    }

    private OnItemClickListener onItemClickListener;
    private GestureDetector tapDetector;

    public FriendlyRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public FriendlyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FriendlyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performItemClick(e.getX(), e.getY());
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (onItemClickListener != null)
                    tapDetector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setOnItemClickListenner(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Tells the listener of the row at the point, if there is one.
     */
    boolean performItemClick(float x, float y) {
        View child = findChildViewUnder(x, y);
        if (child == null || onItemClickListener == null)
            return false;
        RecyclerView.ViewHolder holder = getChildViewHolder(child);
        int position = holder != null ? holder.getAdapterPosition() : NO_POSITION;
        if (position == NO_POSITION)
            return false;
        onItemClickListener.onItemClick(this, child, holder, position);
        return true;
    }
}
