/*
 * Supplies the image items for the game's picture strip and sizes each item by its picture's
 * orientation before loading the picture URL. Item sizes and the right margin are pixel values
 * read from GameDocActivity each time an item is bound.
 */
package com.tencent.gamebible.game.gamedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameProto.TPicInfo;

class GamePictureAdapter extends BaseRecyclerAdapter{

    final GameDocActivity activity;
    GamePictureAdapter(GameDocActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is an image view built in code with the activity as context; viewType is
        // ignored, so all items share one holder type.
        GameBibleAsyncImageView imageView = new GameBibleAsyncImageView(activity);
        GameDocActivity.PicViewHolder result = new GameDocActivity.PicViewHolder(imageView);
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TPicInfo picInfo = (TPicInfo) getItem(position);
        // A null item leaves the recycled holder with whatever size and image it last showed.
        if (picInfo != null) {
            // wide pictures and tall pictures get different item sizes
            RecyclerView.LayoutParams lp;
            // Only strictly wider pictures get the wide size: 1280x720 gets width250Px by
            // height140Px, while 720x1280 and a square 500x500 both fall to the else branch.
            if (picInfo.iPicWidth > picInfo.iPicHeight) {
                lp = new RecyclerView.LayoutParams(activity.width250Px, activity.height140Px);
            } else {
                lp = new RecyclerView.LayoutParams(activity.landscapeHeightPx, activity.portraitHeightPx);
            }
            lp.rightMargin = activity.categoryMarginRight;
            ((GameDocActivity.PicViewHolder) viewHolder).itemView.setLayoutParams(lp);
            ((GameDocActivity.PicViewHolder) viewHolder).image.loadImage(picInfo.sPicUrl);
        }
    }
}
