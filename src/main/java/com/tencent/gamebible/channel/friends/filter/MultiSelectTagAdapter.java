/*
 * Shows tags as toggle buttons of which several can be selected: mode 1 is passed to
 * TagFilterAdapter, so toggleTag flips only the clicked item and leaves the others. Each button
 * carries its TTagItem as tag and routes clicks through TagClickListener to onTagViewClicked.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TTagItem;

public class MultiSelectTagAdapter extends TagFilterAdapter {

    public static class ViewHolder {
        View root;
        Button button;
    }

    public MultiSelectTagAdapter(Context context) {
        super(context, 1);
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            View inflate = View.inflate(this.context, R.layout.bp, null);
            holder.root = inflate;
            holder.button = (Button) inflate.findViewById(R.id.ks);
            // Set once per created view; the listener finds the current item through the button
            // tag set on each bind.
            holder.button.setOnClickListener(new TagClickListener(this));
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TTagItem item = getItem(position);
        if (item != null) {
            holder.button.setSelected(item.is_select);
            holder.button.setText(item.tag_name);
            holder.button.setTag(item);
        }
        return view;
    }

    void onTagViewClicked(View view) {
        TTagItem tTagItem;
        if (view != null && view != null) {
            Object tag = view.getTag();
            if (tag != null && (tag instanceof TTagItem) && (tTagItem = (TTagItem) tag) != null) {
                // The button shows the inverse of the item's old value before toggleTag flips the
                // item, so both end in the same state.
                view.setSelected(!tTagItem.is_select);
                toggleTag(tTagItem);
            }
        }
    }

    /**
     * Twelve tags over three rows, against six for the single-select adapter.
     */
    public int getMaxItemCount() {
        return 12;
    }

    public int getRowCount() {
        return 3;
    }
}
