/*
 * Wraps a ListAdapter and forwards every adapter query to it, while keeping its own set of
 * observers. The constructor registers an AdapterObserver on the delegate. Any change or
 * invalidation in the delegate therefore calls this wrapper's notifyDataSetChanged. That call
 * notifies this wrapper's observers directly on the main thread. From any other thread it posts a
 * NotifyDataSetChangedTask to the main looper instead. Subclasses override queries such as
 * getCount to change what is reported.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * A {@link ListAdapter} wrapper which delegates all calls to a given adapter.
 */
public abstract class ListAdapterWrapper extends BaseAdapter {

    private DataSetObserver observer = new AdapterObserver(this);

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private ListAdapter adapter;

    /**
     * Initialize a {@link ListAdapterWrapper}.
     *
     * @param delegate the adapter to wrap
     */
    public ListAdapterWrapper(ListAdapter delegate) {
        this.adapter = delegate;
        // A null delegate throws a NullPointerException here, and every delegating method below
        // relies on a non-null adapter.
        delegate.registerDataSetObserver(observer);
    }

    /**
     * Return the wrapped adapter
     *
     * @return the {@link ListAdapter}
     */
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Package-private so NotifyDataSetChangedTask can reach BaseAdapter's notification directly,
     * bypassing the thread check in the override below.
     */
    final void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            superNotifyDataSetChanged();
        } else {
            mainHandler.post(new NotifyDataSetChangedTask(this));
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
