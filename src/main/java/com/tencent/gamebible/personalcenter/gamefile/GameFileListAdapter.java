/*
 * Shows a list of game file cards in a RecyclerView. Each entry of cards carries a cardType that
 * getItemViewType returns: 0 builds and binds a game card with icon shape, background image, game
 * name, first tag and owner, while other values build a footer. Taps go to
 * GameFileCardClickListener for cards and to GameFileListOpenListener for the footer, and both
 * read context, userId and cards back from this adapter. updateCards replaces the list either
 * wholesale with notifyDataSetChanged or, when the size is unchanged, position by position with
 * notifyItemChanged.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.jce.GameBible.TTagItem;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

import java.util.ArrayList;
import java.util.List;

public class GameFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The click listeners read these fields when an item is tapped. After construction, cards
     * changes only through updateCards.
     */
    Context context;
    List<MyGameFileInfo> cards = new ArrayList<>();
    long userId = 0;

    public GameFileListAdapter(Context context, long userId, List<MyGameFileInfo> cards) {
        this.context = context;
        this.userId = userId;
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list are not seen; a null or empty list leaves it empty.
        if (cards != null && !cards.isEmpty()) {
            this.cards.addAll(cards);
        }
    }

    /**
     * Holds the views of one game card, found once when the holder is created so that binding does
     * not search the layout again.
     */
    class GameCardViewHolder extends RecyclerView.ViewHolder {
        AvatarImageView avatar;
        TextView userName;
        TextView gameTag;
        ImageView gameIcon;
        TextView gameName;
        GameBibleAsyncImageView gameBackground;

        public GameCardViewHolder(View parent) {
            super(parent);

            AvatarImageView avatar = (AvatarImageView)parent.findViewById(R.id.v1);
            TextView userName = (TextView)parent.findViewById(R.id.y8);
            TextView gameTag = (TextView)parent.findViewById(R.id.y9);
            ImageView gameIcon = (ImageView)parent.findViewById(R.id.fr);
            TextView gameName = (TextView)parent.findViewById(R.id.ft);
            GameBibleAsyncImageView gameBackground = (GameBibleAsyncImageView)parent.findViewById(R.id.fs);

            this.avatar = avatar;
            this.userName = userName;
            this.gameTag = gameTag;
            this.gameIcon = gameIcon;
            this.gameName = gameName;
            this.gameBackground = gameBackground;
        }
    }

    /**
     * The footer has no views of its own to fill; binding only sets its click listener and
     * padding.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View parent) {
            super(parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder view = null;
        // viewType is the item's cardType: 0 inflates the card layout, and any other value
        // inflates the footer layout.
        if(viewType == 0) {
            view = new GameCardViewHolder(LayoutInflater.from(context).inflate(R.layout.g8, null));
        }
        else {
            view = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.g7, null));
        }

        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // cardType 1 gets the footer binding, while values other than 0 and 1 get a footer holder
        // that binding leaves untouched.
        int type = this.getItemViewType(position);

        switch (type) {
            case 0: {
                // A holder of the other type is skipped here rather than failing the cast.
                if (holder instanceof GameCardViewHolder) {
                    GameCardViewHolder cardViewHolder = (GameCardViewHolder)holder;

                    // Items and adapter positions match one to one, so cards is indexed directly
                    // by position.
                    TMyGameInfo gameInfo = cards.get(position).tMyGameInfo;
                    if(gameInfo != null) {
                        // GradientDrawable takes an x and a y radius per corner, in the order
                        // top-left, top-right, bottom-right, bottom-left, so only the top-left
                        // corner is 13dp and the rest are 4dp.
                        float[] radius = {
                                DisplayUtils.dpToPx(13.0F), DisplayUtils.dpToPx(13.0F),
                                DisplayUtils.dpToPx(4.0F), DisplayUtils.dpToPx(4.0F),
                                DisplayUtils.dpToPx(4.0F), DisplayUtils.dpToPx(4.0F),
                                DisplayUtils.dpToPx(4.0F), DisplayUtils.dpToPx(4.0F),
                        };

                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadii(radius);
                        int color = InputMethodUtils.parseColor(gameInfo.bg_color, R.color.l);
                        gd.setColor(color);
                        cardViewHolder.gameIcon.setImageDrawable(gd);

                        RoundingConfig config = new RoundingConfig();
                        // The background image is clipped with the same 13dp and 4dp radii as the
                        // icon shape.
                        config.setCornerRadius(DisplayUtils.dpToPx(13.0F), DisplayUtils.dpToPx(4.0F), DisplayUtils.dpToPx(4.0F), DisplayUtils.dpToPx(4.0F));
                        cardViewHolder.gameBackground.setRoundingConfig(config);
                        cardViewHolder.gameBackground.loadImage(gameInfo.bg_url);

                        cardViewHolder.gameName.setText(gameInfo.game_name);

                        // Only the first tag config is shown. Its free input wins; without input
                        // its group name and all its values are joined; with neither the tag is
                        // hidden.
                        if(gameInfo.game_file != null && gameInfo.game_file.vt_tag != null && !gameInfo.game_file.vt_tag.isEmpty()) {
                            TGameTagConfig tagConfig = gameInfo.game_file.vt_tag.get(0);
                            if(!TextUtils.isEmpty(tagConfig.input)) {
                                cardViewHolder.gameTag.setText(tagConfig.input);
                                cardViewHolder.gameTag.setVisibility(View.VISIBLE);
                            }
                            else if(tagConfig.vt_value != null && !tagConfig.vt_value.isEmpty()) {
                                // Example with separator S: group "Mode" with values "a" and "b"
                                // builds "Mode:aSbS", and cutting at the last S leaves "Mode:aSb".
                                String value = tagConfig.group_name + ":";
                                for(TTagItem item : tagConfig.vt_value) {
                                    String name = item.tag_name + context.getResources().getString(R.string.o8);
                                    value += name;
                                }

                                // drop the trailing separator
                                if(value.contains(context.getResources().getString(R.string.o8))) {
                                    value = value.substring(0,value.lastIndexOf(context.getResources().getString(R.string.o8)));
                                }

                                cardViewHolder.gameTag.setText(value);
                                cardViewHolder.gameTag.setVisibility(View.VISIBLE);
                            }
                            else {
                                cardViewHolder.gameTag.setVisibility(View.GONE);
                            }
                        }
                    }

                    TUserInfo userInfo = cards.get(position).userInfo;
                    if(userInfo != null) {
                        cardViewHolder.userName.setText(userInfo.user_name);
                        cardViewHolder.avatar.loadImage(userInfo.face);
                    }

                    // The listener keeps this position and looks up the card only when clicked.
                    cardViewHolder.itemView.setOnClickListener(new GameFileCardClickListener(this,position));

                    // The first card gets 12dp on both sides and later cards only on the right, so
                    // neighbours are 12dp apart and the first card also has 12dp before it.
                    if(position == 0) {
                        cardViewHolder.itemView.setPadding(DisplayUtils.dpToPx(12.0F), 0, DisplayUtils.dpToPx(12.0F), 0);
                    }
                    else  {
                        cardViewHolder.itemView.setPadding(0, 0, DisplayUtils.dpToPx(12.0F), 0);
                    }
                }
            }
                break;
            case 1: {
                // This cast holds because onCreateViewHolder's non-zero branch always creates a
                // FooterViewHolder.
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.itemView.setOnClickListener(new GameFileListOpenListener(this));
                // The footer takes the same 12dp right padding as every card after the first.
                footerViewHolder.itemView.setPadding(0, 0, DisplayUtils.dpToPx(12.0F), 0);
            }

            break;
        }
    }

    /**
     * A null list is ignored. An empty list or a size change replaces everything and calls
     * notifyDataSetChanged(), as cards come and go. Lists of equal size are compared card by card.
     */
    public void updateCards(List<MyGameFileInfo> gameCards) {
        if(gameCards != null) {
            if(gameCards.isEmpty()) {
                cards.clear();
                cards.addAll(gameCards);
                notifyDataSetChanged();
                return;
            }

            // With an empty old list or a different size the positions no longer line up, so the
            // whole list is replaced.
            if(cards.isEmpty() || (gameCards.size() != cards.size())) {
                cards.clear();
                cards.addAll(gameCards);
                notifyDataSetChanged();
                return;
            }

            // same size: replace each card, refreshing only those whose shown content changed
            for(int i = 0; i < cards.size(); i++) {
                // my, info and userInfo belong to the old card at i; gameCards.get(i) is the new
                // card at the same position.
                MyGameFileInfo my = cards.get(i);
                TMyGameInfo info = my.tMyGameInfo;
                TUserInfo userInfo = my.userInfo;
                // If either card lacks a field compared below, the new card is stored and notifyItemChanged(i) is
                // called.
                if(userInfo == null || info == null || info.game_file == null || info.game_file.vt_tag == null
                        || info.game_file.vt_tag.isEmpty() || gameCards.get(i).tMyGameInfo.game_file == null
                        || gameCards.get(i).userInfo == null
                        || gameCards.get(i).tMyGameInfo.game_file == null || gameCards.get(i).tMyGameInfo.game_file.vt_tag == null
                        || gameCards.get(i).tMyGameInfo.game_file.vt_tag.isEmpty()) {
                    cards.set(i, gameCards.get(i));
                    notifyItemChanged(i);

                    continue;
                }

                // These are the new card's displayed strings; equals below is called on the old
                // card's values.
                String avatar = gameCards.get(i).userInfo.face;
                String user_name = gameCards.get(i).userInfo.user_name;
                String game_name = gameCards.get(i).tMyGameInfo.game_name;
                String tag_name = gameCards.get(i).tMyGameInfo.game_file.vt_tag.get(0).group_name;

                // A change in avatar, user name, game name or first tag group calls notifyItemChanged(i).
                if(!userInfo.face.equals(avatar)
                        || !userInfo.user_name.equals(user_name)
                        || !info.game_name.equals(game_name)
                        || !info.game_file.vt_tag.get(0).group_name.equals(tag_name)) {
                    cards.set(i, gameCards.get(i));
                    notifyItemChanged(i);
                    continue;
                }

                // From here cards.set always runs. notifyItemChanged(i) is skipped only when neither card has
                // input or values, the first value names match, or the inputs match.
                if(TextUtils.isEmpty(info.game_file.vt_tag.get(0).input)) {
                    if(TextUtils.isEmpty(gameCards.get(i).tMyGameInfo.game_file.vt_tag.get(0).input)) {
                        if(info.game_file.vt_tag.get(0).vt_value == null || info.game_file.vt_tag.get(0).vt_value.isEmpty()) {
                            if(gameCards.get(i).tMyGameInfo.game_file.vt_tag.get(0).vt_value == null || gameCards.get(i).tMyGameInfo.game_file.vt_tag.get(0).vt_value.isEmpty()) {
                                // neither card has tag values: nothing to update

                            }
                            else {
                                cards.set(i, gameCards.get(i));
                                notifyItemChanged(i);
                            }
                        }
                        else {
                            if(gameCards.get(i).tMyGameInfo.game_file.vt_tag.get(0).vt_value == null || gameCards.get(i).tMyGameInfo.game_file.vt_tag.get(0).vt_value.isEmpty()) {
                                cards.set(i, gameCards.get(i));
                                notifyItemChanged(i);
                            }
                            else {
                                // Only the first value's tag name is compared, so a change in
                                // later values does not call notifyItemChanged(i).
                                String tagName1 = info.game_file.vt_tag.get(0).vt_value.get(0).tag_name;
                                String tagName2 = gameCards.get(i).tMyGameInfo.game_file.vt_tag.get(0).vt_value.get(0).tag_name;
                                if(tagName1.equals(tagName2)) {
                                    cards.set(i, gameCards.get(i));
                                }
                                else{
                                    cards.set(i, gameCards.get(i));
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                    else {
                        cards.set(i, gameCards.get(i));
                        notifyItemChanged(i);
                    }
                }
                else {
                    // Both inputs come from the first tag config. On a match the new card is
                    // stored without a notify, since the bound tag text would not change.
                    String inputName1 = info.game_file.vt_tag.get(0).input;
                    String inputName2 = gameCards.get(i).tMyGameInfo.game_file.vt_tag.get(0).input;
                    if(inputName1.equals(inputName2)) {
                        cards.set(i, gameCards.get(i));
                    }
                    else {
                        cards.set(i, gameCards.get(i));
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes every entry in cards, footer entries too, since their cardType
        // decides the view type.
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returned unchanged, so the item's cardType is the viewType passed to onCreateViewHolder.
        return cards.get(position).cardType;
    }


}
