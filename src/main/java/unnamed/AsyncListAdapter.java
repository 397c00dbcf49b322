/*
 * Holds an item list for a BaseAdapter and lets callers replace or extend it from any thread. Each
 * replacement stores a copy of the given list. The field write and the notification run directly
 * when called on the main thread; from any other thread they run later through a SetItemsTask
 * posted to the main looper. NotifyTask does the same for plain change notices.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AsyncListAdapter<T> extends BaseAdapter {
    List<T> items;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isEnabled(int i) {
        return items != null && i <= items.size() ? super.isEnabled(i) : false;
    }

    public List<T> getItems() {
        return items;
    }

    public void appendItems(List<T> items) {
        // Builds a combined copy and passes it to setItems, so two existing items plus three new
        // ones give five; a null on either side adds nothing.
        List<T> cpy = new ArrayList<T>();
        if (this.items != null)
            cpy.addAll(this.items);
        if (items != null)
            cpy.addAll(items);
        setItems(cpy);
    }

    public void setItems(List<T> items) {
        List<T> thiscpy = null;
        if (items != null) {
            thiscpy = new ArrayList<T>(items);
        }
        // Off the main thread the field keeps the old list until the posted task runs, so getCount
        // still reports the old size in between.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.items = thiscpy;
            superNotifyDataSetChanged();
        } else {
            mainHandler.post(new SetItemsTask(this, thiscpy));
        }
    }

    void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            superNotifyDataSetChanged();
        } else {
            mainHandler.post(new NotifyTask(this));
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int i) {
        return items != null && items.size() > i ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
