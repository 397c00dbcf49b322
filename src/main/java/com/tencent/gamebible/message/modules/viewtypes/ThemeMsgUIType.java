/*
 * Renders a theme message row. create inflates layout kq into a MsgThemeViewHolder, and
 * bindContent casts the content to ThemeContent and passes it to bindTheme. bindTheme shows or
 * hides the preview text, comment, theme text and theme picture, one field at a time, and then
 * sets themeContainer's visibility from them. It follows the theme part of the channel type, but
 * uses one color for all text, has no channel name, and never moves themeTextView.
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
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.AtTextHelper;

public class ThemeMsgUIType extends MsgViewHolder {
    private static final String TAG = ChannelMsgUIType.class.getSimpleName();

    @Override
    public Object create(Context context) {
        return inflateViewHolder(context);
    }

    public ThemeMsgUIType(Context context) {
        super(context);
    }

    public MsgThemeViewHolder inflateViewHolder(Context context) {
        return new MsgThemeViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.kq, null));
    }

    /**
     * The fields stay null until ButterKnife.bind in the constructor, and binding fails if layout
     * kq lacks any of the four ids.
     */
    static class MsgThemeViewHolder extends MsgViewHolder.ItemViews {
        @Bind(R.id.a6r)
        public ViewGroup themeContainer;
        @Bind(R.id.a6f)
        public RichCellTextView mCommentContent;
        @Bind(R.id.a6h)
        public RichCellTextView themeTextView;
        @Bind(R.id.a3t)
        public GameBibleAsyncImageView msgThemeImageView;

        public MsgThemeViewHolder(Context context, View v) {
            super(context, v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void bindContent(Context context, MsgInfo msgInfo) {

        // Null message or content returns with no view changes, so the row keeps its previous
        // state.
        if (msgInfo == null || msgInfo.content == null)
            return;

        // Content must be a ThemeContent, or this cast throws ClassCastException.
        ThemeContent node = (ThemeContent) msgInfo.content;

        bindTheme(context, (MsgThemeViewHolder) value, node);

    }

    /**
     * bind主题内容
     */
    private void bindTheme(Context context, MsgThemeViewHolder contentViews, ThemeContent node) {
        if (node == null) {
            return;
        }
        boolean isCommentEmpty = true;
        boolean isThemeContentEmpty = true;
        // The single color applies to all three rich-text views. There is no style-based highlight
        // as in the channel type.
        int colorId = context.getResources().getColor(R.color.n);

        //内容预览
        if (!TextUtils.isEmpty(node.text)) {
            contentViews.contentView.setVisibility(View.VISIBLE);
            contentViews.contentView.setRichTextWithColor(AtTextHelper.replaceAtTags(node.text),colorId);
            contentViews.contentView.setCellClickable(false);
        } else {
            contentViews.contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(node.title)) {
            // A non-empty title alone is enough to make themeContainer visible.
            isCommentEmpty = false;
            contentViews.mCommentContent.setVisibility(View.VISIBLE);
            contentViews.mCommentContent.setRichTextWithColor(AtTextHelper.replaceAtTags(node.title),colorId);
            contentViews.mCommentContent.setCellClickable(false);
        } else {
            contentViews.mCommentContent.setVisibility(View.GONE);
        }

        //主题内容
        if (!TextUtils.isEmpty(node.subTitle)) {
            isThemeContentEmpty = false;
            contentViews.themeTextView.setVisibility(View.VISIBLE);
            contentViews.themeTextView.setRichTextWithColor(AtTextHelper.replaceAtTags(node.subTitle),colorId);
            contentViews.themeTextView.setCellClickable(false);
        } else {
            contentViews.themeTextView.setVisibility(View.GONE);
        }

        //主题photo
        contentViews.msgThemeImageView.setForeground(null);
        // The foreground was cleared just above whether or not a picture follows. A non-empty
        // picUrl counts toward isThemeContentEmpty the same way subTitle does.
        if (!TextUtils.isEmpty(node.picUrl)) {
            isThemeContentEmpty = false;
            contentViews.msgThemeImageView.setVisibility(View.VISIBLE);
            contentViews.msgThemeImageView.setAsyncImageUrl(node.picUrl);
        } else {
            contentViews.msgThemeImageView.setVisibility(View.GONE);
        }

        // The container is shown if the comment, the theme text or the image is present. Text only
        // in node.text still hides it. For example, empty title and subTitle with a
        // non-empty picUrl shows the container.
        if (isCommentEmpty && isThemeContentEmpty) {
            contentViews.themeContainer.setVisibility(View.GONE);
        } else {
            contentViews.themeContainer.setVisibility(View.VISIBLE);
        }
    }

}
