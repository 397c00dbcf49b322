/*
 * Renders each ChannelIcon in the icon dialog's grid as an image that loads asynchronously. The
 * dialog creates one instance and fills it through setItems, both from the cached list and from
 * the load callback. getView only reads items by position, so the inherited adapter owns the list
 * contents.
 */
package com.tencent.gamebible.channel.creation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

import unnamed.AsyncListAdapter;

class ChannelIconAdapter extends AsyncListAdapter<ChannelIcon> {
    ChannelIconAdapter(SelectChannelIconDialog pOuterDialog) {
        outerDialog = pOuterDialog;
    }

    final SelectChannelIconDialog outerDialog;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the grid has no recycled view to offer. A recycled view
        // keeps its layout params and only gets the new image URL below.
        if (convertView == null) {
            convertView = LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.bz, null);
            // Width fills the column; height is a fixed 80 dp, so 240 pixels at density 3.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(80f, parent.getContext())));
        }

        ChannelIcon icon = getItem(position);

        ChannelIconImageView iconView = (ChannelIconImageView) convertView.findViewById(R.id.mx);
        iconView.setAsyncImage(icon.iconUrl);

        return convertView;
    }
}
