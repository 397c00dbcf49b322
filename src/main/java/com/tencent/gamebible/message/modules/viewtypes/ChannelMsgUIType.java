/*
 * Renders a channel message row. create inflates layout kk into a MsgChannelViewHolder.
 * bindContent takes a MsgInfo whose content is a ChannelContent and runs bindThemeContent first,
 * then bindChannelName, both on the holder kept in the inherited value field. On each bind, every
 * text and image view is set visible or gone from its own field, so a reused holder does not keep
 * an earlier message's state. themeTextView is removed from channelMsgContainer and added back
 * with new layout rules, chosen by whether a channel name is present.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.message.data.ChannelContent;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.AtTextHelper;

public class ChannelMsgUIType extends MsgViewHolder {
    private static final String TAG = ChannelMsgUIType.class.getSimpleName();

    @Override
    public Object create(Context context) {
        // Delegates to inflateViewHolder, so the returned object is a MsgChannelViewHolder.
        return inflateViewHolder(context);
    }

    public ChannelMsgUIType(Context context) {
        super(context);
    }

    public MsgChannelViewHolder inflateViewHolder(Context context) {
        // Inflating with a null parent means the layout_ attributes on the root of kk are not
        // turned into layout params here.
        return new MsgChannelViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.kk,null));
    }

    /**
     * The fields stay null until the ButterKnife.bind call in the constructor, and each id must
     * exist in layout kk or binding fails.
     */
    static class MsgChannelViewHolder extends MsgViewHolder.ItemViews {
        @Bind(R.id.a6e)
        public ViewGroup channelContainer;
        @Bind(R.id.a6f)
        public RichCellTextView mCommentContent;
        @Bind(R.id.a6g)
        public RelativeLayout channelMsgContainer;
        @Bind(R.id.a6h)
        public RichCellTextView themeTextView;
        @Bind(R.id.a3t)
        public GameBibleAsyncImageView msgThemeImageView;
        @Bind(R.id.a6i)
        public GameBibleAsyncImageView channelImg;
        @Bind(R.id.fo)
        public TextView channelName;

        public MsgChannelViewHolder(Context context, View v) {
            super(context,v);
            ButterKnife.bind(this,v);
        }
    }

    @Override
    protected void bindContent(Context context,MsgInfo msgInfo) {

        // A null message or content returns without touching any view, so the row keeps whatever
        // was bound last.
        if (msgInfo == null || msgInfo.content == null)
            return;

        // Messages routed to this type must carry a ChannelContent, because any other content
        // class makes this cast throw ClassCastException.
        ChannelContent node = (ChannelContent)msgInfo.content;

        //频道信息
        bindThemeContent(context,(MsgChannelViewHolder)value, node, msgInfo);

        // Gets the same node, and handles the title image apart from the theme views set above.
        bindChannelName(msgInfo,(MsgChannelViewHolder)value, node);
    }

    /**
     * 消息类型为11且有图片地址时，在标题旁显示图片并缩短标题
     */
    private void bindChannelName(MsgInfo msgInfo,MsgChannelViewHolder contentViews, ChannelContent node) {
        // Both resets run unconditionally before the type check, so a reused row drops the image
        // and narrow title from an earlier type-11 message.
        contentViews.imageView.setVisibility(View.GONE);
        contentViews.titleView.setMaxEms(25);
        // Only type 11 with a non-empty ext1 shows the image, with ext1 used as its URL.
        // The title then shrinks from 25 to 12 ems.
        if (msgInfo.msgType == 11 &&
                node != null && !TextUtils.isEmpty(node.ext1)) {
            contentViews.imageView.setVisibility(View.VISIBLE);
            contentViews.imageView.setForeground(null);
            contentViews.imageView.setAsyncImageUrl(node.ext1);
            contentViews.titleView.setMaxEms(12);
        }
    }

    /**
     * bind主题内容和频道
     */
    private void bindThemeContent(Context context, MsgChannelViewHolder contentViews, ChannelContent node,MsgInfo msgInfo) {
        if (node == null) {
            return;
        }

        // These flags decide channelContainer's visibility at the end. node.text changes neither,
        // so a message with only preview text hides the container.
        boolean isCommentEmpty = true;
        boolean isThemeContentEmpty = true;

        // This one resolved color is used for every rich text below, except style-19 content that
        // has a highLightText.
        int colorId = ContextCompat.getColor(context, R.color.n);
        //内容预览
        if (!TextUtils.isEmpty(node.text)) {
            //话题的评论颜色可能变化
            if(msgInfo.msgStyleType == 19 && !TextUtils.isEmpty(node.highLightText)){
                // Color.parseColor throws IllegalArgumentException for a malformed highLightText, and
                // nothing here catches it.
                int colorId2 = Color.parseColor(node.highLightText);
                // The parsed color replaces colorId for the preview text only. title and subTitle
                // still use colorId, even in style 19.
                contentViews.contentView.setRichTextWithColor(AtTextHelper.replaceAtTags(node.text),colorId2);
            }else{
                contentViews.contentView.setRichTextWithColor(AtTextHelper.replaceAtTags(node.text),colorId);
            }
            contentViews.contentView.setVisibility(View.VISIBLE);
            contentViews.contentView.setCellClickable(false);
        } else {
            contentViews.contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(node.title)) {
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
        // The foreground is cleared before the branch, so it is cleared even when the image ends
        // up hidden.
        if (!TextUtils.isEmpty(node.picUrl)) {
            isThemeContentEmpty = false;
            contentViews.msgThemeImageView.setVisibility(View.VISIBLE);
            contentViews.msgThemeImageView.setAsyncImageUrl(node.picUrl);
        } else {
            contentViews.msgThemeImageView.setVisibility(View.GONE);
        }

        // Example: title "a" with empty subTitle and picUrl sets isCommentEmpty to false, so the
        // container is shown.
        if (isCommentEmpty && isThemeContentEmpty) {
            contentViews.channelContainer.setVisibility(View.GONE);
        } else {
            contentViews.channelContainer.setVisibility(View.VISIBLE);
        }

        // New params are built on each bind, placing themeTextView to the right of the a3t image
        // with an 8 dp left margin. The branch below adds the vertical rule.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF,R.id.a3t);
        params.setMargins(DisplayUtils.dpToPx(8.0F),0,0,0);
        //频道
        if (TextUtils.isEmpty(node.name)) {
            contentViews.channelImg.setVisibility(View.GONE);
            contentViews.channelName.setVisibility(View.GONE);
            // With no channel name, the theme text is centred vertically beside the image.
            params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            // Removing and re-adding the view is what applies the new params. It also moves
            // themeTextView to the end of channelMsgContainer's child order.
            contentViews.channelMsgContainer.removeView(contentViews.themeTextView);
            contentViews.channelMsgContainer.addView(contentViews.themeTextView,params);
        } else {
            contentViews.channelImg.setVisibility(View.VISIBLE);
            contentViews.channelName.setVisibility(View.VISIBLE);
            contentViews.channelName.setText(node.name);
            // Only style 19 loads the icon from iconUrl. Every other style shows the fixed
            // R.drawable.lo.
            if (msgInfo.msgStyleType == 19) {
                contentViews.channelImg.setAsyncImageUrl(node.iconUrl);
            } else {
                contentViews.channelImg.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.lo));
            }
            contentViews.channelImg.setForeground(null);
            // With a channel name shown, the theme text aligns to the top of the container instead
            // of centring.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            contentViews.channelMsgContainer.removeView(contentViews.themeTextView);
            contentViews.channelMsgContainer.addView(contentViews.themeTextView,params);
        }

    }

}
