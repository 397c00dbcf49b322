/*
 * Shows a game's review list as one section of the detail page and keeps it current. onCreate2
 * builds the review adapter with a header view, installs it and asks GameDetailV2Manager for the
 * cached list. startRefresh requests 10 entries from offset 0, and stopRefresh requests 10 more
 * from the stored offset. A "ReviewPublish" event with what 1 reloads from offset 0 and scrolls to
 * the top. Every request reports to the same ReviewListCallback, which gets this controller as
 * both owner and Finishable. The observer added in initHeader is removed in onDestroy2.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.app.Activity;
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
import com.tencent.component.ui.widget.recyclerView.HeaderFooterRecyclerAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RecyclerItemDelegate;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.v2.GameDetailV2Manager;
import com.tencent.gamebible.game.gamedetail.v2.data.GameReviewListData;
import com.tencent.gamebible.game.gamedetail.v2.data.UserGameInfo;
import com.tencent.gamebible.image.AvatarImageView;

import unnamed.TimeFormatUtils;

public class GameDetailV2ReviewListCtrl extends RecyclerItemDelegate implements EventReceiver {

    private static final String TAG = GameDetailV2ReviewListCtrl.class.getSimpleName();

    private long gameId;
    private GameDetailV2Manager dataModel = new GameDetailV2Manager();
    private ActivityRequestCallback<GameReviewListData> reviewCallback;
    /**
     * Package-visible, and left null when initHeader finds no activity.
     */
    ReviewAdapter adapter;
    private HeaderFooterRecyclerAdapter headerWrapper;
    TextView headerText;
    /**
     * Read by stopRefresh as the start of the next page; this class only initialises it to 0.
     */
    long offset = 0;

    public GameDetailV2ReviewListCtrl(long gameId) {
        this.gameId = gameId;
        reviewCallback = new ReviewListCallback(this, this);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        initHeader();
        // headerWrapper is still null here if getActivity returned null, so the delegate then
        // receives a null adapter.
        setAdapter(headerWrapper);
        dataModel.loadCachedReviewList(gameId, reviewCallback);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        dataModel.requestReviewList(true, gameId, 0L, 10, reviewCallback);
    }


    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // Unlike startRefresh, which passes true and 0, this call passes the refresh flag false
        // with the stored offset.
        dataModel.requestReviewList(false, gameId, offset, 10, reviewCallback);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Pairs with the addObserver in initHeader, so publish events stop arriving once the
        // controller is destroyed.
        EventCenter.getInstance().removeObserver(this);
    }

    private void initHeader() {
        Activity activity = getActivity();
        if (activity != null) {
            adapter = new ReviewAdapter(activity);
            headerWrapper = new HeaderFooterRecyclerAdapter(adapter);
            View listHeader = activity.getLayoutInflater().inflate(R.layout.fh, null);
            headerText = (TextView) listHeader.findViewById(R.id.we);
            headerWrapper.addHeaderView(listHeader);
        }

        // Registered even without an activity; onEvent handles only what == 1 from this source.
        com.tencent.component.event.EventCenter.getInstance().addObserver(this, "ReviewPublish", 1);
    }

    @Override
    public void onEvent(Event event) {
        if (event.source.name.equals("ReviewPublish")) {
            switch (event.what) {
                case 1:
                    dataModel.requestReviewList(true, gameId, 0L, 10, reviewCallback);
                    // Moves back to the first position so the reloaded top of the list is in view.
                    scrollTo(0);
                    break;
            }
        }
    }

    class ReviewAdapter extends BaseRecyclerAdapter<ReviewListViewHolder, UserGameInfo> {


        public ReviewAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            ReviewListViewHolder viewHolder = new ReviewListViewHolder(viewGroup.getContext(), inflater.inflate(R.layout.fg, viewGroup, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            UserGameInfo userGameInfo = getItem(position);
            ReviewListViewHolder viewHolder = (ReviewListViewHolder) holder;
            // A null item leaves the row's views as they were last bound.
            if (userGameInfo != null && viewHolder != null) {
                // Without user_info, the avatar, name and stored user id keep the values from
                // whatever row this holder showed before.
                if (userGameInfo.gameInfo.user_info != null) {
                    if (!TextUtils.isEmpty(userGameInfo.gameInfo.user_info.face)) {
                        viewHolder.userImg.loadImage(userGameInfo.gameInfo.user_info.face);
                    }
                    if (!TextUtils.isEmpty(userGameInfo.gameInfo.user_info.userName)) {
                        viewHolder.userName.setText(userGameInfo.gameInfo.user_info.userName);
                    }
                    viewHolder.setUserId(userGameInfo.gameInfo.user_info.uid);
                }
                // Multiplying by 1000L forces long arithmetic, turning seconds into milliseconds,
                // e.g. 90 becomes 90000.
                viewHolder.publicTime.setText(TimeFormatUtils.formatTimeAgo(userGameInfo.gameInfo.update_time * 1000L));
                if (!TextUtils.isEmpty(userGameInfo.gameInfo.review)) {
                    // The more button is hidden first; ReviewContentFoldTask is posted to the
                    // content view, so it runs after this bind, once the new text is set.
                    viewHolder.moreBtn.setVisibility(View.GONE);
                    viewHolder.reveiwContent.setText(userGameInfo.gameInfo.review);

                    viewHolder.reveiwContent.post(new ReviewContentFoldTask(this, viewHolder, userGameInfo));
                } else {
                    // A recycled row keeps no earlier review's text or more button.
                    viewHolder.moreBtn.setVisibility(View.GONE);
                    viewHolder.reveiwContent.setText("");
                }
                viewHolder.ratingBar.setRating(userGameInfo.gameInfo.rate);
            }
        }
    }

    static class ReviewListViewHolder extends RecyclerView.ViewHolder {
        long userId;

        @Bind(R.id.w7)
        AvatarImageView userImg;
        @Bind(R.id.wa)
        TextView userName;
        @Bind(R.id.wc)
        TextView moreBtn;
        @Bind(R.id.w8)
        TextView publicTime;
        @Bind(R.id.wb)
        TextView reveiwContent;
        @Bind(R.id.w_)
        RatingBar ratingBar;

        public ReviewListViewHolder(Context c, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Indicator mode makes the bar display-only, so touches cannot change a shown rating.
            ratingBar.setIsIndicator(true);

            // Both listeners are created once per holder and receive the holder itself, so they
            // can read whatever userId the latest bind stored.
            userImg.setOnClickListener(new ReviewAuthorClickListener(this, c));

            moreBtn.setOnClickListener(new ReviewMoreClickListener(this));
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
