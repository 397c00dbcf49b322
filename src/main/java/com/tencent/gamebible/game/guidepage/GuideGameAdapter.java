/*
 * Binds TGuideRecommendGameInfoV271 items into grid cells that show an icon, a name and a chosen
 * or unchosen mark. Every cell's click target gets the one listener passed to the constructor. At
 * bind time the cell's tag is set to an Object[] of the item and its holder. That tag lets the
 * listener (GuidePageFragment.toggleGameChoose) find the item and flip its mark without asking the
 * adapter for a position.
 */
package com.tencent.gamebible.game.guidepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfoV271;

import unnamed.RadiusDrawableEffect;

/**
 * 引导页游戏列表adapter
 */

public class GuideGameAdapter extends BaseRecyclerAdapter<GuideGameAdapter.GuideGameViewHolder, TGuideRecommendGameInfoV271> {
    private View.OnClickListener itemClickListener;

    public GuideGameAdapter(Context context, View.OnClickListener listener) {
        super(context);
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.mm, viewGroup, false);
        GuideGameViewHolder viewholder = new GuideGameViewHolder(root);
        // The listener is attached once, when the holder is created. The per-position data travels
        // in the tag set during each bind instead, because holders are recycled.
        viewholder.itemLayout.setOnClickListener(itemClickListener);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder uHolder, int position) {
        TGuideRecommendGameInfoV271 data = getItem(position);
        if(data != null){
            if(uHolder instanceof  GuideGameViewHolder){
                ((GuideGameViewHolder) uHolder).gameIcon.setImageUrl(data.gameIcon);
                // A new 8.0F rounding effect is built on every bind and applied to the async icon.
                RadiusDrawableEffect effect = new RadiusDrawableEffect(8.0F);
                ((GuideGameViewHolder) uHolder).gameIcon.setImageProcessor(effect);
                ((GuideGameViewHolder) uHolder).gameName.setText(data.gameName);
                // The item's isChoose flag selects drawable a16 or a18, so a recycled cell always
                // shows the mark of its current item.
                if(data.isChoose){
                    ((GuideGameViewHolder) uHolder).chooseIcon.setImageResource(R.drawable.a16);
                }else{
                    ((GuideGameViewHolder) uHolder).chooseIcon.setImageResource(R.drawable.a18);
                }

                ((GuideGameViewHolder) uHolder).itemLayout.setTag(new Object[]{data, uHolder });
            }
        }
    }


    public static class GuideGameViewHolder extends RecyclerView.ViewHolder{

        public GameBibleAsyncImageView gameIcon;
        public TextView gameName;
        public LinearLayout itemLayout;
        public ImageView chooseIcon;

        public GuideGameViewHolder(View itemView) {
            super(itemView);
            gameIcon = (GameBibleAsyncImageView)itemView.findViewById(R.id.a1j);
            gameName = (TextView)itemView.findViewById(R.id.abm);
            itemLayout = (LinearLayout)itemView.findViewById(R.id.abj);
            chooseIcon = (ImageView)itemView.findViewById(R.id.abl);
        }
    }


}
