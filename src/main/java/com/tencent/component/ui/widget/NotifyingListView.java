/*
 * A ListView that lets several scroll listeners be registered at once. Each non-null listener
 * passed to setOnScrollListener is added to a synchronized list, and the platform's single slot is
 * given an internal DispatchingScrollListener built around this view. Passing null empties the
 * list.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotifyingListView extends ListView {

    List<OnScrollListener> scrollListeners = Collections.synchronizedList(new ArrayList<OnScrollListener>());

    public NotifyingListView(Context context) {
        super(context);
    }

    public NotifyingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        if (l != null) {
            // The contains check means registering the same listener twice keeps a single entry.
            if (!scrollListeners.contains(l)) {
                scrollListeners.add(l);
            }
            // Re-installed on every non-null call, so the internal listener replaces anything set
            // through the platform's slot.
            super.setOnScrollListener(internalScrollListener);
        } else {
            // Null removes every registered listener but leaves the internal listener installed on
            // the view.
            scrollListeners.clear();
        }
    }

    private OnScrollListener internalScrollListener = new DispatchingScrollListener(this);
}
