/*
 * Shows a game's overall rating as one section of the detail page. onCreate2 installs a
 * RatesAdapter, asks GameDetailV2Manager for the cached totals and subscribes to "ReviewPublish".
 * startRefresh and a what-1 publish event both request fresh totals. Every result goes to the same
 * TotalRatesCallback, which gets this controller as both owner and Finishable. The observer is
 * removed in onDestroy2.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RecyclerItemDelegate;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.v2.GameDetailV2Manager;
import com.tencent.gamebible.game.gamedetail.v2.data.GameTotalRatesData;

public class GameDetailV2TotalRatesCtrl extends RecyclerItemDelegate implements EventReceiver {

    private static final String TAG = GameDetailV2TotalRatesCtrl.class.getSimpleName();

    private long gameId;
    private GameDetailV2Manager dataModel = new GameDetailV2Manager();
    private ActivityRequestCallback<GameTotalRatesData> ratesCallback;
    RatesAdapter adapter;

    public GameDetailV2TotalRatesCtrl(long gameId) {
        this.gameId = gameId;
        ratesCallback = new TotalRatesCallback(this, this);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // getActivity supplies the adapter's context, and the adapter starts with no items until
        // totals arrive.
        adapter = new RatesAdapter(getActivity());
        setAdapter(adapter);
        dataModel.loadCachedTotalRates(gameId, ratesCallback);

        // Only what == 1 from "ReviewPublish" is acted on in onEvent.
        com.tencent.component.event.EventCenter.getInstance().addObserver(this, "ReviewPublish", 1);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        dataModel.requestTotalRates(gameId, ratesCallback);
    }

    @Override
    public void onEvent(Event event) {
        // Events from other sources, and what values other than 1, do nothing.
        if (event.source.name.equals("ReviewPublish")) {
            switch (event.what) {
                case 1:
                    dataModel.requestTotalRates(gameId, ratesCallback);
                    break;
            }
        }
    }

    public static class RatesViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.wf)
        TextView reveiwScore;
        @Bind(R.id.w_)
        RatingBar ratingBar;
        @Bind(R.id.wg)
        TextView reviewCount;

        public RatesViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // Indicator mode makes the bar display-only, so the total cannot be changed by touch.
            ratingBar.setIsIndicator(true);
        }
    }

    static class RatesAdapter extends BaseRecyclerAdapter<RatesViewHolder, GameTotalRatesData> {


        public RatesAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            RatesViewHolder viewHolder = new RatesViewHolder(inflater.inflate(R.layout.fi, viewGroup, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GameTotalRatesData gameTotalRatesData = getItem(position);
            RatesViewHolder viewHolder = (RatesViewHolder) holder;
            // A null item leaves the recycled row as it was last bound.
            if (gameTotalRatesData != null) {
                // An empty score leaves the score text unchanged but still sets the bar to 0
                // below.
                if (!TextUtils.isEmpty(gameTotalRatesData.rateScore)) {
                    // The score string is shown as given with the suffix, e.g. "4.5" becomes
                    // "4.5分".
                    viewHolder.reveiwScore.setText(String.format("%s分", gameTotalRatesData.rateScore));
                }
                // %d needs an integral rateCount; e.g. a count of 120 renders as "120人评价".
                viewHolder.reviewCount.setText(String.format("%d人评价", gameTotalRatesData.rateCount));
                viewHolder.ratingBar.setVisibility(View.VISIBLE);
                // Float.valueOf throws NumberFormatException for a non-empty score that is not
                // numeric, e.g. "N/A"; "4.5" sets the bar to 4.5.
                viewHolder.ratingBar.setRating(TextUtils.isEmpty(gameTotalRatesData.rateScore)
                        ? 0F : Float.valueOf(gameTotalRatesData.rateScore));
            }
        }
    }
}
