/*
 * Recycler adapter that renders DailyGameInfo items: each row inflates one layout, InnerViewHolder
 * binds its five views when it is created, and onBindViewHolder fills them from the item and tags
 * the row view with it so the item click listener can read the item back. The mode set at
 * construction decides whether the date is shown.
 */
package com.tencent.gamebible.game.dailyrecomand;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import unnamed.ViewBinder2;

public class DailyGameAdapter extends BaseRecyclerAdapter {

    /**
     * Mode 0 hides the date; any other value, such as the 1 passed by DailyRecGameFragment, shows
     * it.
     */
    private int mode = -1;

    public DailyGameAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Inflated without a parent view, so the root layout params from the XML are not applied.
       return new InnerViewHolder(View.inflate(getContext(), R.layout.a_, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
       DailyGameInfo info = (DailyGameInfo) getItem(position);
       InnerViewHolder holder = (InnerViewHolder) viewHolder;

        if(info != null){
            holder.desc.setText(info.recomendDesc);
            holder.descImageView.setAsyncImageUrl(info.recommendPicUrl);
            holder.gameIcon.setAsyncImageUrl(info.gameIconUrl);
            holder.title.setText(info.gameName);
            holder.time.setText(info.date);

            // Visibility is set in both branches because a recycled holder keeps whatever the
            // previous row left.
            if (mode == 0) {
                holder.time.setVisibility(View.GONE);
            } else {
                holder.time.setVisibility(View.VISIBLE);
            }
        }
        // The tag is set even when info is null, so a click on such a row finds no item and is
        // ignored.
        holder.itemView.setTag(info);
    }


    static class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fb)
        TextView time;

        @Bind(R.id.fd)
        TextView title;

        @Bind(R.id.fc)
        ChannelIconImageView gameIcon;

        @Bind(R.id.fe)
        TextView desc;

        @Bind(R.id.f_)
        GameBibleAsyncImageView descImageView;


        public InnerViewHolder(View itemView) {
            super(itemView);
            ViewBinder2.bind(this, itemView);
        }
    }
}
