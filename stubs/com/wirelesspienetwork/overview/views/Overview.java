package com.wirelesspienetwork.overview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import unnamed.BaseViewHolder;
import unnamed.HolderAdapter;

/**
 * Stand-in for the Overview card-stack view (com.wirelesspienetwork.overview, not served on Maven
 * Central), drawn with plain views: the adapter's cards stacked top to bottom, each one a step lower
 * than the one before and drawn over it, in a vertical scroll. Cards are not swiped away, so the
 * dismiss callbacks are never called.
 */
public class Overview extends ScrollView {

    public interface RecentsViewCallbacks {
        void onCardDismissed(int position);

        void onAllCardsDismissed();
    }

    private final FrameLayout stack;
    private RecentsViewCallbacks callbacks;

    public Overview(Context context) {
        this(context, null);
    }

    public Overview(Context context, AttributeSet attrs) {
        super(context, attrs);
        stack = new FrameLayout(context);
        addView(stack, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCallbacks(RecentsViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setTaskStack(HolderAdapter adapter) {
        stack.removeAllViews();
        if (adapter == null) {
            return;
        }
        int step = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            BaseViewHolder holder = adapter.createAndBind(getContext(), stack, i);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = i * step;
            stack.addView(holder.cardView, lp);
        }
    }
}
