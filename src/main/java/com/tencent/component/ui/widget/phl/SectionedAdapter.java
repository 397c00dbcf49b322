/*
 * Flattens groups into list positions: each group takes one header row followed by its children.
 * Every position lookup walks the groups from the first, adding 1 + getChildrenCount for each.
 * getView, getItem and getItemId use these walks to split a position into a group and a child,
 * then hand the pair to the subclass's group or child methods.
 */
package com.tencent.component.ui.widget.phl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter over groups: each group shows a header row followed by its child rows.
 */
public abstract class SectionedAdapter extends BaseAdapter {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

    public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    /**
     * The group of a list position, or -1 past the end.
     */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int group = 0, n = getGroupCount(); group < n; group++) {
            // Group g covers positions [start, end): its header sits at start and its children
            // follow. With groups of 2 and 0 children, positions 0 to 2 are group 0 and position 3
            // is group 1's header.
            int end = start + 1 + getChildrenCount(group);
            if (position < end)
                return group;
            start = end;
        }
        return -1;
    }

    /**
     * The child index of a list position in its group, or -1 for the group's header row.
     */
    public int getPositionInSection(int position) {
        int start = 0;
        for (int group = 0, n = getGroupCount(); group < n; group++) {
            int end = start + 1 + getChildrenCount(group);
            if (position < end)
                return position - start - 1;
            start = end;
        }
        return -1;
    }

    public boolean isSectionHeader(int position) {
        // getPositionInSection returns -1 both for a header and past the end, so the group check
        // tells the two apart.
        return getSectionForPosition(position) >= 0 && getPositionInSection(position) == -1;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int group = 0, n = getGroupCount(); group < n; group++)
            count += 1 + getChildrenCount(group);
        return count;
    }

    @Override
    public Object getItem(int position) {
        int child = getPositionInSection(position);
        return child >= 0 ? getChild(getSectionForPosition(position), child) : null;
    }

    @Override
    public long getItemId(int position) {
        int child = getPositionInSection(position);
        // Header rows get ids -1 - group (-1, -2, ...), which are negative and distinct for each
        // group.
        return child >= 0 ? getChildId(getSectionForPosition(position), child) : -1 - getSectionForPosition(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The types 0 and 1 stay below the 2 from getViewTypeCount, as the adapter contract
        // requires.
        return isSectionHeader(position) ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int group = getSectionForPosition(position);
        int child = getPositionInSection(position);
        return child < 0 ? getGroupView(group, convertView, parent) : getChildView(group, child, convertView, parent);
    }
}
