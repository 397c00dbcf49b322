package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A list adapter that shows its child adapters one after another. The rows of all but the last
 * child count as headers. A child's change is passed on; off the main thread the notification and
 * a removal are posted to it.
 */
public class AdapterFactory extends BaseAdapter {
    final ArrayList<ListAdapter> adapters = new ArrayList<ListAdapter>();
    final NotifyingObserver observer = new NotifyingObserver(this);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addAdapter(ListAdapter adapter) {
        adapters.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void removeAdapter(ListAdapter adapter) {
        handler.post(new DelayedAdapterRemoval(this, adapter));
    }

    /**
     * Puts an adapter in another's place, keeping its position.
     */
    public void replaceAdapter(ListAdapter old, ListAdapter adapter) {
        int index = adapters.indexOf(old);
        if (index < 0) {
            addAdapter(adapter);
            return;
        }
        adapters.set(index, adapter);
        old.unregisterDataSetObserver(observer);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public ArrayList<ListAdapter> getAdapters() {
        return adapters;
    }

    public int getHeaderCount() {
        int count = 0;
        for (int i = 0; i < adapters.size() - 1; i++)
            count += adapters.get(i).getCount();
        return count;
    }

    @Override
    public void notifyDataSetChanged() {
        if (Looper.myLooper() == Looper.getMainLooper())
            forwardNotifyDataSetChanged();
        else
            handler.post(new ForwardNotifyTask(this));
    }

    void forwardNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter adapter : adapters)
            count += adapter.getCount();
        return count;
    }

    /**
     * The child holding a position; the position inside it goes to local[0].
     */
    private ListAdapter find(int position, int[] local) {
        for (ListAdapter adapter : adapters) {
            int count = adapter.getCount();
            if (position < count) {
                local[0] = position;
                return adapter;
            }
            position -= count;
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        int[] local = new int[1];
        ListAdapter adapter = find(position, local);
        return adapter != null ? adapter.getItem(local[0]) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fixed: a ListView reads the type count once, when the adapter is set, and children are
     * added after that. Each (child, type) pair gets the next free type on first use.
     */
    static final int VIEW_TYPE_COUNT = 32;
    private final ArrayList<Object> viewTypes = new ArrayList<Object>();

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int[] local = new int[1];
        ListAdapter adapter = find(position, local);
        if (adapter == null) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        int type = adapter.getItemViewType(local[0]);
        if (type < 0) {
            return type;
        }
        Object key = new java.util.AbstractMap.SimpleEntry<ListAdapter, Integer>(adapter, type);
        if (!viewTypes.contains(key)) {
            if (viewTypes.size() >= VIEW_TYPE_COUNT) {
                return IGNORE_ITEM_VIEW_TYPE;
            }
            viewTypes.add(key);
        }
        return viewTypes.indexOf(key);
    }

    @Override
    public boolean isEnabled(int position) {
        int[] local = new int[1];
        ListAdapter adapter = find(position, local);
        return adapter != null && adapter.isEnabled(local[0]);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] local = new int[1];
        ListAdapter adapter = find(position, local);
        return adapter.getView(local[0], convertView, parent);
    }
}
