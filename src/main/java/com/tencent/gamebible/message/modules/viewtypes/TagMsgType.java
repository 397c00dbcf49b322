/*
 * Renders tag messages. createView inflates or reuses a row with a LabelViewHolder. When the
 * message has TagContent, it sets the text, theme image and tag chips before the base bindView
 * fills the shared header. bindTags rebuilds the chip row from scratch on each call, placing tags
 * that carry a game id ahead of the rest, and each chip comes from the base createTagView.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.data.TagContent;
import com.tencent.gamebible.message.modules.MsgActionListener;
import com.tencent.gamebible.message.modules.MsgAdapterCallback;

import java.util.ArrayList;

import unnamed.ActivityHost;
import unnamed.TextFormatter;

public class TagMsgType extends BaseMsgType {

    @Override
    public View createView(Context context, ActivityHost source, MsgActionListener listener,
                           MsgAdapterCallback callback, boolean isNew, View convertView, ViewGroup parent,
                           MsgInfo info) {

        LabelViewHolder holder;

        if (isNew) {
            convertView = LayoutInflater.from(context).inflate(R.layout.e8, null);
            holder = new LabelViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag();
        }

        // With null content, the text, image and tag row keep what the recycled row last showed,
        // and only the shared header is refreshed.
        TagContent tagContent = (TagContent) info.content;
        if (tagContent != null) {
            int textColor = context.getResources().getColor(R.color.n);

            // The text is read from info.content, which is the same object as tagContent.
            holder.msgContent.setRichText(TextFormatter.format(info.content.text), textColor);
            holder.msgContent.setCellClickable(false);

            holder.msgThemeImageView.loadImage(tagContent.themeImageUrl);
            bindTags(context, holder, tagContent);
        }
        super.bindView(context, info, holder, source, listener, callback);
        // Applied after bindView on every bind, so the tag row is non-clickable whether or not
        // content was present.
        holder.tagViewGroup.setClickable(false);

        return convertView;
    }

    private void bindTags(Context context, LabelViewHolder holder, TagContent tagContent) {
        ArrayList<Tag> tags = tagContent.tags;
        ArrayList<Tag> tagList = new ArrayList<>();
        ArrayList<Tag> gameTagList = new ArrayList<>();


        if (tags == null || tags.size() == 0) {
            holder.tagViewGroup.setVisibility(View.GONE);
        } else {
            if (holder.tagViewGroup.getVisibility() != View.VISIBLE) {
                holder.tagViewGroup.setVisibility(View.VISIBLE);
            }

            // Tags with gameId above 0 go to the game list, and zero or negative ids go to the
            // plain list. Example: gameIds 0, 7, 3 give chips in the order 7, 3, 0.
            for (int i = 0; i < tags.size(); i++) {
                Tag tag = tags.get(i);
                if (tag.gameId > 0) {
                    gameTagList.add(tag);
                } else {
                    tagList.add(tag);
                }
            }

            // Old chips from a recycled row are cleared before new ones are added, so chips never
            // pile up across binds.
            holder.tagViewGroup.removeAllViews();

            if (gameTagList.size() > 0) {
                int j;
                for (j = 0; j < gameTagList.size(); j++) {
                    View tagView = createTagView(context, gameTagList.get(j), 0);
                    holder.tagViewGroup.addView(tagView);
                }
            }

            if (tagList.size() > 0) {
                int j;
                for (j = 0; j < tagList.size(); j++) {
                    // Game tags pass type 0 and plain tags type 1, which createTagView maps to tag
                    // types 1 and 2.
                    View tagView = createTagView(context, tagList.get(j), 1);
                    holder.tagViewGroup.addView(tagView);
                }
            }
        }
    }

    public static class LabelViewHolder extends BaseMsgType.BaseViewHolder {

        @Bind(R.id.oj)
        public GameBibleAsyncImageView msgThemeImageView;

        @Bind(R.id.ok)
        public ViewGroup tagViewGroup;

        public LabelViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }

}
