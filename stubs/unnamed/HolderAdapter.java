package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the card adapter of the Overview card-stack library (com.wirelesspienetwork.overview,
 * not served on Maven Central): the items behind the cards, one holder made and bound per card.
 */
public abstract class HolderAdapter<VH extends BaseViewHolder, M> {

    private final List<M> items = new ArrayList<M>();

    public HolderAdapter(List<M> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public int getCount() {
        return items.size();
    }

    public M getItem(int position) {
        return items.get(position);
    }

    public abstract VH createViewHolder(Context context, ViewGroup parent);

    public abstract void bindHolder(VH holder, int position);

    /** Makes the card at position: a new holder, given its item, then bound. */
    public VH createAndBind(Context context, ViewGroup parent, int position) {
        VH holder = createViewHolder(context, parent);
        holder.model = getItem(position);
        bindHolder(holder, position);
        return holder;
    }
}
