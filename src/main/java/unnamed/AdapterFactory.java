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

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter adapter : adapters)
            count += adapter.getViewTypeCount();
        return Math.max(count, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int base = 0;
        for (ListAdapter adapter : adapters) {
            int count = adapter.getCount();
            if (position < count) {
                int type = adapter.getItemViewType(position);
                return type < 0 ? type : base + type;
            }
            position -= count;
            base += adapter.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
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
