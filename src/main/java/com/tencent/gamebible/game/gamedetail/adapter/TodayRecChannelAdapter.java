/*
 * Row adapter for a game's recommended channels. getView recycles each row view with a ViewHolder
 * stored as its tag, fills it from live info or channel info, and records the item and position in
 * the holder. The adapter itself is every row's click listener: onClick reads the holder back from
 * the tag to choose the screen to launch and the values to report. The gameId given to the
 * constructor goes into every exposure and click report.
 */
package com.tencent.gamebible.game.gamedetail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.game.gamedetail.data.RecChannelItem;
import com.tencent.gamebible.live.LiveRoomActivity;
import com.tencent.gamebible.login.LoginManager;
import com.lanvevan.celltextview.CellTextView;

import unnamed.AsyncListAdapter;
import unnamed.TextFormatter;
import unnamed.NamedItem;
import unnamed.AccessReportManager;

/**
 * Lists one game's recommended channels. A row is a live room when type is 1 and liveInfo is
 * present, otherwise an ordinary channel. When the context is a NamedItem, each row shown sends
 * an exposure report, and each click opens the room or channel and sends click reports.
 */
public class TodayRecChannelAdapter extends AsyncListAdapter<RecChannelItem> implements View.OnClickListener {

    /**
     * Used for inflation, resources and launching screens. Reports are sent only when this context
     * is also a NamedItem.
     */
    private Context context;
    private long gameId;

    public TodayRecChannelAdapter(Context context, long gameId) {
        this.context = context;
        this.gameId = gameId;
    }

    /**
     * Builds or reuses one row. A null item returns the row without touching the holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets a fresh holder stored as its tag. A recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.e6, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecChannelItem item = getItem(position);
        if (item == null || holder == null) {
            return convertView;
        }
        // The item is saved on the holder before filling, so that onClick acts on the item this
        // row now shows.
        holder.item = item;
        // A row counts as live only when type is 1 and liveInfo is present. onClick uses the same
        // test.
        if (item.type == 1 && item.liveInfo != null) {
            holder.mChannelIcon.loadIcon(item.liveInfo.tv_icon);
            holder.mChannelIcon.setMarker(R.drawable.jw);
            holder.mChannelIcon.setMarkerVisible(true);
            holder.channelName.setText(item.liveInfo.tv_name);
            String desc = TextFormatter.format(item.liveInfo.desc);
            holder.channelDesc.setCellText(desc, context.getResources().getColor(R.color.l));
            // Status 0 shows the praise count and a drawable to the right of the name. Any other
            // status hides both.
            if (item.liveInfo.status == 0) {
                holder.channelLikeNum.setText(item.liveInfo.praise_num + "");
                holder.channelLikeNum.setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ry);
                holder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                holder.channelLikeNum.setVisibility(View.GONE);
                holder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            //直播频道曝光
            if (context instanceof NamedItem) {
                // Sent every time this row is bound, so scrolling back to a row reports it again.
                // Live rows use channel_type 100 and their stream_id as program_id.
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_exposure", AccessReportManager.PropertiesBuilder.create()
                        .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                        .addString("channel_type", "" + 100)
                        .addString("channel_id", "" + item.liveInfo.tv_id)
                        .addString("game_id", "" + gameId)
                        .addString("program_id", item.liveInfo.stream_id)
                        .addString("feeds_rank_id", "" + position)
                        .build());
            }
        } else {
            // If channelInfo is also null, the row's views keep whatever they showed before.
            if (item.channelInfo != null) {
                // Clears a name drawable that a live row may have left on a recycled view.
                holder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.mChannelIcon.setChannelType(item.channelInfo.contentType);
                holder.mChannelIcon.loadIcon(item.channelInfo.pindaoIcon);
                holder.channelName.setText(item.channelInfo.pindaoName);
                String desc = TextFormatter.format(item.channelInfo.desc);
                holder.channelDesc.setCellText(desc, context.getResources().getColor(R.color.l));
                holder.channelLikeNum.setVisibility(View.GONE);
                //非直播频道曝光
                if (context instanceof NamedItem) {
                    // Ordinary channels report their contentType as channel_type and -1 as
                    // program_id.
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_exposure", AccessReportManager.PropertiesBuilder.create()
                            .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                            .addString("channel_type", String.valueOf(item.channelInfo.contentType))
                            .addString("channel_id", "" + item.channelInfo.pindaoId)
                            .addString("game_id", "" + gameId)
                            .addString("program_id", "-1")
                            .addString("feeds_rank_id", "" + position)
                            .build());
                }
            }
        }
        // Stored for the feeds_rank_id value in the click reports.
        holder.position = position;
        // The adapter handles the click, and relies on the row's tag being its ViewHolder.
        convertView.setOnClickListener(this);
        return convertView;
    }

    /**
     * The holder's four views are bound in the constructor. item and position are reset on each
     * getView call.
     */
    public static class ViewHolder {
        @Bind(R.id.ji)
        public ChannelIconImageView mChannelIcon;
        @Bind(R.id.eo)
        public TextView channelName;
        @Bind(R.id.sl)
        public CellTextView channelDesc;
        @Bind(R.id.sm)
        public TextView channelLikeNum;
        public RecChannelItem item;
        public long position;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored.
        if (v.getTag() != null) {
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder.item != null) {
                if (holder.item.type == 1 && holder.item.liveInfo != null) {
                    // The screen is launched before the reports are sent.
                    LiveRoomActivity.launch(context, holder.item.liveInfo.tv_id);
                    //直播频道点击
                    if (context instanceof NamedItem) {
                        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_click", AccessReportManager.PropertiesBuilder.create()
                                .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                                .addString("channel_type", "" + 100)
                                .addString("channel_id", "" + holder.item.liveInfo.tv_id)
                                .addString("game_id", "" + gameId)
                                .addString("program_id", holder.item.liveInfo.stream_id)
                                .addString("feeds_rank_id", "" + holder.position)
                                .build());
                        //今日推荐点击
                        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "today_recommend", AccessReportManager.PropertiesBuilder.create()
                                .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                                .addString("channel_id", "" + holder.item.liveInfo.tv_id)
                                .addString("game_id", "" + gameId)
                                .build());
                    }
                } else {
                    // A row with neither live info nor channel info does nothing on tap.
                    if (holder.item.channelInfo != null) {
                        ChannelHomeActivity.launch(context, holder.item.channelInfo.pindaoId);
                        //非直播频道点击
                        if (context instanceof NamedItem) {
                            AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_click", AccessReportManager.PropertiesBuilder.create()
                                    .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                                    .addString("channel_type", String.valueOf(holder.item.channelInfo.contentType))
                                    .addString("channel_id", "" + holder.item.channelInfo.pindaoId)
                                    .addString("game_id", "" + gameId)
                                    .addString("program_id", "-1")
                                    .addString("feeds_rank_id", "" + holder.position)
                                    .build());
                            //今日推荐点击
                            AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "today_recommend", AccessReportManager.PropertiesBuilder.create()
                                    .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                                    .addString("channel_id", "" + holder.item.channelInfo.pindaoId)
                                    .addString("game_id", "" + gameId)
                                    .build());
                        }
                    }
                }
            }
        }
    }
}
