/*
 * Shows one row per channel in a category list and opens the tapped channel's home. getView reuses
 * recycled rows, keeping a ViewHolder in each row's tag. The holder remembers the item it last
 * showed, and onClick reads it back from the tag to get the channel id.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;

import unnamed.AsyncListAdapter;

public class ChannelListByCategoryAdapter extends AsyncListAdapter<TPindaoSimpleInfo> implements View.OnClickListener {
    private Context context;

    public ChannelListByCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated and given a new holder only when nothing is recycled; otherwise the
        // holder stored in its tag is reused.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c9, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rebinding overwrites info, so a click always follows the item the row currently shows.
        holder.bind(getItem(position));
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A row bound to a null item keeps its old text and image, but its info is null, so taps
        // on it do nothing.
        if (holder != null && holder.info != null && context != null) {
            ChannelHomeActivity.startChannel(context,holder.info.pindaoId);
        }
    }

    public static class ViewHolder {
        public TPindaoSimpleInfo info;
        @Bind(R.id.mx)   public ChannelIconImageView avatar;
        @Bind(R.id.fo)   public TextView             name;
        @Bind(R.id.nu)   public TextView             desc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(TPindaoSimpleInfo info) {
            this.info = info;
            if (info != null) {
                avatar.setAsyncImageUrl(info.pindaoIcon);
                // contentType is handed to the icon view alongside the image URL.
                avatar.setChannelType(info.contentType);
                name.setText(info.pindaoName);
                desc.setText(info.desc);
            }
        }
    }
}
