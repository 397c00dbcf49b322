/*
 * A ViewGroup that places all visible children left to right in a single row that never wraps,
 * honoring each child's margins. Its width is the sum of the children's widths plus padding,
 * whatever the parent offers. The measured size is cached: after one full pass, onMeasure returns
 * the stored size until the one-argument addView or removeAllViews sets needsMeasure again.
 * onLayout uses the child sizes from that last full pass.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagsLayout2 extends ViewGroup {

    int measuredWidth;
    int measuredHeight;
    /**
     * Set by the one-argument addView and by removeAllViews, and cleared after a full measure
     * pass.
     */
    boolean needsMeasure = true; // Whether onMeasure is necessary

    public TagsLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsLayout2(Context context) {
        this(context, null);
    }

    public TagsLayout2(Context context, AttributeSet attrs, int defStyle) {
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
        // On the cached path the parent's measure specs are ignored, so a change in available size
        // alone does not change this view's size.
        if (!needsMeasure) {
            // resolution of view is fixed, so we don't need to remeasure
            setMeasuredDimension(measuredWidth, measuredHeight);
            return;
        }

        final int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int explicitHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Record the total width of all children in one line
        int totalWidth = 0;
        int maxHeight = 0;
        int childCount = getChildCount();
        // First default-measure our children in order to see how large they
        // really want to be
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childHeight = child.getMeasuredHeight() + lp.topMargin;
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The row height is the tallest child including its top and bottom margins.
            maxHeight = Math.max(maxHeight, childHeight + lp.bottomMargin);
            // Example: a child 50 wide with margins of 4 and 4 plus a child 70 wide with no
            // margins gives totalWidth 128.
            totalWidth += childWidth;
        }

        // The width ignores the parent's spec, so the row can be wider than the parent. With the
        // example above and padding of 10 on each side, the width is 148.
        final int width = (totalWidth + getPaddingLeft() + getPaddingRight());
        // Only the height respects an EXACTLY spec; otherwise it is the tallest child plus
        // vertical padding.
        final int height = (parentHeightMode == MeasureSpec.EXACTLY ? explicitHeight : maxHeight + getPaddingTop()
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
        // Children are placed in order, top-aligned at the top padding plus their own top margin.
        // offsetX advances by width plus both margins, the same sum used in onMeasure.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // The cast requires MarginLayoutParams; the generateLayoutParams overrides below
            // supply them.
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
        // Children inflated from XML get MarginLayoutParams, so their margin attributes reach
        // measure and layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Existing params are converted so that the cast in onMeasure and onLayout succeeds.
        return new MarginLayoutParams(p);
    }

}
