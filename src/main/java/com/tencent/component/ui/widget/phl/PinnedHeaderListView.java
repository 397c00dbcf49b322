/*
 * Draws the header of the group holding the first visible row over the list whenever the list
 * draws, and keeps presses that start on that header away from the rows beneath it. dispatchDraw
 * finds the group through the SectionedAdapter, reuses the header view while the group stays the
 * same, and records the drawn header's bottom in pinnedBottom. dispatchTouchEvent tests each press
 * against that value, so the touch area follows the last draw.
 */
package com.tencent.component.ui.widget.phl;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView over a SectionedAdapter that keeps the header of the top group pinned at its top;
 * the next group's header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView {
    private View pinnedHeader;
    private int pinnedSection = -1;
    /**
     * Bottom of the header as last drawn, in list coordinates; it is 0 when no header was drawn,
     * so no press counts as being on it.
     */
    private int pinnedBottom;
    private boolean touchOnPinned;
    private float pinnedDownY;
    private boolean pinnedDragged;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private SectionedAdapter sectionedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter)
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        return adapter instanceof SectionedAdapter ? (SectionedAdapter) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        pinnedBottom = 0;
        SectionedAdapter adapter = sectionedAdapter();
        // Adapter positions start after the list's own header views: with one header view and
        // first visible position 4, this is 3. While a list header view is at the top, the value
        // is negative and nothing is pinned.
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (adapter == null || position < 0 || position >= adapter.getCount() || getChildCount() == 0)
            return;
        int section = adapter.getSectionForPosition(position);
        if (section < 0)
            return;
        if (pinnedHeader == null || section != pinnedSection) {
            pinnedHeader = adapter.getGroupView(section, pinnedHeader, this);
            pinnedSection = section;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The header view is never added to the list, so it is measured and laid out here, at the
        // list's inner width and at its own height.
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedHeader.layout(0, 0, width, pinnedHeader.getMeasuredHeight());
        int offset = 0;
        int next = position + 1;
        // Child 1 is the next row. When it is the next group's header and its top is above the
        // pinned header's bottom, the pinned header moves up by the overlap: a height of 40 with
        // the next top at 25 gives offset -15 and pinnedBottom 25.
        if (next < adapter.getCount() && adapter.isSectionHeader(next) && getChildCount() > 1) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < pinnedHeader.getMeasuredHeight())
                offset = nextTop - pinnedHeader.getMeasuredHeight();
        }
        pinnedBottom = offset + pinnedHeader.getMeasuredHeight();
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * A touch whose down starts on the drawn header goes to no row (the header hides the row under it):
     * the list takes it, so a drag scrolls the list, and its up ends as a cancel unless it became a drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnPinned = ev.getY() < pinnedBottom;
            pinnedDownY = ev.getY();
            pinnedDragged = false;
        } else if (touchOnPinned && Math.abs(ev.getY() - pinnedDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
            pinnedDragged = true;
        if (!touchOnPinned || pinnedDragged || ev.getActionMasked() != MotionEvent.ACTION_UP)
            return super.dispatchTouchEvent(ev);
        // The up of a tap on the header becomes a cancel, so the list does not click the row
        // hidden under it.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        boolean handled = super.dispatchTouchEvent(cancel);
        cancel.recycle();
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchOnPinned || super.onInterceptTouchEvent(ev);
    }
}
