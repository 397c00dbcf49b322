package unnamed;

import android.widget.ListAdapter;

/**
 * A wrapper for list adapters which reports no items while hidden.
 */
public class EmptyHidingAdapter extends ListAdapterWrapper {

    private boolean hidden;

    /**
     * Initialize an {@link EmptyHidingAdapter}.
     *
     * @param delegate the {@link android.widget.ListAdapter} to wrap
     */
    public EmptyHidingAdapter(ListAdapter delegate) {
        super(delegate);
    }

    /**
     * getCount and isEmpty change together so a hidden list stays consistent; other calls still
     * reach the wrapped adapter.
     */
    @Override
    public int getCount() {
        return hidden ? 0 : super.getCount();
    }

    @Override
    public boolean isEmpty() {
        return hidden ? true : super.isEmpty();
    }
}
