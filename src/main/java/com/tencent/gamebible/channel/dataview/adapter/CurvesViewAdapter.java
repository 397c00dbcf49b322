/*
 * List adapter that draws one chart row per CurvesViewData, using each entry's title, x-axis
 * labels and values. Row style depends on position. Row 0 shows the tips text as a clickable
 * description that opens the added-member ranking for this adapter's channel and reports a page
 * event. Rows 1 and 2 hide the description and use their own colors. Row 2 also hides its bottom
 * line. The chart's padding and unit are set once when a row is inflated, while colors and data
 * are set on every bind.
 */
package com.tencent.gamebible.channel.dataview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.dataview.ChannelAddedMemberRankActivity;
import com.tencent.gamebible.channel.dataview.data.CurvesViewData;
import com.tencent.gamebible.channel.feeds.views.ChartView;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

/**
 * 曲线绘制
 */
public class CurvesViewAdapter extends AsyncListAdapter<CurvesViewData>
        implements View.OnClickListener {
    private Context context;
    private int padding;
    private long channelId;

    public CurvesViewAdapter(Context context, long channelId) {
        this.context = context;
        this.channelId = channelId;
        // 15dp is converted to pixels once and reused for every chart's padding.
        padding = DisplayUtils.dpToPx(this.context, 15.0F);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.g1, null);
            holder = new ViewHolder(convertView);
            // The top padding is doubled, giving 15dp on the left, right and bottom and 30dp at
            // the top.
            holder.cuvesView.setPadding(padding, padding * 2, padding,padding);
            holder.cuvesView.setUnit("");
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CurvesViewData data = getItem(position);
        if (null != data && null != holder) {
            // Only positions 0 to 2 are styled. A row at position 3 or later changes none of these
            // settings.
            switch (position) {
                case 0:
                    holder.bottomLine.setVisibility(View.VISIBLE);
                    holder.topLine.setBackgroundResource(R.color.b1);
                    holder.desc.setText(data.tips);
                    holder.desc.setVisibility(View.VISIBLE);
                    // Only row 0's description is given this listener, so it is the only clickable
                    // part.
                    holder.desc.setOnClickListener(this);
                    holder.cuvesView.setLineColor(R.color.b4);
                    holder.cuvesView.setPointColor(R.color.b4);
                    holder.cuvesView.setCurrentValueIcon(R.drawable.k5);
                    holder.cuvesView.setGradientColors(R.color.b5, R.color.b5);
                    break;
                case 1:
                    holder.bottomLine.setVisibility(View.VISIBLE);
                    holder.topLine.setBackgroundResource(R.color.b3);
                    holder.desc.setVisibility(View.GONE);
                    holder.cuvesView.setLineColor(R.color.b8);
                    holder.cuvesView.setPointColor(R.color.b8);
                    holder.cuvesView.setCurrentValueIcon(R.drawable.a1_);
                    holder.cuvesView.setGradientColors(R.color.b9, R.color.b9);
                    break;
                case 2:
                    holder.desc.setVisibility(View.GONE);
                    holder.topLine.setBackgroundResource(R.color.b2);
                    holder.bottomLine.setVisibility(View.GONE);
                    holder.cuvesView.setLineColor(R.color.b6);
                    holder.cuvesView.setPointColor(R.color.b6);
                    holder.cuvesView.setCurrentValueIcon(R.drawable.nx);
                    holder.cuvesView.setGradientColors(R.color.b7, R.color.b7);
                    break;
                default:
                    break;
            }
            // Title, axis labels and values are applied for every position, styled or not.
            holder.title.setText(data.title);
            holder.cuvesView.setXAxises(data.xAxises);
            holder.cuvesView.setValues(data.values);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The same channel id passed to the constructor is used for both the launch and the
        // report.
        ChannelAddedMemberRankActivity.launch(context, channelId);
        // The context is cast to NamedItem, so this adapter must be created with a context that
        // implements it, or a click throws ClassCastException.
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_new_user_rank_list",
                AccessReportManager.PropertiesBuilder.create().addString("channel_id", channelId + "").build());
    }

    public static class ViewHolder {
        @Bind(R.id.ct)TextView title;
        @Bind(R.id.xx)TextView desc;
        @Bind(R.id.xy)ChartView cuvesView;
        @Bind(R.id.xz)View bottomLine;
        @Bind(R.id.s2)View topLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
