/*
 * Lists recommended games on the guide page, one row per TGuideRecommendGameInfoV27. getView
 * creates or reuses a ViewHolder, and bindItem fills it: icon, name, follow count, check mark, a
 * per-position background color and a one-shot GameBgLayoutListener. Tapping a row's tagBg goes to
 * the listener passed to the constructor. The tag stored on tagBg lets onClick flip the item's
 * isChoose flag and its check icon together.
 */
package com.tencent.gamebible.game.guidepage;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfo;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfoV27;

import unnamed.AsyncListAdapter;

public class GuidePageAdapter extends AsyncListAdapter<TGuideRecommendGameInfoV27> implements View.OnClickListener {
    /**
     * Rounding is configured only when a row is inflated; recycled rows already carry it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflating with a null root means the row's root layout_* attributes are not applied
            // from XML.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fq, null);
            vh = new ViewHolder(convertView);
            vh.gameIcon.setRoundingConfig(RoundingConfig.fromRadius(dpToPx(parent.getContext(), 10)));
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Passes the parent only so bindItem can reach a Context for color resources.
        vh.bindItem(position, parent);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.fc)
        GameBibleAsyncImageView gameIcon;
        @Bind(R.id.fr)
        GameBibleAsyncImageView gameBg;
        @Bind(R.id.x3)
        LinearLayout gameDescription;
        @Bind(R.id.ft)
        TextView gameName;
        @Bind(R.id.x4)
        TextView gameContent;
        @Bind(R.id.x1)
        RelativeLayout tagBg;
        @Bind(R.id.x2)
        ImageView checkIcon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindItem(int position, View convertView) {
            // A null item leaves the recycled row exactly as it was last bound.
            TGuideRecommendGameInfoV27 gameInfo = getItem(position);
            if (gameInfo != null) {
                // Empty URLs skip the image call, so a reused row keeps its previous icon;
                // gameName and gameBg behave the same.
                if (!TextUtils.isEmpty(gameInfo.gameIcon)) {
                    gameIcon.setImageUrl(gameInfo.gameIcon);
                }

                if (!TextUtils.isEmpty(gameInfo.gameName)) {
                    gameName.setText(gameInfo.gameName);
                }

                // Renders the follow count followed by a fixed suffix, so followNumber 1200 starts
                // with "1200".
                gameContent.setText(String.format("%d人关注", gameInfo.followNumber));

                // The check image mirrors isChoose; onClick swaps the same two drawables when the
                // flag flips.
                if (gameInfo.isChoose) {
                    checkIcon.setImageResource(R.drawable.a2j);
                } else {
                    checkIcon.setImageResource(R.drawable.a2v);
                }
                gameIcon.setPressedStateOverlay(null);
                gameBg.setPressedStateOverlay(null);
                // The [item, holder] pair is the exact shape onClick checks for, so the toggle can
                // reach both the model and the icon.
                tagBg.setTag(new Object[] {gameInfo, this});
                tagBg.setOnClickListener(clickListener);

                // The cast throws ClassCastException if tagBg's background is not a
                // GradientDrawable.
                GradientDrawable bgDrawable = ((GradientDrawable) tagBg.getBackground());
                if (bgDrawable != null) {
                    // Only positions 1 to 4 pick a color. Position 0 and anything past 4 leave the
                    // drawable's current color, which on a reused row is whatever an earlier
                    // position set.
                    switch (position) {
                        case 1:
                            bgDrawable.setColor(convertView.getContext().getResources().getColor(R.color.cp));
                            break;
                        case 2:
                            bgDrawable.setColor(convertView.getContext().getResources().getColor(R.color.cr));
                            break;
                        case 3:
                            bgDrawable.setColor(convertView.getContext().getResources().getColor(R.color.cq));
                            break;
                        case 4:
                            bgDrawable.setColor(convertView.getContext().getResources().getColor(R.color.co));
                            break;
                    }
                }

                if (!TextUtils.isEmpty(gameInfo.background)) {
                    gameBg.setImageUrl(gameInfo.background);
                }
                // A new listener is added on every bind; each one unregisters itself after its
                // first layout callback.
                tagBg.getViewTreeObserver().addOnGlobalLayoutListener(new GameBgLayoutListener(this));
            }
        }
    }

    /**
     * Set once in the constructor and attached to every row's tagBg in bindItem.
     */
    private View.OnClickListener clickListener;

    public GuidePageAdapter(View.OnClickListener l) {
        clickListener = l;
    }

    /**
     * Does nothing unless the tag is an array of at least two elements holding a
     * TGuideRecommendGameInfo and a ViewHolder. Otherwise it flips isChoose and draws the matching
     * check icon, so a later bindItem shows the same state.
     */
    @Override
    public void onClick(View v) {
        Object[] tagData = (Object[]) v.getTag();
        if (tagData != null && tagData.length >= 2 && tagData[0] instanceof TGuideRecommendGameInfo && tagData[1] instanceof ViewHolder) {
            TGuideRecommendGameInfo gameInfo = (TGuideRecommendGameInfo)tagData[0];
            ViewHolder vh = (ViewHolder)tagData[1];
            if (gameInfo != null) {
                if (gameInfo.isChoose){
                    vh.checkIcon.setImageResource(R.drawable.a2v);
                    gameInfo.isChoose = false;
                }else {
                    vh.checkIcon.setImageResource(R.drawable.a2j);
                    gameInfo.isChoose = true;
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 3.0 gives 30.5, truncated to 30, and at
     * density 1.5 gives 15.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
