/*
 * Base for a titled, horizontally scrolling strip of image items with a "more" button. onCreate2
 * inflates the root layout, wires the recycler view to a HorizontalItemAdapter with a footer, and
 * routes item and more-button clicks through ItemClickListener and MoreClickListener to the
 * abstract onItemClick and onMoreClick. The adapter calls back into createItemView, initItemViews,
 * bindItem and getMaxItemCount. Subclasses therefore supply the data and item count, while this
 * class owns the views.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public abstract class BaseHorizontalListController extends BaseViewFragment {
    private static final String TAG = BaseHorizontalListController.class.getSimpleName();
    /**
     * Inner, non-static class, so it is created through a controller instance. Its constructor
     * calls initItemViews, where subclasses can fill badge and extraImage, which the default
     * leaves null.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        public GameBibleAsyncImageView image;
        public TextView title;
        public TextView subtitle;
        public ImageView badge;
        public GameBibleAsyncImageView extraImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            initItemViews(this, itemView);
        }
    }

    private View rootView;
    private TextView titleView;
    protected View moreButton;
    private FriendlyRecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;

    /**
     * Returns the same root view as getHost, typed as Object.
     */
    public Object getHostObject() {
        return getHost();
    }

    @Override
    protected void onCreate2() {
        rootView = View.inflate(getActivity(), R.layout.pe, null);

        recyclerView = (FriendlyRecyclerView) rootView.findViewById(R.id.w5);
        moreButton = rootView.findViewById(R.id.ol);
        titleView = (TextView) rootView.findViewById(com.tencent.qt.media.R.id.title);
        moreButton.setOnClickListener(new MoreClickListener(this));

        // Must run before the footer is added and the adapter is attached below, because adapter
        // stays null until here.
        initAdapter();

        View footer = View.inflate(getActivity(), R.layout.ob, null);

        adapter.addFooterView(footer);
        adapter.setFooterVisibility(0);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListenner(new ItemClickListener(this));

        // Starts with no content; subclasses call bindView with getHost once they have data.
        bindView((View) null);
    }

    private void initAdapter() {
        adapter = new HorizontalItemAdapter(this, getActivity());
    }

    protected abstract void onItemClick(FriendlyRecyclerView parent, View view, ItemViewHolder holder, int position);

    /**
     * Both setTitle overloads do nothing until onCreate2 has looked up titleView.
     */
    public void setTitle(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public View getHost() {
        return rootView;
    }

    protected abstract void bindItem(ItemViewHolder holder, int i);

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    protected abstract void onMoreClick(View view);

    protected Object getItem(int i) {
        return adapter.getItem(i);
    }

    /**
     * A negative value tells HorizontalItemAdapter to use its own data count. Subclasses return a
     * cap instead, and 0 shows no items.
     */
    protected int getMaxItemCount() {
        return -1;
    }

    /**
     * Default item layout; subclasses override it together with initItemViews when they need other
     * views. parent and viewType are not used here.
     */
    protected View createItemView(ViewGroup parent, int viewType) {
        View item = View.inflate(getActivity(), R.layout.gd, null);
        return item;
    }

    /**
     * Only image, title and subtitle are looked up. HorizontalItemAdapter then sets rounding on
     * image, so an override must still set image.
     */
    protected void initItemViews(ItemViewHolder holder, View view) {
        holder.image = (GameBibleAsyncImageView)view.findViewById(R.id.xq);
        holder.title = (TextView)view.findViewById(R.id.xl);
        holder.subtitle = (TextView) view.findViewById(R.id.xr);
    }
}
