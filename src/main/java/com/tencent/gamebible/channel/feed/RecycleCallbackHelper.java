/*
 * Calls ItemCallback.onItemDelayed for each bound item once delayMillis have passed. bindItem
 * posts a DelayedItemTask to a main-looper handler and stores that task on the item's view under
 * the R.id.delayedItemTask tag. The first container bound, if it is an AbsListView, also gets
 * ScrapRecycleListener as its recycler listener.
 */
package com.tencent.gamebible.channel.feed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tencent.gamebible.R;

public class RecycleCallbackHelper<T> {

    static final String TAG = RecycleCallbackHelper.class.getSimpleName();

    private long delayMillis;
    /**
     * The handler uses the main looper, so onItemDelayed runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup container;
    private ItemCallback<T> listener;

    public static interface ItemCallback<T> {
        void onItemDelayed(T item);
    }

    private AbsListView.RecyclerListener recyclerListener = new ScrapRecycleListener(this);

    public RecycleCallbackHelper(long delayMillis) {
        this.delayMillis = delayMillis;

    }

    public void bindItem(T item, View view, ViewGroup container) {
        attachContainer(container);
        scheduleWithTag(item, view);
    }

    private void attachContainer(ViewGroup container) {
        // Only the first container is kept and later ones are ignored; a container that is not an
        // AbsListView gets no recycler listener.
        if (this.container == null) {
            this.container = container;
            if (this.container instanceof AbsListView) {
                ((AbsListView) this.container).setRecyclerListener(recyclerListener);
            }
        }
    }

    private void scheduleWithTag(T item, View view) {
        DelayedItemTask task = new DelayedItemTask(item);
        handler.postDelayed(task, delayMillis);
        // Each bind posts a new task and overwrites the view's tag with it.
        view.setTag(R.id.delayedItemTask, task);
    }

    public void setListener(ItemCallback<T> listener) {
        this.listener = listener;
    }

    class DelayedItemTask implements Runnable {

        private T item;

        public DelayedItemTask(T item) {
            this.item = item;
        }

        @Override
        public void run() {
            // The listener is read when the task runs, so a listener set after binding still
            // receives the call; with no listener set, the item is dropped.
            if (listener != null)
                listener.onItemDelayed(item);
            handler.removeCallbacks(this);
        }
    }
}
