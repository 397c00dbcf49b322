/*
 * Renders channel message rows. createView inflates or reuses the row and its ChannelViewHolder
 * and fills the channel-specific content. It then lets the base bindView fill the shared header,
 * and last adjusts the nickname for note images. The content step decides which of the comment,
 * theme text and theme image are shown, and hides the whole theme block when none is. It also
 * re-attaches themeTextView with layout rules that depend on whether a channel name exists.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.message.data.ChannelContent;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.modules.MsgActionListener;
import com.tencent.gamebible.message.modules.MsgAdapterCallback;
import com.lanvevan.celltextview.CellTextView;

import unnamed.ActivityHost;
import unnamed.TextFormatter;

public class ChannelMsgType extends BaseMsgType {

    @Override
    public View createView(Context context, ActivityHost source, MsgActionListener listener,
                           MsgAdapterCallback callback, boolean isNew, View convertView, ViewGroup parent,
                           MsgInfo info) {

        ChannelViewHolder holder;

        // The cast on a reused view relies on the list only handing back views from the same
        // view-type bucket.
        if (isNew) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ie, null);
            holder = new ChannelViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }

        // info.content is expected to be a ChannelContent or null. With null content bindContent
        // does nothing, but the header is still bound.
        ChannelContent baseContent = (ChannelContent) info.content;
        bindContent(context, holder, baseContent);

        // Runs after bindContent, so the base's max-line limit on msgContent is the one that
        // stays.
        super.bindView(context, info, holder, source, listener, callback);

        bindNickName(info, holder, baseContent);

        return convertView;
    }

    /**
     * Each call first resets to no note image and a 25-em nickname, since the row may be recycled.
     * Only subType 11 with a note image URL shows the image, and the nickname is then narrowed to
     * 12 ems.
     */
    private void bindNickName(MsgInfo info, ChannelViewHolder holder, ChannelContent baseContent) {
        holder.nickNameNoteImg.setVisibility(View.GONE);
        holder.nickName.setMaxEms(25);
        if (info.subType != 11 || baseContent == null || TextUtils.isEmpty(baseContent.noteImageUrl)) {
            return;
        }
        holder.nickNameNoteImg.setVisibility(View.VISIBLE);
        holder.nickNameNoteImg.setForeground(null);
        holder.nickNameNoteImg.loadImage(baseContent.noteImageUrl);
        holder.nickName.setMaxEms(12);
    }

    private void bindContent(Context context, ChannelViewHolder holder, ChannelContent baseContent) {
        // With no content, the row keeps the previous bind's text, theme and channel views
        // unchanged.
        if (baseContent == null) {
            return;
        }

        int textColor = context.getResources().getColor(R.color.n);
        // True means no theme-related part was found, and any of comment, theme text or theme
        // image clears it. Example: a message with only text leaves it true and hides
        // themeContainer, while adding a commentText shows it. msgContent alone never affects it.
        boolean isThemeShow = true;

        if (!TextUtils.isEmpty(baseContent.text)) {
            holder.msgContent.setVisibility(View.VISIBLE);
            holder.msgContent.setRichText(TextFormatter.format(baseContent.text), textColor);
            holder.msgContent.setCellClickable(false);
        } else {
            holder.msgContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(baseContent.commentText)) {
            holder.mCommentContent.setVisibility(View.VISIBLE);
            holder.mCommentContent.setRichText(TextFormatter.format(baseContent.commentText), textColor);
            holder.mCommentContent.setCellClickable(false);
            isThemeShow = false;
        } else {
            holder.mCommentContent.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(baseContent.themeText)) {
            holder.themeTextView.setVisibility(View.VISIBLE);
            holder.themeTextView.setRichText(TextFormatter.format(baseContent.themeText), textColor);
            holder.themeTextView.setCellClickable(false);
            isThemeShow = false;
        } else {
            holder.themeTextView.setVisibility(View.GONE);
        }

        holder.msgThemeImageView.setForeground(null);
        if (!TextUtils.isEmpty(baseContent.themeImageUrl)) {
            holder.msgThemeImageView.setVisibility(View.VISIBLE);
            holder.msgThemeImageView.loadImage(baseContent.themeImageUrl);
            isThemeShow = false;
        } else {
            holder.msgThemeImageView.setVisibility(View.GONE);
        }

        if (isThemeShow) {
            holder.themeContainer.setVisibility(View.GONE);
        } else {
            holder.themeContainer.setVisibility(View.VISIBLE);
        }

        // themeTextView always sits right of the theme image (R.id.oj) with an 8 dp left margin.
        // Only the vertical rule differs below.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.oj);
        layoutParams.setMargins(DisplayUtils.dpToPx(8.0f), 0, 0, 0);

        if (TextUtils.isEmpty(baseContent.channelName)) {
            holder.channelImg.setVisibility(View.GONE);
            holder.channelName.setVisibility(View.GONE);
            // -1 is RelativeLayout.TRUE, so with no channel name the theme text is centred
            // vertically beside the image.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            // A view that has a parent cannot be added again, so it is removed first. Re-adding
            // with fresh params also drops the rule left by the previous bind.
            holder.channelMsgContainer.removeView(holder.themeTextView);
            holder.channelMsgContainer.addView(holder.themeTextView, layoutParams);
        } else {
            holder.channelImg.setVisibility(View.VISIBLE);
            holder.channelName.setVisibility(View.VISIBLE);
            holder.channelName.setText(baseContent.channelName);
            // With a channel name shown, the theme text is pinned to the top instead.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            holder.channelMsgContainer.removeView(holder.themeTextView);
            holder.channelMsgContainer.addView(holder.themeTextView, layoutParams);
        }
    }

    /**
     * Adds the channel-only views to the shared holder. R.id.oj, the theme image, is also the
     * anchor for themeTextView's layout rule.
     */
    public static class ChannelViewHolder extends BaseViewHolder {

        @Bind(R.id.a0i)
        public ViewGroup themeContainer;

        @Bind(R.id.a0j)
        public CellTextView mCommentContent;

        @Bind(R.id.a0k)
        public RelativeLayout channelMsgContainer;

        @Bind(R.id.a0l)
        public CellTextView themeTextView;

        @Bind(R.id.oj)
        public GameBibleAsyncImageView msgThemeImageView;

        @Bind(R.id.a0m)
        public ImageView channelImg;

        @Bind(R.id.ah)
        public TextView channelName;

        @Bind(R.id.a0h)
        public GameBibleAsyncImageView nickNameNoteImg;

        public ChannelViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

}
