/*
 * Orders HeaderFooterListAdapter header and footer entries by ascending order value, for use with
 * Collections.sort.
 */
package unnamed;

import java.util.Comparator;

class ItemOrderComparator implements Comparator {
    final HeaderFooterListAdapter owner;

    ItemOrderComparator(HeaderFooterListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareEntries((HeaderFooterListAdapter.FixedViewInfo) o, (HeaderFooterListAdapter.FixedViewInfo) o1);
    }

    public int compareEntries(HeaderFooterListAdapter.FixedViewInfo a1, HeaderFooterListAdapter.FixedViewInfo a2) {
        // Equal orders return 0, so the stable Collections.sort keeps such entries in insertion
        // order; order 1 sorts before order 3.
        return a1.order > a2.order
                ? 1 : a1.order < a2.order ? -1 : 0;
    }
}
