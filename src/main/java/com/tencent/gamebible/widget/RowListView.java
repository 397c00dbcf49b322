/*
 * Vertical list built on a RecyclerView with a LinearLayoutManager, showing rows of mixed kinds.
 * Each RowItem carries a fixed type code that the adapter returns as the view type. The adapter
 * asks a caller-supplied ViewHolderFactory for a holder of that type and binds items only to
 * RowViewHolder instances. RowItemViewHolder renders TextRow data: icon, title, subtitle, divider
 * and alignment. SeparatorRow uses type 2 and TextRow type 1 unless a subclass passes another.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;

public class RowListView extends FriendlyRecyclerView
{
    public static interface RowClickListener
    {

        public abstract void onRowEvent(RowItem rowitem, RecyclerView.ViewHolder holder, int i);
    }

    public static interface ViewHolderFactory
    {

        public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup viewgroup, int i);
    }

    public static class RowAdapter extends BaseRecyclerAdapter<RowViewHolder, RowItem>
    {

        @Override
        public int getItemViewType(int position)
        {
            // The row's type doubles as the view type, so the factory receives it as its int
            // argument when a holder is created.
            return getItem(position).type;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i)
        {
            if(holder instanceof RowViewHolder)
            {
                // Holders that are not RowViewHolder are created but never bound here.
                RowItem rowitem = getItem(i);
                ((RowViewHolder)holder).bind(rowitem, i);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewgroup, int i)
        {
            if(factory != null)
                return factory.createViewHolder(viewgroup, i);
            else
                return null;
        }

        ViewHolderFactory factory;

        public RowAdapter(Context context, ViewHolderFactory viewholderfactory)
        {
            super(context);
            factory = viewholderfactory;
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * The default bind does nothing, which suits rows with fixed content such as the
         * placeholder.
         */
        public void bind(RowItem rowitem, int i)
        {
        }

        public RowViewHolder(View view)
        {
            super(view);
        }
    }

    public static class RowItemViewHolder extends RowViewHolder
    {

        public void bind(RowItem rowitem, int i)
        {
            // Items that are not TextRow leave the holder as the previous bind set it, which
            // matters because holders are recycled.
            if(rowitem instanceof TextRow)
            {
                TextRow textrow = (TextRow)rowitem;
                // A non-positive iconRes hides the icon with GONE, so it takes no space.
                if(textrow.iconRes <= 0)
                {
                    iconView.setVisibility(View.GONE);
                } else
                {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(textrow.iconRes);
                }
                titleView.setText(textrow.title);
                subtitleView.setText(textrow.subtitle);
                // The divider is hidden with INVISIBLE, which keeps its space so row heights
                // stay equal.
                if(textrow.showDivider)
                    dividerView.setVisibility(View.VISIBLE);
                else
                    dividerView.setVisibility(View.INVISIBLE);
                // The title's parent is cast to LinearLayout without a check, so the inflated
                // layout must nest the title in one.
                LinearLayout linearlayout = (LinearLayout)titleView.getParent();
                // Because holders are recycled, each case resets what the others change. Case 0 is
                // horizontal with title weight 0, case 1 horizontal with the title weighted to
                // take the free space, and case 2 a vertical stack. Case 3 sets weight 1 and
                // centred gravity but keeps whatever orientation the last bind left. Unknown
                // values return without touching the layout.
                switch(textrow.alignType)
                {
                default:
                    return;

                case 0:
		            linearlayout.setOrientation(LinearLayout.HORIZONTAL);
		            ((LinearLayout.LayoutParams)titleView.getLayoutParams()).weight = 0.0F;
		            titleView.setGravity(defaultTitleGravity);
		            break;
                case 1:
		            linearlayout.setOrientation(LinearLayout.HORIZONTAL);
		            ((LinearLayout.LayoutParams)titleView.getLayoutParams()).weight = 1.0F;
		            titleView.setGravity(defaultTitleGravity);
		            break;
                case 2:
		            linearlayout.setOrientation(LinearLayout.VERTICAL);
		            ((LinearLayout.LayoutParams)titleView.getLayoutParams()).weight = 0.0F;
		            titleView.setGravity(defaultTitleGravity);
		            break;
                case 3:
		            ((LinearLayout.LayoutParams)titleView.getLayoutParams()).weight = 1.0F;
		            titleView.setGravity(Gravity.CENTER);
		            break;
                }
            }
        }

        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;
        public View dividerView;
        private int defaultTitleGravity;


        public RowItemViewHolder(Context context)
        {
            super(View.inflate(context, com.tencent.gamebible.R.layout.k9, null));
            titleView = (TextView)itemView.findViewById(com.tencent.gamebible.R.id.ct);
            // Captured once from the inflated layout so cases 0 to 2 can restore the gravity that
            // case 3 replaces with CENTER.
            defaultTitleGravity = titleView.getGravity();
            subtitleView = (TextView)itemView.findViewById(com.tencent.gamebible.R.id.a5g);
            iconView = (ImageView)itemView.findViewById(com.tencent.gamebible.R.id.cs);
            dividerView = itemView.findViewById(com.tencent.gamebible.R.id.a5e);
        }
    }

    public static class PlaceholderViewHolder extends RowViewHolder
    {

        public PlaceholderViewHolder(Context context)
        {
            super(View.inflate(context, com.tencent.gamebible.R.layout.k_, null));
        }
    }

    public static abstract class RowItem
    {

        public final int type;
        public int index;
        public RowClickListener clickListener;

        public RowItem(int i)
        {
            type = i;
        }
    }

    public static class SeparatorRow extends RowItem
    {

        public SeparatorRow()
        {
            // Type 2 is the view type the adapter reports for separator rows.
            super(2);
        }
    }

    public static class TextRow extends RowItem
    {

        public String title;
        public String subtitle;
        public int iconRes;
        public boolean showDivider;
        public int alignType;

        protected TextRow(int i)
        {
            // Subclasses pass their own type; by default rows use alignment case 0 and show the
            // divider.
            super(i);
            alignType = 0;
            showDivider = true;
        }

        public TextRow()
        {
            // Plain text rows report view type 1.
            this(1);
        }
    }


    public RowListView(Context context)
    {
        super(context);
        initLayoutManager();
    }

    public RowListView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        initLayoutManager();
    }

    public RowListView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        initLayoutManager();
    }

    private void initLayoutManager()
    {
        // Set in every constructor so the list lays out vertically without XML configuration.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * This overload narrows the parameter to RowAdapter; the inherited setAdapter for any adapter
     * can still be called.
     */
    public void setAdapter(RowAdapter rowadapter)
    {
        super.setAdapter(rowadapter);
    }
}
