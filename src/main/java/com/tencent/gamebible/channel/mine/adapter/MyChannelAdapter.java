/*
 * Shows the user's channel list and reports what is shown and tapped. getView reuses or inflates a
 * row, fills its ViewHolder from the ChannelBriefInfo at that position, and keeps the item and
 * position on the holder. The adapter itself is the click listener of each filled row, and onClick
 * reads the holder back from the view's tag to open the channel. Both paths send an event with the
 * same property set, channel_exposure on each bind and channel_click on each click, but only when
 * the context implements NamedItem.
 */
package com.tencent.gamebible.channel.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.home.ChannelRankIcons;
import com.tencent.gamebible.channel.mine.data.ChannelBriefInfo;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;
import unnamed.AccessReportManager.PropertiesBuilder;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

/**
 * 我的频道列表适配器
 */
public class MyChannelAdapter extends AsyncListAdapter<ChannelBriefInfo> implements View.OnClickListener {
    
    /**
     * Used to inflate rows, to look up rank icons, to start the channel page and, when it is a
     * NamedItem, as the page the events are reported under.
     */
    private Context context;
    
    public MyChannelAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // A null view means there is no row to recycle, so a new one is inflated and its holder is
        // kept in the tag. A recycled view already carries its holder.
        if (view == null) {
            view = View.inflate(context, R.layout.gc, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ChannelBriefInfo item = getItem(position);
        if (item != null && holder != null) {
            holder.mChannelIcon.setAsyncImageUrl(item.channelIcon);
            holder.mChannelIcon.setChannelType(item.channelType);
            // 所属频道 新消息更新数量
            if (item.updateNum == 0) {
                holder.unreadcount.setVisibility(View.GONE);
            } else {
                String uCount = "";
                // Counts above 99 are capped, so 150 shows "99+" while 42 shows "42"; a count of 0
                // was already handled by hiding the badge.
                if (item.updateNum > 99) {
                    uCount += "99+";
                    uCount += "";
                } else {
                    uCount += item.updateNum;
                }
                holder.unreadcount.setText(uCount);
                holder.unreadcount.setVisibility(View.VISIBLE);
            }
            holder.channelName.setText(item.channelName);
            
            // A level of -1 hides the rank icon with INVISIBLE, so the row keeps the icon's space;
            // any other value goes to ChannelRankIcons.
            if (item.level == -1) {
                holder.channelLevel.setVisibility(View.INVISIBLE);
            } else {
                holder.channelLevel.setVisibility(View.VISIBLE);
                holder.channelLevel.setImageDrawable(ChannelRankIcons.getRankIcon(context, item.level));
            }
            // Stored so onClick can find the item and its rank from the tapped view alone; the
            // position is reported as feeds_rank_id.
            holder.item = item;
            holder.position = position;
            // This runs on every getView call, so a row that scrolls back into view reports its
            // exposure again.
            if (context instanceof NamedItem) {
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_exposure",
                        PropertiesBuilder.create()
                        .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                        .addString("channel_type", String.valueOf(holder.item.channelType))
                        .addString("channel_id", "" + holder.item.pindaoId)
                        .addString("program_id", "-1")
                        .addString("game_id", "" + holder.item.gameID)
                        .addString("feeds_rank_id", "" + holder.position)
                        .build());
            }
            // The last row hides its divider, and every other row must show it explicitly, because
            // a recycled view may have been the last row before.
            if (position == getCount() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(this);
        }
        return view;
    }
    
    @Override
    public void onClick(View view) {
        // Rows inflated by getView always carry a holder, and the null check skips views that have
        // none.
        if (view.getTag() != null) {
            ViewHolder tag = (ViewHolder) view.getTag();
            // Clearing the badge text and setting updateNum to 0 means the next getView for this
            // item hides the badge.
            tag.unreadcount.setText("");
            if (tag.item != null) {
                tag.item.updateNum = 0;
                ChannelHomeActivity.startChannel(context, tag.item.pindaoId);
                if (context instanceof NamedItem) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_click",
                            PropertiesBuilder.create()
                            .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                            .addString("channel_type", String.valueOf(tag.item.channelType))
                            .addString("channel_id", "" + tag.item.pindaoId)
                            .addString("program_id", "-1")
                            .addString("game_id", "" + tag.item.gameID)
                            .addString("feeds_rank_id", "" + tag.position)
                            .build());
                }
            }
        }
    }
    
    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor, plus the item and
     * position that getView last bound; item stays null until then.
     */
    public static class ViewHolder {
        @Bind(R.id.mx)
        public ChannelIconImageView mChannelIcon;
        @Bind(R.id.fo)
        public TextView channelName;
        @Bind(R.id.yl)
        public TextView unreadcount;
        @Bind(R.id.xu)
        public ImageView channelLevel;
        @Bind(R.id.yc)
        public View line;
        public ChannelBriefInfo item;
        public int position;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
