/*
 * Shows the list of live programs. getView reuses or inflates a row, fills it from the
 * TLiveProgramInfo inside each LiveChannelInfo, and stores that program info and the position on
 * the holder. onClick reads the holder back from the view's tag to open the live room. Both
 * exposure and click events use the fixed channel type "100" and are sent only when the context
 * implements NamedItem.
 */
package com.tencent.gamebible.channel.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.mine.data.LiveChannelInfo;
import com.tencent.gamebible.jce.GameBible.TLiveProgramInfo;
import com.tencent.gamebible.live.LiveRoomActivity;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;
import unnamed.AccessReportManager.PropertiesBuilder;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;
import unnamed.TimeFormatUtils;

/**
 * 直播频道列表适配器
 */
public class VideoChannelAdapter extends AsyncListAdapter<LiveChannelInfo> implements View.OnClickListener {
    
    /**
     * Used to inflate rows, to start the live room and, when it is a NamedItem, as the page the
     * events are reported under.
     */
    private Context context;
    
    public VideoChannelAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // A null view means there is no row to recycle, so a new one is inflated and its holder is
        // kept in the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.gb, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final LiveChannelInfo item = getItem(position);
        // Binding, the click listener and exposure reporting all need the program info. A row
        // missing it is left as it is; missing user info shows an empty face and name.
        if (item != null 
                && item.tLiveProgramInfo != null) {
            // 展示直播项
            holder.liveTitle.setText("　　　 " + item.tLiveProgramInfo.programName);
            holder.LiveImage.setAsyncImageUrl(item.tLiveProgramInfo.bgImgUrl);
            holder.liveChannelFace.setAsyncImageUrl(item.tLiveProgramInfo.userInfo != null ? item.tLiveProgramInfo.userInfo.face : null);
            holder.liveChanelName.setText(item.tLiveProgramInfo.userInfo != null ? item.tLiveProgramInfo.userInfo.userName : "");

            // Both times are multiplied by 1000 before being passed to TimeFormatUtils, so a
            // beginTime of 1500 becomes 1500000. The long literal makes the product a long, so
            // large values cannot overflow int.
            long currentTime = item.tLiveProgramInfo.currentTime * 1000L;
            long startTime = item.tLiveProgramInfo.beginTime * 1000L;
            String timeAgo = TimeFormatUtils.formatTimeAgoSince(currentTime, startTime);
            holder.liveStartTime.setText(timeAgo);
            // The praise count is cast to long and shown in the liveReadCount view in the form
            // returned by formatCount.
            holder.liveReadCount.setText(InputMethodUtils.formatCount((long) item.tLiveProgramInfo.praiseNum));

            // The holder keeps the program info rather than the LiveChannelInfo, because onClick
            // needs only its tvId, gameId and sStreamId.
            holder.item = item.tLiveProgramInfo;
            holder.position = position;
            view.setOnClickListener(this);
            // Every live row reports channel_type "100", tvId as channel_id and sStreamId as
            // program_id. It reports again each time the row is bound.
            if (context instanceof NamedItem) {
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_exposure",
                       PropertiesBuilder.create()
                       .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                       .addString("channel_type", "100")
                       .addString("channel_id", "" + item.tLiveProgramInfo.tvId)
                       .addString("game_id", "" + item.tLiveProgramInfo.gameId)
                       .addString("program_id", "" + item.tLiveProgramInfo.sStreamId)
                       .addString("feeds_rank_id", "" + position)
                       .build());
            }
        }
        return view;
    }
    
    @Override
    public void onClick(View view) {
        // Rows inflated by getView always carry a holder. Its item is null only if the row was
        // never filled, and then a tap does nothing.
        if (view.getTag() != null) {
            ViewHolder tag = (ViewHolder) view.getTag();
            if (tag.item != null) {
                LiveRoomActivity.start(context, tag.item.tvId);
                if (context instanceof NamedItem) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_click",
                            PropertiesBuilder.create()
                            .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                            .addString("channel_type", "100")
                            .addString("channel_id", "" + tag.item.tvId)
                            .addString("game_id", "" + tag.item.gameId)
                            .addString("program_id", "" + tag.item.sStreamId)
                            .addString("feeds_rank_id", "" + tag.position)
                            .build());
                }
            }
        }
    }
    
    /**
     * Holds the row's views, filled by ButterKnife.bind, plus the program info and position from
     * the last bind.
     */
    public static class ViewHolder {
        @Bind(R.id.yf)
        public TextView liveTitle;
        @Bind(R.id.yg)
        public AsyncImageView LiveImage;
        @Bind(R.id.yh)
        public AsyncImageView liveChannelFace;
        @Bind(R.id.yi)
        public TextView liveChanelName;
        @Bind(R.id.yj)
        public TextView liveStartTime;
        @Bind(R.id.yk)
        public TextView liveReadCount;

        public TLiveProgramInfo item;
        public int position;
        
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
