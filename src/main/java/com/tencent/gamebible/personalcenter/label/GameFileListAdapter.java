/*
 * Binds the cards of GameFileListActivity: for each position it reads a MyGameFileInfo from infos,
 * fills a GameFileViewHolder with background, signature, game name, owner and up to three tags,
 * and attaches click listeners. Tags are chosen by activity.getTopTags and formatted by
 * activity.buildTagText, and the owner check uses activity.userId, so binding depends on that
 * activity's state. items goes to the HolderAdapter base while binding reads infos by the same
 * position, so infos needs an entry for every position that is bound.
 */
package com.tencent.gamebible.personalcenter.label;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

import java.util.List;

import unnamed.BaseViewHolder;
import unnamed.HolderAdapter;

class GameFileListAdapter extends HolderAdapter {
    /**
     * Owning screen; supplies tag selection, tag text and the profile's userId.
     */
    final GameFileListActivity activity;
    /**
     * Raw list whose elements are cast to MyGameFileInfo; read by position here and by
     * GameArchiveClickListener.
     */
    final List infos;

    GameFileListAdapter(GameFileListActivity activity, List items, List infos) {
        super(items);
        this.activity = activity;
        this.infos = infos;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        // Bridges the base class's generic holder to the typed overload; holders are built by
        // createHolder, so the cast holds.
        GameFileListActivity.GameFileViewHolder vh = (GameFileListActivity.GameFileViewHolder) holder;
        bindHolder(vh, position);
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent) {
        return createHolder(context, parent);
    }

    public GameFileListActivity.GameFileViewHolder createHolder(Context context, ViewGroup parent) {
        // Inflated with a null parent, so the layout root's attributes are not turned into layout
        // params here.
        View v = View.inflate(context, R.layout.fj, null);
        GameFileListActivity.GameFileViewHolder holder = new GameFileListActivity.GameFileViewHolder(v);
        return holder;
    }

    public void bindHolder(GameFileListActivity.GameFileViewHolder holder, final int position) {
        MyGameFileInfo info = (MyGameFileInfo) this.infos.get(position);

        // Runs only when game_file is present; otherwise the background, signature and game name
        // views are left untouched.
        if (info != null && info.tMyGameInfo != null && info.tMyGameInfo.game_file != null) {
            String sign = info.tMyGameInfo.game_file.sign;
            GradientDrawable bgDrawable = new GradientDrawable();
            // Badge drawable with 8dp corners, filled with the colour InputMethodUtils.parseColor
            // gives for bg_color, with R.color.l passed as its second argument.
            bgDrawable.setCornerRadius(DisplayUtils.dpToPx(8.0F));
            bgDrawable.setColor(InputMethodUtils.parseColor(info.tMyGameInfo.bg_color, R.color.l));

            RoundingConfig roundingConfig = new RoundingConfig();
            // The same 8dp radius on all four corners keeps the cover image's shape in line with
            // the badge.
            roundingConfig.setRadius(DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F));
            holder.coverView.setRoundingConfig(roundingConfig);

            holder.coverView.setImageUrl(info.tMyGameInfo.bg_url);
            holder.badgeView.setImageDrawable(bgDrawable);
            // A null or empty sign hides the time view instead of showing blank text.
            if (!TextUtils.isEmpty(sign)) {
                holder.timeView.setText(sign);
                holder.timeView.setVisibility(View.VISIBLE);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }

            holder.tagView.setText(info.tMyGameInfo.game_name);
        }

        // Owner and tag views need userInfo, checked separately from the background block.
        if (info != null && info.tMyGameInfo != null && info.userInfo != null) {
            holder.avatarView.setAvatarUrl(info.userInfo.face);
            holder.avatarView.setPressedStateOverlay(null);
            holder.nameView.setText(info.userInfo.user_name);

            List<TGameTagConfig> tags = activity.getTopTags(info);
            // The branches handle 0 to 3 tags, filling countView, sizeView and dateView in order
            // and hiding the rest; e.g. 2 tags fill countView and sizeView and hide dateView.
            int size = tags.size();
            if (size == 0) {
                holder.countView.setVisibility(View.GONE);
                holder.sizeView.setVisibility(View.GONE);
                holder.dateView.setVisibility(View.GONE);
            } else if (size == 1) {
                holder.countView.setText(activity.buildTagText(tags.get(0)));
                holder.countView.setVisibility(View.VISIBLE);

                holder.sizeView.setVisibility(View.GONE);
                holder.dateView.setVisibility(View.GONE);
            } else if (size == 2) {
                holder.countView.setText(activity.buildTagText(tags.get(0)));
                holder.sizeView.setText(activity.buildTagText(tags.get(1)));

                holder.countView.setVisibility(View.VISIBLE);
                holder.sizeView.setVisibility(View.VISIBLE);
                holder.dateView.setVisibility(View.GONE);
            } else if (size == 3) {
                holder.countView.setText(activity.buildTagText(tags.get(0)));
                holder.sizeView.setText(activity.buildTagText(tags.get(1)));
                holder.dateView.setText(activity.buildTagText(tags.get(2)));

                holder.countView.setVisibility(View.VISIBLE);
                holder.sizeView.setVisibility(View.VISIBLE);
                holder.dateView.setVisibility(View.VISIBLE);
            }

            // Attached on every bind, even when the arrow ends up hidden below.
            holder.arrowView.setOnClickListener(new ChannelFilterClickListener(this, info));
            // 只有是本人的时候才显示
            if (activity.userId == LoginManager.getInstance().getCurrentUserId()) {
                holder.arrowView.setVisibility(View.VISIBLE);
            } else {
                holder.arrowView.setVisibility(View.GONE);
            }
        }

        // Set outside both checks, so every card is clickable, with the position captured at this
        // bind.
        holder.cardView.setOnClickListener(new GameArchiveClickListener(this, position));
    }
}
