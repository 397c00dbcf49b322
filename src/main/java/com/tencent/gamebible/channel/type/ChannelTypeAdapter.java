/*
 * List adapter for the channels of one type, grouped under titles. Each row shows a group heading
 * only where its title differs from the row above, then the channel's name, icon, and a summary of
 * member and post counts. Views are reused through a TypeViewHolder stored as the row view's tag.
 * Clicks on a row go to a ChannelTypeItemClickListener created for that row's item.
 */
package com.tencent.gamebible.channel.type;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.type.model.ChannelTypeBriefInfo;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

public class ChannelTypeAdapter extends AsyncListAdapter<ChannelTypeBriefInfo> {
    /**
     * Weak references do not keep the context or the activity alive, so get returns null once
     * either has been collected.
     */
    WeakReference<Context> contextRef;
    private WeakReference<NamedItem> activityRef;
    int channelType;

    public ChannelTypeAdapter(Context context, NamedItem activity, int channelType) {
        contextRef = new WeakReference<Context>(context);
        activityRef = new WeakReference<NamedItem>(activity);
        this.channelType = channelType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelTypeBriefInfo info = getItem(position);
        // A recycled view without a holder tag is treated like no view and is inflated anew.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.cw, null);
            convertView.setTag(new TypeViewHolder(convertView));
        }

        TypeViewHolder holder = (TypeViewHolder) convertView.getTag();
        if (info != null && info.pindaoInfo != null) {
            // Hidden first because a reused row may still show the heading of the row it last
            // displayed.
            holder.gameNameContainer.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.title)) {
                // Example: titles A, A, B give headings on rows 0 and 2 only.
                if (position == 0) {
                    // 首行显示分组标题
                    holder.gameNameContainer.setVisibility(View.VISIBLE);
                    holder.gameNameTxt.setText(info.title);
                } else {
                    // 与上一行分组不同时显示分组标题
                    ChannelTypeBriefInfo prevItem = getItem(position-1);
                    if (!prevItem.title.equals(info.title)) {
                        holder.gameNameContainer.setVisibility(View.VISIBLE);
                        holder.gameNameTxt.setText(info.title);
                    }
                }
            }
            if (!TextUtils.isEmpty(info.pindaoInfo.pindaoName)) {
                holder.channelName.setText(info.pindaoInfo.pindaoName);
            }
            StringBuilder builder = new StringBuilder();
            // Counts above 10000 are shown in units of 万 to one decimal place, rounded half up.
            // For example, 15000 gives 1.5万 and 12345 gives 1.2万, while exactly 10000 stays 10000.
            if (info.pindaoInfo.pindaoUserCount > 10000) {
                float usercount = info.pindaoInfo.pindaoUserCount / (float)10000;
                builder.append(String.valueOf(new BigDecimal (usercount).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())).append("万");
            } else {
                builder.append(info.pindaoInfo.pindaoUserCount);
            }
            // For example, 15000 members and 8 topics give 1.5万人,8条动态.
            holder.channelNote.setText(String.format("%s人,%d条动态", builder.toString(), info.pindaoInfo.pindaoTopicCount));
            if (!TextUtils.isEmpty(info.pindaoInfo.pindaoICon)) {
                holder.channelIcon.loadImage(info.pindaoInfo.pindaoICon);
            }
            holder.channelIcon.setChannelType(info.pindaoInfo.iContentType);
            // A new listener on each bind ties the click to this position's item rather than to
            // the item the view showed before.
            holder.typeContainer.setOnClickListener(new ChannelTypeItemClickListener(this, info));
        }
        return convertView;
    }

    public static class TypeViewHolder {
        @Bind(R.id.pp) public ViewGroup gameNameContainer;
        @Bind(R.id.pr) public TextView gameNameTxt;
        @Bind(R.id.ps) ViewGroup typeContainer;
        @Bind(R.id.pt) public ChannelIconImageView channelIcon;
        @Bind(R.id.fo) public TextView channelName;
        @Bind(R.id.pu) public TextView channelNote;

        public TypeViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
