/*
 * List adapter for a channel's active members. Each row shows an avatar, nickname, description
 * text and a rank icon chosen from the member's level. Rows are recycled through a ViewHolder kept
 * in the row's tag. The adapter is the click listener for both the avatar and the nickname. Each
 * of those views carries its member data as its tag, and a tap opens that member's personal center
 * by uid.
 */
package com.tencent.gamebible.channel.dataview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.dataview.data.ChannelActiveMemberInfo;
import com.tencent.gamebible.channel.home.ChannelRankIcons;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import unnamed.AsyncListAdapter;

/**
 * 活跃用户
 */
public class ActiveMemberInfoAdapter extends AsyncListAdapter<ChannelActiveMemberInfo>
        implements View.OnClickListener {
    private Context context;

    public ActiveMemberInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder bound only when there is no view to reuse. Reused
        // rows get their holder back from the tag.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.fz, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChannelActiveMemberInfo data = getItem(position);
        if (null != data && null != holder) {
            holder.avatarImageView.loadImage(data.userFace);
            holder.nickName.setText(data.nickName);
            holder.rightText.setText(data.desc);
            // The tag is reset on every bind, so a recycled row opens the member it currently
            // shows rather than an earlier one.
            holder.avatarImageView.setOnClickListener(this);
            holder.avatarImageView.setTag(data);
            holder.nickName.setOnClickListener(this);
            holder.userLevel.setImageDrawable(ChannelRankIcons.getRankIcon(context, data.level));
            holder.nickName.setTag(data);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // A click on a view without a member tag is ignored.
        if (null != v.getTag()) {
            ChannelActiveMemberInfo data = (ChannelActiveMemberInfo) v.getTag();
            if (null != data) {
                PersonalCenterActivity.start(context, data.uid);
            }

        }
    }

    public static class ViewHolder {
        @Bind(R.id.xs) AvatarImageView avatarImageView;
        @Bind(R.id.xt) TextView nickName;
        @Bind(R.id.xv) TextView rightText;
        @Bind(R.id.xu) ImageView userLevel;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
