/*
 * List adapter for the added-user channel ranking. Each row shows the channel icon and type, name,
 * description, a rank badge and the added-user count. The row view's tag holds a ViewHolder, and
 * getView also stores the current item in that holder. onClick reads the item back from the holder
 * to open that channel's home page. The whole row is the click target.
 */
package com.tencent.gamebible.channel.dataview.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.dataview.data.ChannelAddedMemberInfo;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

import unnamed.AsyncListAdapter;

/**
 * 新增用户信息
 */
public class AddedMemberInfoAdapter extends AsyncListAdapter<ChannelAddedMemberInfo>
        implements View.OnClickListener {
    private Context context;

    public AddedMemberInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.g0, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChannelAddedMemberInfo data = getItem(position);
        if (null != data && null != holder) {
            // Storing the item in the holder on each bind keeps clicks on recycled rows pointing
            // at the channel currently shown.
            holder.info = data;
            holder.channelImageView.loadImage(data.channelIcon);
            holder.channelImageView.setChannelType(data.contentType);
            holder.channelName.setText(data.channelName);
            holder.channelDesc.setText(data.desc);
            // A null addedNum counts as length 0 and is shown as plain text.
            int length = 0;
            if (null != data.addedNum) {
                length = data.addedNum.length();
            }
            // Strings longer than 3 characters are colored from index 2 up to, but not including,
            // the last character. For example, a 5-character string colors the characters at
            // indexes 2 and 3. Strings of 3 characters or fewer are shown uncolored.
            if (length > 3) {
                SpannableStringBuilder builder =
                        new SpannableStringBuilder(data.addedNum);
                ForegroundColorSpan himightSpan = new ForegroundColorSpan(
                        context.getResources().getColor(R.color.l));
                builder.setSpan(himightSpan, 2, length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.rightText.setText(builder);
            } else {
                holder.rightText.setText(data.addedNum);
            }
            //排名
            if (0 == position) {
                holder.channelRank.setBackgroundResource(R.drawable.rd);
                holder.channelRank.setText("");
            } else if (1 == position) {
                holder.channelRank.setBackgroundResource(R.drawable.re);
                holder.channelRank.setText("");
            } else if (2 == position) {
                holder.channelRank.setBackgroundResource(R.drawable.rf);
                holder.channelRank.setText("");
            } else {
                // Every other position gets a solid background and a 1-based rank. For example,
                // position 5 shows "6".
                holder.channelRank.setBackgroundColor(context.getResources().getColor(R.color.f9));
                holder.channelRank.setText(position + 1 + "");
            }
            convertView.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the ViewHolder set when the row was inflated; a row with no stored item does
        // nothing.
        if (null != v.getTag()) {
            ViewHolder holder = (ViewHolder) v.getTag();
            if (null != holder.info) {
                ChannelHomeActivity.startChannel(context, holder.info.channelId);
            }
        }
    }

    public static class ViewHolder {
        @Bind(R.id.mx)ChannelIconImageView channelImageView;
        @Bind(R.id.xw)TextView channelRank;
        @Bind(R.id.fo)TextView channelName;
        @Bind(R.id.nu)TextView channelDesc;
        @Bind(R.id.xv)TextView rightText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        /**
         * Set on every bind and read only by onClick.
         */
        ChannelAddedMemberInfo info;
    }
}
