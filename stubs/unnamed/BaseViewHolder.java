package unnamed;

import android.view.View;

/**
 * Stand-in for the card view holder of the Overview card-stack library (com.wirelesspienetwork.overview,
 * not served on Maven Central): a card's root view and the item it shows.
 */
public class BaseViewHolder<V extends View, M> {
    public final V cardView;
    public M model;

    public BaseViewHolder(V cardView) {
        this.cardView = cardView;
    }
}
