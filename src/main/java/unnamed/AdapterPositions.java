/*
 * Finds where a target adapter sits inside a tree of nested adapters. There are two parallel
 * walks, one for RecyclerView adapters and one for list Adapters. The position methods walk the
 * tree depth-first from the root's children and add up the item counts of everything before the
 * target, stopping at the first match. The index methods only look at the root's direct children
 * and return the target's slot number. Every public method returns -1 when an argument is null or
 * the target is not reached, and matches by identity (==), not equals.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.Adapter;

import com.tencent.component.ui.widget.recyclerView.CombinedAdapter;
import com.tencent.component.ui.widget.recyclerView.DelegateAdapter;
import com.tencent.component.ui.widget.recyclerView.HeaderFooterRecyclerAdapter;

import java.util.ArrayList;

public class AdapterPositions {

    /**
     * Result of one walk. count is the number of items seen before the target (or in the whole
     * subtree if it was not found), and found says whether the target was reached there.
     */
    private static class PositionInfo {
        int count;
        boolean found;
    }

    /**
     * Goes through the root's children in order and adds each one's measured count. It breaks at
     * the first child that contains the target, so later children never add to the count. For
     * example, with children A holding 5 items and B, a header/footer adapter with 2 headers
     * wrapping the target, the result is 5 + 2 = 7 with found set.
     */
    private static PositionInfo measureRecycler(CombinedAdapter root, RecyclerView.Adapter target) {
        PositionInfo info = new PositionInfo();
        // The cast needs getAdapters to return an ArrayList; any other list type makes it throw
        // ClassCastException.
        ArrayList<RecyclerView.Adapter> list = (ArrayList<RecyclerView.Adapter>) root.getAdapters();
        for (RecyclerView.Adapter adapter : list) {
            PositionInfo inner = measureRecyclerItem(adapter, target);
            info.count += inner.count;
            if (inner.found) {
                info.found = true;
                break;
            }
        }
        return info;
    }

    /**
     * Measures one node. A match on the node itself counts 0 items. Combined adapters recurse into
     * their children, and delegates are unwrapped. Header/footer adapters add their header count
     * before they unwrap. Any other adapter counts as its full getItemCount.
     */
    private static PositionInfo measureRecyclerItem(RecyclerView.Adapter data, RecyclerView.Adapter target) {
        PositionInfo info = new PositionInfo();
        if (data == target) {
            info.found = true;
            return info;
        }

        if (data instanceof CombinedAdapter) {
            PositionInfo inner = measureRecycler((CombinedAdapter) data, target);
            info.count += inner.count;
            info.found = inner.found;
        } else if (data instanceof DelegateAdapter) {
            RecyclerView.Adapter adapter = ((DelegateAdapter) data).getWrappedAdapter();
            if (adapter == target) {
                info.found = true;
                return info;
            }
            PositionInfo inner = measureRecyclerItem(adapter, target);
            info.count += inner.count;
            info.found = inner.found;
        } else if (data instanceof HeaderFooterRecyclerAdapter) {
            RecyclerView.Adapter adapter = ((HeaderFooterRecyclerAdapter) data).getWrappedAdapter();
            // Headers come before the wrapped items, so they are counted even when the wrapped
            // adapter is the target.
            info.count += ((HeaderFooterRecyclerAdapter) data).getHeaderCount();
            if (target == adapter) {
                info.found = true;
                return info;
            }
            PositionInfo inner = measureRecyclerItem(adapter, target);
            info.count += inner.count;
            info.found = inner.found;
        } else {
            info.count += data.getItemCount();
        }
        return info;
    }

    public static int recyclerPosition(CombinedAdapter root, RecyclerView.Adapter target) {
        if (root == null || target == null) {
            return -1;
        }
        PositionInfo info = measureRecycler(root, target);
        if (info.found) {
            return info.count;
        }
        return -1;
    }

    /**
     * Unwraps one delegate layer so that a wrapped child registered directly with the root can be
     * matched.
     */
    public static int recyclerIndex(CombinedAdapter root, RecyclerView.Adapter target) {
        if (root == null || target == null) {
            return -1;
        }
        if (target instanceof DelegateAdapter) {
            target = ((DelegateAdapter) target).getWrappedAdapter();
        }
        // Scans a new copy of the children list, so the loop runs over its own snapshot.
        ArrayList<RecyclerView.Adapter> adapters = new ArrayList<>(root.getAdapters());
        for (int i = 0; i < adapters.size(); ++i) {
            if (adapters.get(i) == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same as recyclerIndex for list Adapters, with ListAdapterWrapper as the layer that is
     * unwrapped.
     */
    public static int adapterIndex(AdapterFactory root, Adapter target) {
        if (root == null || target == null) {
            return -1;
        }
        if (target instanceof ListAdapterWrapper) {
            target = ((ListAdapterWrapper) target).getAdapter();
        }
        ArrayList<Adapter> adapters = new ArrayList<>(root.getAdapters());
        for (int i = 0; i < adapters.size(); ++i) {
            if (adapters.get(i) == target) {
                return i;
            }
        }
        return -1;
    }

    public static int adapterPosition(AdapterFactory root, Adapter target) {
        if (root == null || target == null) {
            return -1;
        }
        PositionInfo info = measureAdapters(root, target);
        if (info.found) {
            return info.count;
        }
        return -1;
    }

    /**
     * Counterpart of measureRecycler for list Adapters. It adds children's counts until one
     * contains the target.
     */
    private static PositionInfo measureAdapters(AdapterFactory root, Adapter target) {
        PositionInfo info = new PositionInfo();
        ArrayList<Adapter> list = new ArrayList<>(root.getAdapters());
        for (Adapter adapter : list) {
            PositionInfo inner = measureAdapterItem(adapter, target);
            info.count += inner.count;
            if (inner.found) {
                info.found = true;
                break;
            }
        }
        return info;
    }

    /**
     * Counterpart of measureRecyclerItem. AdapterFactory nests, ListAdapterWrapper unwraps,
     * HeaderFooterListAdapter adds its header count before unwrapping, and plain adapters add
     * getCount.
     */
    private static PositionInfo measureAdapterItem(Adapter data, Adapter target) {
        PositionInfo info = new PositionInfo();
        if (data == target) {
            info.found = true;
            return info;
        }
        if (data instanceof AdapterFactory) {
            PositionInfo inner = measureAdapters((AdapterFactory) data, target);
            info.count += inner.count;
            info.found = inner.found;
        } else if (data instanceof ListAdapterWrapper) {
            Adapter adapter = ((ListAdapterWrapper) data).getAdapter();
            if (adapter == target) {
                info.found = true;
                return info;
            }
            PositionInfo inner = measureAdapterItem(adapter, target);
            info.count += inner.count;
            info.found = inner.found;
        } else if (data instanceof HeaderFooterListAdapter) {
            Adapter adapter = ((HeaderFooterListAdapter) data).getWrappedAdapter();
            info.count += ((HeaderFooterListAdapter) data).getHeaderCount();
            if (target == adapter) {
                info.found = true;
                return info;
            }
            PositionInfo inner = measureAdapterItem(adapter, target);
            info.count += inner.count;
            info.found = inner.found;
        } else {
            info.count += data.getCount();
        }
        return info;
    }
}
