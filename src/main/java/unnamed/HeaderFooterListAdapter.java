package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * This adapter maintains a list of items by letting you add and remove
 * headers and footers.
 *
 * @param <T> the type of the adapter to wrap
 */
public class HeaderFooterListAdapter<T extends ListAdapter>
        implements Filterable, WrapperListAdapter {

    /**
     * Null is allowed; every method below then treats the wrapped list as having no rows.
     */
    private final T adapter;

    /**
     * Fixed at construction; getFilter returns null when the wrapped adapter is not Filterable.
     */
    private final boolean filterable;

    private final DataSetObservable observable = new DataSetObservable();

    /**
     * List of the header views to be shown at the top of the list
     */
    ArrayList<FixedViewInfo> headers = new ArrayList<FixedViewInfo>();

    /**
     * List of the footer views to be shown at the bottom of the list
     */
    ArrayList<FixedViewInfo> footers = new ArrayList<FixedViewInfo>();

    /**
     * True only when every header and footer is enabled; recomputed after each add and remove.
     */
    boolean allEnabled;

    /**
     * Only consulted while the wrapped adapter is empty; a non-empty wrapped list always counts
     * the fixed views.
     */
    private boolean fixedViewsVisible = true;

    private Comparator<FixedViewInfo> comparator = new ItemOrderComparator(this);

    /**
     * Initialize a {@link HeaderFooterListAdapter} wrapping the given adapter.
     *
     * @param delegate the adapter to wrap
     */
    public HeaderFooterListAdapter(T delegate) {
        adapter = delegate;
        filterable = delegate instanceof Filterable;
    }

    /**
     * Return the amount of views which are prepend to the list
     *
     * @return count of header views
     */
    public int getHeaderCount() {
        return headers.size();
    }

    /**
     * Return the amount of views which are appended to the list
     *
     * @return count of footer views
     */
    public int getFooterCount() {
        return footers.size();
    }

    @Override
    public boolean isEmpty() {
        boolean result = false;
        // With the wrapped list empty and fixed views shown, this is empty only with no headers
        // and footers, e.g. 0 items and 1 footer is not empty. Hidden fixed views make it empty. A
        // non-empty wrapped list is never empty.
        if ((adapter == null || adapter.isEmpty()) && fixedViewsVisible) {
            result = getHeaderCount() + getFooterCount() == 0;
        } else if (adapter == null || adapter.isEmpty()) {
            result = true;
        }
        return result;
    }

    private boolean areAllFixedViewsEnabled(ArrayList<FixedViewInfo> viewInfos) {
        boolean result = true;
        if (viewInfos != null) {
            for (FixedViewInfo info : viewInfos) {
                if (!info.enabled) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Add a header view
     *
     * @param view       to show in the list
     * @param data       of the view
     * @param isEnabled  set is the view should be clickable etc.
     * @param selectable set if the item is selectable
     * @param order      the order number. All views with the same order number are added in the current
     *                   state of the list. Update the list to change the order.
     */
    public void addHeader(View view, Object data, boolean isEnabled, boolean selectable, int order) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = view;
        info.data = data;
        info.enabled = isEnabled;
        info.selectable = selectable;
        info.order = order;
        headers.add(info);
        // Collections.sort is stable, so a new header goes after existing headers with the same
        // order number.
        Collections.sort(headers, comparator);
        // Both lists are checked because one disabled fixed view anywhere makes areAllItemsEnabled
        // false.
        allEnabled = areAllFixedViewsEnabled(headers)
                && areAllFixedViewsEnabled(footers);
        refreshAdapter();
    }

    /**
     * Add a header view
     *
     * @param view to show in the list
     */
    public void addHeader(View view) {
        addHeader(view, null, true, true, 0);
    }

    /**
     * Add a footer view
     *
     * @param view       to show in the list
     * @param data       of the view
     * @param enabled    set is the view should be clickable etc.
     * @param selectable set if the item is selectable
     * @param order      the order number. All views with the same order number are added in the current
     *                   state of the list. Update the list to change the order.
     */
    public void addFooter(View view, Object data, boolean enabled, boolean selectable, int order) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = view;
        info.data = data;
        info.enabled = enabled;
        info.selectable = selectable;
        info.order = order;
        footers.add(info);
        // Stable sort, so the new footer lands last among footers with equal order.
        Collections.sort(footers, comparator);
        allEnabled = areAllFixedViewsEnabled(headers)
                && areAllFixedViewsEnabled(footers);
        refreshAdapter();
    }

    /**
     * Add a footer view
     *
     * @param view to show in the list
     */
    public void addFooter(View view) {
        addFooter(view, null, true, true, 0);
    }

    /**
     * Check if the given view is shown at the top of the list
     *
     * @param header view to check
     * @return is part of the list (header)
     */
    public boolean containsHeader(View header) {
        boolean result = false;
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).view == header) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Remove the header view from being shown inside the list
     *
     * @param header view to remove
     * @return true if an entry was removed
     */
    public boolean removeHeader(View header) {
        boolean result = false;
        for (int i = 0; i < headers.size(); i++) {
            // Identity match; only the first matching entry is removed, even if the view was added
            // twice.
            if (headers.get(i).view == header) {
                result = true;
                headers.remove(i);
                allEnabled = areAllFixedViewsEnabled(headers)
                        && areAllFixedViewsEnabled(footers);
                refreshAdapter();
                break;
            }
        }
        return result;
    }

    /**
     * Check if the given view is shown at the bottom of the list
     *
     * @param footer view to check
     * @return is part of the list (footer)
     */
    public boolean containsFooter(View footer) {
        boolean result = false;
        for (int i = 0; i < footers.size(); i++) {
            if (footers.get(i).view == footer) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Remove the footer view from being shown inside the list
     *
     * @param footer view to remove
     * @return true if an entry was removed
     */
    public boolean removeFooter(View footer) {
        boolean result = false;
        for (int i = 0; i < footers.size(); i++) {
            // Same identity rule as removeHeader: only the first match is removed.
            if (footers.get(i).view == footer) {
                result = true;
                footers.remove(i);
                allEnabled = areAllFixedViewsEnabled(headers)
                        && areAllFixedViewsEnabled(footers);
                refreshAdapter();
                break;
            }
        }
        return result;
    }

    /**
     * Force the list to get updates
     */
    public void refreshAdapter() {
        // Observers are registered on both the wrapped adapter and the local observable, so firing
        // only one gives each observer a single callback. Adapters other than BaseAdapter cannot
        // be told to notify, so the local observable is used for them.
        if (adapter != null && adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        } else {
            observable.notifyChanged();
        }
    }

    @Override
    public int getCount() {
        int result = 0;
        boolean emptyInner = adapter == null || adapter.isEmpty();
        // Hiding affects the count only while the wrapped list is empty: 2 headers and 0 rows
        // gives 0 when hidden, but 2 headers and 3 rows gives 5 either way.
        if (emptyInner) {
            if (fixedViewsVisible) {
                result = getFooterCount() + getHeaderCount();
            }
        } else {
            result = getFooterCount() + getHeaderCount() + adapter.getCount();
        }
        return result;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // With no wrapped adapter only the fixed views' flags decide.
        return allEnabled && (adapter == null || adapter.areAllItemsEnabled());
    }

    /**
     * Positions run headers, then wrapped rows, then footers. With 2 headers, 3 rows and 1 footer,
     * position 5 is footer 0. Positions past the end make ArrayList.get throw.
     */
    @Override
    public boolean isEnabled(int position) {
        int numHeaders = getHeaderCount();
        boolean result = false;
        if (position < numHeaders) {
            result = headers.get(position).enabled;
        } else {
            position -= numHeaders;

            int adapterCount = 0;
            if (adapter != null) {
                adapterCount = adapter.getCount();
                if (position < adapterCount) {
                    result = adapter.isEnabled(position);
                    return result;
                }
            }

            result = footers.get(position - adapterCount).enabled;
        }
        return result;
    }

    /**
     * Same position layout as isEnabled; fixed views return the data given when added, possibly
     * null.
     */
    @Override
    public Object getItem(int position) {
        int numHeaders = getHeaderCount();
        Object result;

        if (position < numHeaders) {
            result = headers.get(position).data;
        } else {
            position -= numHeaders;

            int adapterCount = 0;
            if (adapter != null) {
                adapterCount = adapter.getCount();
                if (position < adapterCount) {
                    result = adapter.getItem(position);
                    return result;
                }
            }

            result = footers.get(position - adapterCount).data;
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        int numHeaders = getHeaderCount();
        // Headers, footers and all rows without a wrapped adapter get id -1.
        if (adapter != null && position >= numHeaders) {
            int adjPosition = position - numHeaders;
            int adapterCount = adapter.getCount();
            if (adjPosition < adapterCount) {
                return adapter.getItemId(adjPosition);
            }
        }
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter != null ? adapter.hasStableIds() : false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int numHeaders = getHeaderCount();
        View result;
        if (position < numHeaders) {
            result = headers.get(position).view;
        } else {
            position -= numHeaders;
            int adapterCount = 0;
            if (adapter != null) {
                adapterCount = adapter.getCount();
                if (position < adapterCount) {
                    result = adapter.getView(position, convertView, parent);
                    return result;
                }
            }

            result = footers.get(position - adapterCount).view;
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = getHeaderCount();
        if (adapter != null && position >= numHeaders) {
            int adjPosition = position - numHeaders;
            int adapterCount = adapter.getCount();
            if (adjPosition < adapterCount) {
                int type = adapter.getItemViewType(adjPosition);
                return type;
            }
        }

        FixedViewInfo fixedViewInfo = null;
        // Positions outside all three ranges leave fixedViewInfo null and fall through to -2.
        if (position < numHeaders) {
            fixedViewInfo = headers.get(position);
        } else {
            int adjPosition = position - numHeaders - (adapter == null ? 0 : adapter.getCount());
            if (adjPosition >= 0 && adjPosition < getFooterCount()) {
                fixedViewInfo = footers.get(adjPosition);
            }
        }

        // -1: ignored view type for non-selectable fixed views, -2: header/footer type otherwise
        return fixedViewInfo != null && !fixedViewInfo.selectable
                ? -1
                : -2;
    }

    @Override
    public int getViewTypeCount() {
        // Counts only the wrapped adapter's types, which excludes the negative fixed-view types; 1
        // without a wrapped adapter.
        return adapter != null ? adapter.getViewTypeCount() : 1;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Registered on both sources so the observer hears refreshAdapter and the wrapped
        // adapter's own changes.
        observable.registerObserver(observer);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Must mirror registerDataSetObserver; DataSetObservable throws IllegalStateException for
        // an observer it does not hold.
        observable.unregisterObserver(observer);
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public Filter getFilter() {
        return filterable ? ((Filterable) adapter).getFilter() : null;
    }

    @Override
    public T getWrappedAdapter() {
        return adapter;
    }

    /**
     * Set if any added header or footer view should be shown
     *
     * @param visible true to show the views
     */
    public void setFixedViewsVisible(boolean visible) {
        // Observers are notified so the next getCount or isEmpty reads the new value.
        fixedViewsVisible = visible;
        refreshAdapter();
    }

    @Override
    public String toString() {
        return "HeaderAdapter{" +
                "mAdapter=" + adapter +
                '}';
    }

    class FixedViewInfo {
        public View view;
        public Object data;
        public boolean enabled;
        public boolean selectable;
        public int order;

        private FixedViewInfo() {}
    }
}
