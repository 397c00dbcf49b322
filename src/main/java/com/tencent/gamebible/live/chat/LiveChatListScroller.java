/*
 * LinearLayoutManager for the chat list whose smooth scrolls are run by LiveChatSmoothScroller,
 * which receives this manager. speedFactor starts at 0.3. refreshScale replaces it with the screen
 * density, for example 2.0 on a density-2 display.
 */
package com.tencent.gamebible.live.chat;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LiveChatListScroller extends LinearLayoutManager {
    /**
     * Package-level so that code in this package, such as the scroller given this manager, can
     * read it.
     */
    float speedFactor = 0.3f;
    private Context context;

    public LiveChatListScroller(Context c) {
        super(c);
        this.context = c;
    }

    public LiveChatListScroller(Context c, int orientation, boolean reverseLayout) {
        super(c, orientation, reverseLayout);
        this.context = c;
    }

    public LiveChatListScroller(Context c, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(c, attrs, defStyleAttr, defStyleRes);
        this.context = c;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for every call, using the RecyclerView's context rather than the
        // stored one.
        LinearSmoothScroller linearSmoothScroller = new LiveChatSmoothScroller(this, recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void refreshScale() {
        // Multiplying by 1.0f keeps the result a float; density 3.0 gives a factor of 3.0, ten
        // times the 0.3 default.
        this.speedFactor = 1.0f * this.context.getResources().getDisplayMetrics().density;
    }
}
