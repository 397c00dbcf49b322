/*
 * Adapter that draws each PindaoInfoSuggestItem as a row showing a post count, an icon with its
 * channel type, and the name with the first match of the current keyword coloured. Rows are reused
 * through a UserViewHolder kept as the view tag. The holder stores the row's channel id, so
 * tapping the row opens that channel's home and reports the tap with that id.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.jce.GameBible.PindaoInfoSuggestItem;

import java.lang.ref.WeakReference;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;
import unnamed.SearchManager;

/**
 * 搜索结果中Channel列表的Adapter
 */
public class ChannelListAdapter extends AsyncListAdapter<PindaoInfoSuggestItem> {

    /**
     * Held weakly so the adapter does not itself keep the context alive; getView and the holder
     * use whatever get() returns.
     */
    private WeakReference<Context> contextRef;
    private String keyword;


    public ChannelListAdapter(Context context){
        contextRef = new WeakReference<Context>(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PindaoInfoSuggestItem item = getItem(position);

        // A view with no tag carries no holder to reuse, so a fresh row is inflated in that case.
        boolean cannotUseConvertView =  convertView == null || convertView.getTag() == null;

        if (cannotUseConvertView) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.n4,null);
            // Each inflated row gets its holder once; later binds reuse it through the tag.
            convertView.setTag(new UserViewHolder(convertView,item.id,contextRef.get()));
        }

        UserViewHolder holder = (UserViewHolder)convertView.getTag();

        if (item != null) {
            // Reset on every bind because recycled rows move between items; without this a tap
            // would open the channel first shown in this view.
            holder.channelId = item.id;

            // For example, a post_count of 12 gives "12条内容".
            holder.PicNum.setText(String.format("%d条内容",item.post_count));

            if (!TextUtils.isEmpty(item.icon)) {
                holder.face.setAsyncImageUrl(item.icon);
            } else {
                holder.face.setAsyncImageUrl(null);
            }
            holder.face.setChannelType(item.content_type);

            if (!TextUtils.isEmpty(item.name)&&!TextUtils.isEmpty(keyword)){
                // Only the first, case-sensitive match is coloured. For example, with name
                // "王者荣耀攻略" and keyword "荣耀", position1 is 2 and position2 is 4, so characters 2
                // and 3 take the colour.
                int position1 = item.name.indexOf(keyword);
                if(position1!=-1){
                    SpannableStringBuilder style=new SpannableStringBuilder(item.name);
                    int position2=position1+keyword.length();
                    int color = contextRef.get().getResources().getColor(R.color.l);
                    // SPAN_EXCLUSIVE_INCLUSIVE would stretch the span over text inserted at its
                    // end, but the text is not edited afterward.
                    style.setSpan(new ForegroundColorSpan(color),position1,position2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.userName.setText(style);
                }else{
                    holder.userName.setText(item.name);
                }
            } else {
                holder.userName.setText(item.name);
            }
        }
        return convertView;
    }



    /**
     * Takes effect on the next getView, so controllers set it before requesting results.
     */
    public void setKeyword(String keyword){
        this.keyword=keyword;
    }


    public static class UserViewHolder {
        @Bind(R.id.ad9) ViewGroup container;
        @Bind(R.id.ad_) ChannelIconImageView face;
        @Bind(R.id.ada) TextView userName;
        @Bind(R.id.adc) TextView PicNum;


        private long channelId;
        private Context context;

        public UserViewHolder(View view,long channelId,Context context) {
            ButterKnife.bind(this, view);
            this.channelId = channelId;
            this.context = context;
        }

        /**
         * 点击跳转到频道主页，并上报统计
         */
        @OnClick(R.id.ad9)
        void userAction(View v) {
            // Uses the context captured when the row was first inflated.
            ChannelHomeActivity.startChannel(context, channelId);

            NamedItem namedItem = SearchManager.getInstance().getListener();
            // Sends the "search_result_channel" event with the channel id as a decimal string.
            AccessReportManager.getBeaconReporter().reportPageEventProps(namedItem, "search_result_channel",
                    AccessReportManager.PropertiesBuilder.create().addString("channel_id", String.valueOf(channelId)).build());
        }

    }
}
