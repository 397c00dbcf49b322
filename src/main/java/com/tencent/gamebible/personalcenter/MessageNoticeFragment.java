/*
 * Builds the message notice settings list with two top-level switch rows of view type 11. Turning
 * one on inserts child rows below it, and turning it off removes them. Type 11 rows get a
 * SwitchButton holder and type 22 rows an arrow ImageView holder. This fragment is the listener
 * for both, and the row index picks which child group a switch controls.
 */
package com.tencent.gamebible.personalcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RowListFragment;
import com.tencent.gamebible.widget.RowListView;

public class MessageNoticeFragment extends RowListFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Every row made by createToggleItem is of this class, so the listeners can cast view tags
     * back to it.
     */
    private static class ToggleRowItem extends RowListView.TextRow {
        /**
         * Copy of the arrow view's selected state, written by onClick.
         */
        boolean selected;

        public ToggleRowItem(int viewType) {
            super(viewType);
        }
    }

    public static class SwitchViewHolder extends RowListFragment.ViewRowHolder<SwitchButton> {
        public SwitchViewHolder(Context context, CompoundButton.OnCheckedChangeListener listener) {
            super(context, new SwitchButton(context));
            view.setOnCheckedChangeListener(listener);
        }
    }

    public static class ArrowViewHolder extends RowListFragment.ViewRowHolder<ImageView> {
        public ArrowViewHolder(Context context, View.OnClickListener listener) {
            super(context, new ImageView(context));
            view.setImageResource(R.drawable.a1y);
            view.setOnClickListener(listener);
        }

        @Override
        public void bind(RowListView.RowItem row, int position) {
            super.bind(row, position);

            // Set only when the row has none, so a row keeps the first ArrowClickListener it got,
            // tied to the holder bound at that time.
            if (row.clickListener == null) {
                row.clickListener = new ArrowClickListener(this);
            }
        }
    }

    @Override
    public String getSubtitleText() {
        return "消息提醒";
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        this.adapter.add(new RowListView.SeparatorRow());
        // The arguments are index and then view type: index 2 marks the do-not-disturb switch and
        // index 1 the message reminder switch.
        this.adapter.add(createToggleItem(2, 11, "免打扰"));

        this.adapter.add(new RowListView.SeparatorRow());
        this.adapter.add(createToggleItem(1, 11, "消息提醒"));
    }

    private void updateChatItems(RowListView.RowItem rowItem, boolean show) {
        if (show) {
            // The children go right after the toggled row, and the pre-increment keeps them in
            // order; for example a toggle at position 3 gives 4, 5 and 6.
            int position = adapter.indexOf(rowItem);
            // The children are type 22 rows, so they get arrow holders, and their index is 11.
            adapter.insert(createToggleItem(11, 22, "聊天"), ++position);
            adapter.insert(createToggleItem(11, 22, "评论"), ++position);
            adapter.insert(createToggleItem(11, 22, "粉丝"), ++position);
        } else {
            removeItemsOfType(11);
        }
    }

    private void updateDoNotDisturbItem(RowListView.RowItem rowItem, boolean show) {
        if (show) {
            int position = adapter.indexOf(rowItem);
            adapter.insert(
                    createItemWithOptions(22, 0, "免打扰时间设置", "夜晚",
                            1, true, null), ++position);
        } else {
            removeItemsOfType(22);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Relies on the switch's tag holding its ToggleRowItem; a tag of another class throws
        // ClassCastException.
        ToggleRowItem row = (ToggleRowItem) buttonView.getTag();
        // Index 1 controls the chat children; any other index goes to the do-not-disturb branch.
        if (row.index == 1) {
            updateChatItems(row, isChecked);
        } else {
            updateDoNotDisturbItem(row, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof ImageView) {
            ToggleRowItem row = (ToggleRowItem) v.getTag();
            // The image is swapped to the other of the two drawables, then selected is flipped and
            // copied onto the row, so the state is kept with the row item.
            if (v.isSelected()) {
                ((ImageView)v).setImageResource(R.drawable.a1y);
            } else {
                ((ImageView)v).setImageResource(R.drawable.a1x);
            }
            v.setSelected(!v.isSelected());
            row.selected = v.isSelected();
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Type 11 gets a switch, type 22 an arrow, and every other type uses the base holder.
        if (viewType == 11) {
            return new SwitchViewHolder(getActivity(), this);
        } else if (viewType == 22) {
            return new ArrowViewHolder(getActivity(), this);
        } else {
            return super.createViewHolder(parent, viewType);
        }
    }

    public RowListView.TextRow createToggleItem(int index, int type, String title) {
        RowListView.TextRow item = type == 11 ?
                new ToggleRowItem(type)
                : new ToggleRowItem(type);
        item.title = title;
        item.index = index;
        item.showDivider = false;
        return item;
    }
}
