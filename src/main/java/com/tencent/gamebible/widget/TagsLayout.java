package com.tencent.gamebible.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children out in a single row; children that do not fit are hidden rather than wrapped. The
 * measured size is cached until addView(View) or removeAllViews is called.
 */
public class TagsLayout extends ViewGroup {

    int measuredWidth;
    int measuredHeight;
    boolean needsMeasure = true; // Whether onMeasure is necessary

    public TagsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsLayout(Context context) {
        this(context, null);
    }

    public TagsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child) {
        // If child added, we need to measure again
        needsMeasure = true;
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        // If all views removed, we need to measure again
        needsMeasure = true;
        super.removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cached size is returned even if the specs changed. Other add and remove overloads do
        // not clear needsMeasure.
        if (!needsMeasure) {
            // resolution of view is fixed, so we don't need to remeasure
            setMeasuredDimension(measuredWidth, measuredHeight);
            return;
        }

        final int explicitWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int explicitHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Record the width of the single line
        int offsetX = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        int childCount = getChildCount();
        // First default-measure our children in order to see how large they
        // really want to be; children that do not fit are tagged and skipped in layout
        boolean wrapToFirst = false;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Children need MarginLayoutParams; the generateLayoutParams overrides below supply
            // them.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // Top margin here and bottom margin in the max, so maxHeight is the tallest child
            // including vertical margins.
            int childHeight = child.getMeasuredHeight() + lp.topMargin;
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            maxHeight = Math.max(maxHeight, childHeight + lp.bottomMargin);

            // Once one child overflows, every later child is tagged too, so the visible row is
            // always a prefix. With 200 px available and widths 80, 90 and 50, the third child and
            // all after it are hidden.
            if (wrapToFirst || offsetX + childWidth > explicitWidth - getPaddingLeft() - getPaddingRight()) {
                wrapToFirst = true;
                // This overwrites any tag the child had; a child that fits on a later pass is
                // reset below so onLayout places it again.
                child.setTag(true);
            } else {
                child.setTag(false);
                offsetX += childWidth;
            }
        }
        // The largest width we actually ended up needing...
        maxWidth = offsetX;

        // Reconcile our calculated size with the explicit size and mode.
        // EXACTLY trumps everything else.
        int width = (parentWidthMode == MeasureSpec.EXACTLY ? explicitWidth : maxWidth + getPaddingLeft()
                + getPaddingRight());
        int height = (parentHeightMode == MeasureSpec.EXACTLY ? explicitHeight : maxHeight + getPaddingTop()
                + getPaddingBottom());


        measuredWidth = width;
        measuredHeight = height;
        needsMeasure = false;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // Tags on children must be null or Boolean, or this cast throws.
            Boolean newLine = (Boolean)(child.getTag());

            // ignore gone items and items that did not fit
            if (child.getVisibility() == GONE || newLine != null && newLine) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child .getLayoutParams();

            final int childLeft = offsetX + lp.leftMargin;
            final int childTop = offsetY + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());

            offsetX += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

}
