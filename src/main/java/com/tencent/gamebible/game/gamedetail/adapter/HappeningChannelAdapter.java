/*
 * Backs the list of channels and live rooms on the game detail page, binding every item into the
 * same row layout with an icon, a name, a description and an action button. Live items get a
 * marker on the icon, and when their statue is 0 they also get a drawable on the name and a
 * visible button; other items show a join or followed state. A tap on a row opens the live room or
 * the channel home page. A tap on the button goes to HappeningJoinClickListener, which uses this
 * adapter's context, channelRequester and joinCallback. When the context is a NamedItem, each bind
 * and each row tap is reported.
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
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;
import com.tencent.gamebible.live.LiveRoomActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.AtTextHelper;
import unnamed.ChannelInfoManager;
import unnamed.NamedItem;

public class HappeningChannelAdapter extends AsyncListAdapter<GameDetailChannelData> implements View.OnClickListener {

    /**
     * One instance serves every row, because the action comes from the button tag set on each
     * bind.
     */
    private View.OnClickListener joinClickListener = new HappeningJoinClickListener(this);

    /**
     * Created with a null Finishable host; HappeningJoinClickListener passes it to join requests.
     */
    ActivityRequestCallback joinCallback = new HappeningJoinCallback(this, null);

    ChannelInfoManager channelRequester;

    Context context;

    /**
     * Sent as game_id in the exposure and click reports.
     */
    private long gameId ;

    public HappeningChannelAdapter(Context context,long gameId) {
        this.context = context;
        this.gameId = gameId;
        channelRequester = new ChannelInfoManager();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Every item uses one layout, so the button listener is attached only once, at inflation;
        // later binds change only its tag.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.g9, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.joinChannelBtn.setOnClickListener(joinClickListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GameDetailChannelData data = getItem(position);
        if (null != data && null != viewHolder) {
            viewHolder.data = data;
            viewHolder.mChannelIcon.loadImage(data.channelIcon);
            viewHolder.channelName.setText(data.channelName);
            String desc = AtTextHelper.replaceAtTags(data.desc);
            viewHolder.channelDesc.setRichTextWithColor(desc, context.getResources().getColor(R.color.l));
            // The name's drawable is cleared first, so only live rows with statue 0 end up showing
            // one.
            viewHolder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (data.type == GameDetailChannelData.TYPE_LIVE) {
                // Only statue 0 shows the name drawable and a visible button tagged with the item;
                // any other statue hides the button but keeps its space by using INVISIBLE.
                if (data.statue == 0) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.vm);
                    viewHolder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    viewHolder.joinChannelBtn.setText(R.string.w5);
                    viewHolder.joinChannelBtn.setTextColor(context.getResources().getColor(R.color.l));
                    viewHolder.joinChannelBtn.setVisibility(View.VISIBLE);
                    viewHolder.joinChannelBtn.setTag(data);
                } else {
                    viewHolder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    viewHolder.joinChannelBtn.setVisibility(View.INVISIBLE);
                }
                // Both statue cases set and show the R.drawable.mi marker on the icon.
                viewHolder.mChannelIcon.setMarker(R.drawable.mi);
                viewHolder.mChannelIcon.setMarkerVisible(true);
            } else {
                // An unfollowed channel carries the item in its tag so a tap can join it; a
                // followed one drops the tag, so the still-attached listener does nothing.
                if (!data.isFollowed) {
                    viewHolder.joinChannelBtn.setText(R.string.gf);
                    viewHolder.joinChannelBtn.setTextColor(context.getResources().getColor(R.color.l));
                    viewHolder.joinChannelBtn.setTag(data);
                } else {
                    viewHolder.joinChannelBtn.setTextColor(context.getResources().getColor(R.color.v));
                    viewHolder.joinChannelBtn.setText(R.string.gh);
                    viewHolder.joinChannelBtn.setTag(null);
                }
                // The button is made visible in both non-live states because a recycled live row
                // may have hidden it.
                viewHolder.joinChannelBtn.setVisibility(View.VISIBLE);
                viewHolder.mChannelIcon.setChannelType(data.channelType);
            }
            viewHolder.position = position;
            convertView.setOnClickListener(this);

            // The exposure report sends program_id as "-1" and the list position as feeds_rank_id.
            if(context instanceof NamedItem) {
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_exposure", AccessReportManager.PropertiesBuilder.create()
                        .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                        .addString("channel_type", String.valueOf(viewHolder.data.channelType))
                        .addString("channel_id", "" + viewHolder.data.channelId)
                        .addString("game_id", "" + gameId)
                        .addString("program_id", "-1")
                        .addString("feeds_rank_id", "" + viewHolder.position)
                        .build());
            }
        }
        return convertView;
    }


    @Override
    public void onClick(View v) {
        if (null != v.getTag()) {
            // Only rows get this listener, so the tag here is the ViewHolder set in getView.
            ViewHolder holder = (ViewHolder) v.getTag();
            if (null != holder.data) {
                // Live items open the live room for their channelId, and all other items open the
                // channel home page.
                if(holder.data.type == GameDetailChannelData.TYPE_LIVE) {
                    LiveRoomActivity.start(context, holder.data.channelId);
                }else{
                    ChannelHomeActivity.startChannel(context, holder.data.channelId);
                }

                if(context instanceof NamedItem) {
                    // Unlike the exposure report, the click report takes program_id from the item.
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_click", AccessReportManager.PropertiesBuilder.create()
                            .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                            .addString("channel_type", String.valueOf(holder.data.channelType))
                            .addString("channel_id", "" + holder.data.channelId)
                            .addString("game_id", "" + gameId)
                            .addString("program_id", holder.data.programId)
                            .addString("feeds_rank_id", "" + holder.position)
                            .build());

                    // Every row tap also sends this second event, with only the account, channel
                    // and game.
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "today_discussion", AccessReportManager.PropertiesBuilder.create()
                            .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                            .addString("channel_id", "" + holder.data.channelId)
                            .addString("game_id", "" + gameId)
                            .build());
                }
            }
        }
    }


    /**
     * Holds one row's views together with the item and position last bound to it; the position is
     * reported as feeds_rank_id.
     */
    public static class ViewHolder {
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

        public int position;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
