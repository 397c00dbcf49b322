/*
 * Grid or list of selectable tags for the guide. getView binds each TGuideRecommendTagInfo through
 * its ViewHolder, which stores the tag info on mTagLayout and makes the adapter its click
 * listener. onClick then reads that tag back, swaps the check image and flips isChoose, keeping
 * the model and the row consistent.
 */
package com.tencent.gamebible.game.guidepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendTagInfo;

import unnamed.AsyncListAdapter;

public class TaAdapter extends AsyncListAdapter<TGuideRecommendTagInfo> implements View.OnClickListener {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // A null root means the row's root layout_* attributes are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fr, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.bindTag(getItem(position));
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.x5)
        RelativeLayout mTagLayout;
        @Bind(R.id.x1)
        GameBibleAsyncImageView mTagBg;
        @Bind(R.id.x7)
        TextView mTagText;
        @Bind(R.id.x8)
        ImageView mTagCheck;
        @Bind(R.id.x6)
        ImageView mTagGame;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindTag(TGuideRecommendTagInfo tagInfo) {
            // A null item leaves a reused row showing its previous tag.
            if (tagInfo != null) {
                mTagText.setText(tagInfo.tagName);
                mTagLayout.setTag(tagInfo);
                mTagBg.setImageUrl(tagInfo.tagPicUrl);

                if (tagInfo.isGameTag) {
                    mTagGame.setVisibility(View.VISIBLE);
                } else {
                    mTagGame.setVisibility(View.GONE);
                }

                // Uses the same two drawables that onClick swaps, so a rebind shows whatever the
                // last click chose.
                if (tagInfo.isChoose) {
                    mTagCheck.setImageResource(R.drawable.a2j);
                } else {
                    mTagCheck.setImageResource(R.drawable.a2v);
                }
                // Radius 12 is applied on every bind, unlike GuidePageAdapter, which sets rounding
                // only on inflate.
                mTagBg.setRoundingConfig(RoundingConfig.fromRadius(12f));
                mTagLayout.setOnClickListener(TaAdapter.this);
                mTagBg.setPressedStateOverlay(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Relies on bindTag having stored the info on the clicked layout; a null tag would throw
        // at the isChoose check.
        TGuideRecommendTagInfo tagInfo = (TGuideRecommendTagInfo)v.getTag();
        ImageView tagCheck = (ImageView) ButterKnife.findById(v, R.id.x8);
        // The image is set from the old value before the flip: a false flag shows a2j and becomes
        // true, matching bindTag's drawing for true.
        if (tagInfo.isChoose) {
            tagCheck.setImageResource(R.drawable.a2v);
        } else {
            tagCheck.setImageResource(R.drawable.a2j);
        }
        tagInfo.isChoose = ! tagInfo.isChoose;
    }
}
