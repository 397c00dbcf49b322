/*
 * Shows at most the first three channels of the item list as icon rows, each with an icon, a name,
 * a topic badge and dividers, and sends row taps to ChannelItemClickListener. getView reuses rows
 * through a holder kept in the view tag and reads every channel field through getChannel, which
 * returns null on an empty list. Dividers are set so that only the last counted row shows the
 * bottom one. The badge text is worked out for each row, but the badge itself stays hidden.
 */
package com.tencent.gamebible.personalcenter.channel.otherchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;

import unnamed.AsyncListAdapter;

public class ChannelIconAdapter extends AsyncListAdapter {

    /**
     * Used to inflate rows; ChannelItemClickListener also reads it to start the channel screen and
     * to decide whether a click is reported.
     */
    Context context;

    public ChannelIconAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (getItems() != null) {
            return getItems().size() < 3 ? getItems().size() : 3;
        }
        return 0;
    }

    public PindaoBaseInfo getChannel(int position) {
        // Returns null when the list is missing or empty, and both getView and the click listener
        // check for that before reading channel data; a non-empty list is indexed directly.
        return getItems() != null && getItems().size() > 0 ? (PindaoBaseInfo) getItems().get(position) : null;
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelIconHolder holder = null;
        // A new row is inflated without a parent, its views are cached in a holder stored as the
        // tag, and the subtitle is hidden here because nothing else sets it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.d_, null);
            holder = new ChannelIconHolder();
            holder.iconView = (ChannelIconImageView) convertView.findViewById(R.id.qm);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.qo);
            holder.subtitleView.setVisibility(View.GONE);
            holder.nameView = (TextView) convertView.findViewById(R.id.qn);
            holder.badgeView = (TextView) convertView.findViewById(R.id.qp);
            holder.topDivider = convertView.findViewById(R.id.ql);
            holder.middleDivider = convertView.findViewById(R.id.qr);
            holder.bottomDivider = convertView.findViewById(R.id.qs);
            holder.extraDivider = convertView.findViewById(R.id.qt);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries its holder, so the view lookups are skipped.
            holder = (ChannelIconHolder) convertView.getTag();
        }

        if (getChannel(position) != null) {
            if (getChannel(position).gettPindaoBaseInfo() != null) {
                holder.iconView.setAsyncImageUrl(getChannel(position).gettPindaoBaseInfo().sIcon);
                holder.iconView.setChannelType(getChannel(position).gettPindaoBaseInfo().iContentType);
                holder.nameView.setText(getChannel(position).gettPindaoBaseInfo().sName);
            }

            if (position == 0) {
                holder.topDivider.setVisibility(View.GONE);
            } else {
                holder.topDivider.setVisibility(View.GONE);
            }

            // The last counted row shows the bottom divider instead of the middle one; with 5
            // items, position 2 is the last row because getCount returns 3.
            if (position == getCount() - 1) {
                holder.middleDivider.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
                holder.extraDivider.setVisibility(View.GONE);
            } else {
                holder.middleDivider.setVisibility(View.VISIBLE);
                holder.bottomDivider.setVisibility(View.GONE);
                holder.extraDivider.setVisibility(View.GONE);
            }
            if (getChannel(position).gettPindaoBaseInfo() != null) {
                // Badge text mapping: a count of 0 or less gives an empty string, 150 gives "99+",
                // and 7 gives "7".
                if (getChannel(position).gettPindaoBaseInfo().iNewTopicCount <= 0) {
                    holder.badgeView.setText("");
                } else if (getChannel(position).gettPindaoBaseInfo().iNewTopicCount > 99) {
                    holder.badgeView.setText("99+");
                } else {
                    holder.badgeView.setText(getChannel(position).gettPindaoBaseInfo().iNewTopicCount + "");
                }
            }

            holder.badgeView.setVisibility(View.GONE);//小红点数字始终隐藏
        }

        // Set on every bind, so a recycled row clicks through to its current position rather than
        // the one it was first built for.
        convertView.setOnClickListener(new ChannelItemClickListener(this, position));

        return convertView;
    }

    /**
     * Caches the row's subviews so findViewById runs only when a row is first inflated.
     */
    private static class ChannelIconHolder {
        ChannelIconImageView iconView;
        TextView             subtitleView;
        TextView             nameView;
        TextView             badgeView;    // 频道小红点数字
        View                 topDivider;
        View                 middleDivider;
        View                 bottomDivider;
        View                 extraDivider;
    }
}
