/*
 * Backs the option list. It keeps its own copy of the row items, inflates one row per item showing
 * the label and a status icon, and attaches a PushToggleListener to each row. The activity and the
 * request callback push fresh rows in through updateItems, followed by notifyDataSetChanged.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.personalcenter.bussiness.PushConfigManager;

import java.util.ArrayList;
import java.util.List;

public class MessageTipAdapter extends BaseAdapter {
    Context context;
    List<PushConfigItem> items = new ArrayList<PushConfigItem>();
    PushConfigManager pushConfigManager = new PushConfigManager();

    private ActivityRequestCallback listener;


    /**
     * Copies the given rows into the adapter's list; the PushConfigItem objects themselves are
     * shared with the caller, so status edits on them show after a refresh.
     */
    public MessageTipAdapter(Context context, List<PushConfigItem> items, ActivityRequestCallback requestCallback) {
        this.context = context;
        if (items != null && !items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
        }
        this.listener = requestCallback;
    }

    /**
     * A null or empty list is ignored, so the old rows stay displayed; rows cannot be cleared
     * through this method.
     */
    public void updateItems(List<PushConfigItem> items) {
        if (items != null && !items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list; getCount is then 0, so getView does not ask for it.
        return items.isEmpty() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses the recycled row and its cached child views when one is offered, inflating only
        // when none is.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.kg, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.a5z);
            viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.a60);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PushConfigItem item = (PushConfigItem) getItem(position);
        viewHolder.titleView.setText(item.label);
        // Status 0 shows one icon; any other value shows the other.
        if (item.status == 0) {
            viewHolder.statusIcon.setImageResource(R.drawable.a1x);

        } else {
            viewHolder.statusIcon.setImageResource(R.drawable.a1y);
        }
        // A fresh listener is attached on every bind, so a recycled row acts on the item and
        // position it now shows.
        convertView.setOnClickListener(new PushToggleListener(this, item, viewHolder, position));
        return convertView;
    }

    /**
     * True when no item has status 1, including for a null or empty list; statuses 0 and 2 still
     * count as all unchecked.
     */
    final boolean isAllUnchecked(List<PushConfigItem> items) {
        boolean allUnchecked = true;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).status == 1) {
                    allUnchecked = false;
                }
            }
        }
        return allUnchecked;
    }

    static class ViewHolder {
        ImageView statusIcon;
        TextView titleView;

        private ViewHolder() {
        }
    }
}
