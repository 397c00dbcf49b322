/*
 * Backs the channel list on the game detail page, which mixes header rows that show a title with
 * channel rows that show an icon, a name, a description and a join button. getView dispatches on
 * each item's type and recycles rows through a holder kept in the view tag. A tap on a row opens
 * the channel home page. A tap on the join button goes to ChannelJoinClickListener, which uses
 * this adapter's context, channelRequester and joinCallback. When the context is a NamedItem, each
 * channel row bind and each row tap is reported with the channel, the game and the row position.
 */
package com.tencent.gamebible.game.gamedetail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.AtTextHelper;
import unnamed.ChannelInfoManager;
import unnamed.NamedItem;

public class GameCollectionAdapter extends AsyncListAdapter<GameDetailChannelData> implements View.OnClickListener {

    /**
     * One instance serves every row because it reads the channel from the button tag.
     */
    private View.OnClickListener joinClickListener = new ChannelJoinClickListener(this);

    /**
     * Created with a null Finishable host; ChannelJoinClickListener passes it to every join
     * request.
     */
    ActivityRequestCallback joinCallback = new ChannelJoinCallback(this, null);

    ChannelInfoManager channelRequester;

    /**
     * Used to inflate rows, read colours and start activities, and also to report events when it
     * is a NamedItem.
     */
    Context context;

    /**
     * Sent as game_id in every exposure and click report.
     */
    private long gameId;

    public GameCollectionAdapter(Context context,long gameId) {
        this.context = context;
        this.gameId = gameId;
        channelRequester = new ChannelInfoManager();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GameDetailChannelData data = getItem(position);
        if (null != data) {
            // Passing a recycled view into the type's builder relies on getItemViewType, so the
            // list only hands back views of the same type.
            if (data.type == GameDetailChannelData.TYPE_ITEM) {
                convertView = getChannelItemView(data, convertView, position);
            } else if (data.type == GameDetailChannelData.TYPE_HEADER) {
                convertView = getHeaderView(data, convertView, position);
            }
        }
        // A null item or an unknown type leaves convertView as it came; if that is null, the
        // placeholder from R.layout.ox is returned, so getView never returns null.
        return convertView!=null?convertView:superNotifyDataSetChanged();
    }


    /**
     * Only inflates and returns the placeholder row; it binds no data and notifies no observers.
     */
    public View superNotifyDataSetChanged() {
        return View.inflate(context, R.layout.ox, null);
    }

    private View getChannelItemView(GameDetailChannelData data, View convertView, int position) {

        ItemViewHolder viewHolder;
        // New rows store their holder as the tag and recycled rows read it back, so item-type
        // views must always carry an ItemViewHolder.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.g9, null);
            viewHolder = new ItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        if (null != data && null != viewHolder) {
            // The holder keeps the item and position so onClick and the reports can read them
            // later through the row tag.
            viewHolder.data = data;
            viewHolder.mChannelIcon.loadImage(data.channelIcon);
            viewHolder.channelName.setText(data.channelName);
            String desc = AtTextHelper.replaceAtTags(data.desc);
            viewHolder.channelDesc.setRichTextWithColor(desc, context.getResources().getColor(R.color.l));
            // The name's compound drawables are cleared on every bind, so a recycled row never
            // keeps one.
            viewHolder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Both branches set text, colour, tag and listener, because a recycled row may have
            // shown the other state.
            if (!data.isFollowed) {
                viewHolder.joinChannelBtn.setText(R.string.gf);
                viewHolder.joinChannelBtn.setTextColor(context.getResources().getColor(R.color.l));
                viewHolder.joinChannelBtn.setTag(data);
                viewHolder.joinChannelBtn.setOnClickListener(joinClickListener);
            } else {
                viewHolder.joinChannelBtn.setTextColor(context.getResources().getColor(R.color.v));
                viewHolder.joinChannelBtn.setText(R.string.gh);
                // Followed rows drop their tag and listener, so their button ignores taps.
                viewHolder.joinChannelBtn.setTag(null);
                viewHolder.joinChannelBtn.setOnClickListener(null);
            }
            viewHolder.mChannelIcon.setChannelType(data.channelType);
            viewHolder.position = position;
            // A tap on the whole row opens the channel; the adapter itself is the listener and
            // reads the holder from the row tag.
            convertView.setOnClickListener(this);
            if(context instanceof NamedItem){
                // This runs on every bind, so a row that scrolls back into view is reported again;
                // program_id is always "-1" here and feeds_rank_id is the list position.
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem)context, "channel_exposure", AccessReportManager.PropertiesBuilder.create()
                        .addString("account_id",""+ LoginManager.getInstance().getCurrentUserId())
                        .addString("channel_type",String.valueOf(viewHolder.data.channelType))
                        .addString("channel_id",""+viewHolder.data.channelId)
                        .addString("game_id",""+gameId)
                        .addString("program_id","-1")
                        .addString("feeds_rank_id",""+viewHolder.position)
                        .build());
            }

        }
        return convertView;
    }

    private View getHeaderView(GameDetailChannelData data, View convertView, int position) {
        // Header rows are recycled the same way as item rows, with a HeaderViewHolder stored in
        // the tag.
        HeaderViewHolder viewHolder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.p2, null);
            viewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder) convertView.getTag();
        }
        if (null != data && null != viewHolder) {
            viewHolder.mGameName.setText(data.headerTitle);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only channel rows get this listener, so a non-null tag here is an ItemViewHolder.
        if (null != v.getTag()) {
            ItemViewHolder holder = (ItemViewHolder) v.getTag();
            if (null != holder.data) {
                ChannelHomeActivity.startChannel(context, holder.data.channelId);
                if(context instanceof NamedItem) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_click", AccessReportManager.PropertiesBuilder.create()
                            .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                            .addString("channel_type", String.valueOf(holder.data.channelType))
                            .addString("channel_id", "" + holder.data.channelId)
                            .addString("game_id", "" + gameId)
                            .addString("program_id", "-1")
                            .addString("feeds_rank_id", "" + holder.position)
                            .build());
                }
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every getItemViewType value to lie in 0 to 2 for this count, so
        // TYPE_ITEM and TYPE_HEADER must fall in that range.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        GameDetailChannelData data = getItem(position);
        if (null != data) {
            return data.type;
        } else {
            // Null items report type 2, and getView renders them as the placeholder row.
            return 2;
        }
    }


    /**
     * Holds the views of one channel row together with the item and position last bound to it.
     */
    public static class ItemViewHolder {

        /**
         * 渠道Icon
         */
        @Bind(R.id.mx)
        public ChannelIconImageView mChannelIcon;

        /**
         * 渠道名称
         */
        @Bind(R.id.fo)
        public TextView channelName;

        /**
         * 渠道简介
         */
        @Bind(R.id.nu)
        public RichCellTextView channelDesc;

        /**
         * 加入按钮
         */
        @Bind(R.id.y_)
        public TextView joinChannelBtn;

        public GameDetailChannelData data;

        /**
         * The list position at bind time, reported as feeds_rank_id.
         */
        public int position;

        public ItemViewHolder(View view) {
            // Fills the annotated fields from the row; a missing id fails here.
            ButterKnife.bind(this, view);
        }

    }

    public static class HeaderViewHolder {

        @Bind(R.id.ct)
        public TextView mGameName;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
