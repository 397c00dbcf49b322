/*
 * Lists recommended games, each with a nested column of channel views. getView reuses a
 * ViewHolder, sets the icon, background color and last-row divider, then rebuilds the channel
 * column through bindChannels. Each channel view carries its TGuideRecommendPindaoInfoV271 as its
 * tag. A tap on the view itself opens that channel's home page, while its choose control goes to
 * the adapter's clickListener field.
 */
package com.tencent.gamebible.game.guidepage;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.StringUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.game.guidepage.view.RecommendChannelView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfoV271;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendPindaoInfoV271;

import java.util.ArrayList;

import unnamed.AsyncListAdapter;

public class RecommendChannelAdapter extends AsyncListAdapter<TGuideRecommendGameInfoV271> implements View.OnClickListener {
    private View.OnClickListener clickListener;
    /**
     * Refreshed on every getView and used by bindChannels and onClick, so a click arriving before
     * any getView would see null.
     */
    private Context context;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        ViewHolder vh = null;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false keeps the row's XML layout params without
            // attaching the view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mk, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        TGuideRecommendGameInfoV271 info = getItem(position);
        // Recycled rows still hold the previous item's channel views; without this clear, channels
        // would pile up on each rebind.
        vh.recommendLayout.removeAllViews();
        vh.gameIcon.setImageUrl(info.gameIcon);
        if(!TextUtils.isEmpty(info.gameIcon)) {
            vh.gameIcon.setVisibility(View.VISIBLE);
        } else {
            vh.gameIcon.setVisibility(View.GONE);
        }
        // An empty backgroundColor leaves the drawable's existing color, so a reused row keeps the
        // color of its earlier item.
        GradientDrawable bgDrawable = ((GradientDrawable)vh.recommendBg.getBackground());
        if (bgDrawable != null) {
            if(!TextUtils.isEmpty(info.backgroundColor)) {
                bgDrawable.setColor(StringUtil.parseColor(info.backgroundColor));
            }
        }

        // The divider shows only under the last row, for example row 4 of 5.
        if(position == getCount() - 1) {
            vh.dividerView.setVisibility(View.VISIBLE);

        } else {
            vh.dividerView.setVisibility(View.GONE);
        }
        bindChannels(vh,info.pindaoList,clickListener);
        return convertView;
    }

    /**
     * A null pindaoList adds nothing, leaving the column empty after the clear in getView.
     */
    private void bindChannels(ViewHolder vh,ArrayList<TGuideRecommendPindaoInfoV271> pindaoList, View.OnClickListener listener) {
        if(pindaoList != null) {
            for (int i = 0; i < pindaoList.size(); i++ ) {
            RecommendChannelView view = new RecommendChannelView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the last channel gets false: with three channels the calls pass true, true,
                // false.
                if(i == pindaoList.size() - 1) {
                    view.bindInfo(pindaoList.get(i),false);
                } else {
                    view.bindInfo(pindaoList.get(i),true);
                }
                view.setTag(pindaoList.get(i));
                // Every channel view, including the last, gets a 20 dp bottom margin.
                params.bottomMargin = DisplayUtils.dpToPx(20);
                vh.recommendLayout.addView(view, params);
                // The choose control and the whole view have separate listeners: the first goes to
                // clickListener, the second to this adapter's onClick.
                view.setChooseClickListener(listener);
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores any other view type, and any channel view whose tag is null.
        if(v instanceof RecommendChannelView) {
            TGuideRecommendPindaoInfoV271 info = (TGuideRecommendPindaoInfoV271) v.getTag();
            if(info != null) {
                ChannelHomeActivity.startChannel(context, info.pindaoId);
            }
        }
    }

    /**
     * Static so it keeps no reference to the adapter; fields are public for the binder.
     */
    public static class ViewHolder {
        @Bind(R.id.abd)
        public  View recommendBg;
        @Bind(R.id.fr)
        public GameBibleAsyncImageView gameIcon;
        @Bind(R.id.abe)
        public LinearLayout recommendLayout;
        @Bind(R.id.abf)
        public View dividerView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
