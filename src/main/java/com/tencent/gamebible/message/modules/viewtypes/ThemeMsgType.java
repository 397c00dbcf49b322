/*
 * Renders a theme message row in a message list, reusing a recycled row when it can. createView
 * either inflates a fresh layout and stores a new holder as its tag, or takes the holder back from
 * the tag. It then fills the theme-specific parts before the base type binds the shared parts.
 * bindContent shows each text or image only when its string is non-empty, and hides the
 * surrounding theme container when the comment, theme text and image are all empty.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.data.ThemeContent;
import com.tencent.gamebible.message.modules.MsgActionListener;
import com.tencent.gamebible.message.modules.MsgAdapterCallback;
import com.lanvevan.celltextview.CellTextView;

import unnamed.ActivityHost;
import unnamed.ContentParser;

public class ThemeMsgType extends BaseMsgType {

    @Override
    public View createView(Context context, ActivityHost activityHost, MsgActionListener listener, MsgAdapterCallback adapterCallback, boolean createNewView, View contentView, ViewGroup parent, MsgInfo msg) {
        ThemeViewHolder holder = null;
        // The tag is the only link between a reused row and its holder, so a row passed with
        // createNewView false must have been made by this method.
        if (createNewView) {
            contentView = LayoutInflater.from(context).inflate(R.layout.lr, null);
            holder = new ThemeViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) contentView.getTag();
        }
        // The cast assumes this type only gets messages whose content is a ThemeContent; a null
        // content skips the theme part, but the base binding still runs.
        ThemeContent content = (ThemeContent) msg.content;
        bindContent(context, holder, content);
        super.bindView(context, msg, holder, activityHost, listener, adapterCallback);
        return contentView;
    }

    private void bindContent(Context context, ThemeViewHolder holder, ThemeContent content) {
        if (content == null) {
            return;
        }
        // One link colour is read once and shared by all three rich-text views.
        int linkColor = context.getResources().getColor(R.color.n);
        if (!TextUtils.isEmpty(content.text)) {
            holder.msgContent.setVisibility(View.VISIBLE);
            holder.msgContent.setRichText(ContentParser.parse(content.text), linkColor);
            holder.msgContent.setCellClickable(false);
        } else {
            holder.msgContent.setVisibility(View.GONE);
        }
        // the message text lies outside the theme container, so only the following parts decide its visibility
        boolean themeContainerHasInfo = true;
        // themeContainerHasInfo starts true and each part shown below sets it false, and a true
        // value at the end hides the container; for example, with only themeImageUrl set it ends
        // false, so the container shows.
        if (!TextUtils.isEmpty(content.commentText)) {
            holder.mCommentContent.setVisibility(View.VISIBLE);
            holder.mCommentContent.setRichText(ContentParser.parse(content.commentText), linkColor);
            holder.mCommentContent.setCellClickable(false);
            themeContainerHasInfo = false;
        } else {
            holder.mCommentContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content.themeText)) {
            holder.themeTextView.setVisibility(View.VISIBLE);
            holder.themeTextView.setRichText(ContentParser.parse(content.themeText), linkColor);
            holder.themeTextView.setCellClickable(false);
            themeContainerHasInfo = false;
        } else {
            holder.themeTextView.setVisibility(View.GONE);
        }
        // The foreground is cleared on every bind, so a reused row keeps no foreground from an
        // earlier bind.
        holder.msgThemeImageView.setForeground(null);
        if (!TextUtils.isEmpty(content.themeImageUrl)) {
            holder.msgThemeImageView.setVisibility(View.VISIBLE);
            holder.msgThemeImageView.setImageUrl(content.themeImageUrl);
            themeContainerHasInfo = false;
        } else {
            holder.msgThemeImageView.setVisibility(View.GONE);
        }
        if (themeContainerHasInfo) {
            holder.themeContainer.setVisibility(View.GONE);
        } else {
            holder.themeContainer.setVisibility(View.VISIBLE);
        }
    }

    public static class ThemeViewHolder extends BaseViewHolder {

        @Bind(R.id.a0i)
        public ViewGroup themeContainer;

        @Bind(R.id.a0j)
        public CellTextView mCommentContent;

        @Bind(R.id.a0l)
        public CellTextView themeTextView;

        @Bind(R.id.oj)
        public GameBibleAsyncImageView msgThemeImageView;

        public ThemeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
