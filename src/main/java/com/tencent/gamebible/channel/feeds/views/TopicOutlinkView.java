/*
 * Shows a post's external link in one of two layouts and hides itself when the post has none.
 * setData picks the layout: style 1 with a picture shows the combined image-and-text block, and
 * every other case shows the second block. setLinkText adds a share icon before the text when the
 * style is 1. A single click listener covers the whole view.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicOutlink;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.lanvevan.qqface.EmojiImageSpan;

import unnamed.ConditionalLog;
import unnamed.ViewBinder2;

public class TopicOutlinkView extends FrameLayout {
    static final String TAG = TopicOutlinkView.class.getSimpleName();
    
    @Bind(R.id.a0n) View llStye1;
    @Bind(R.id.a0o) TextView tvExternalLink1;
    @Bind(R.id.a0p) GameBibleAsyncImageView ivExternalLingk1;
    @Bind(R.id.a0q) View ivVideoFlag1;

    @Bind(R.id.a0r) View llStye2;
    @Bind(R.id.a0u) TextView tvExternalLink2;
    @Bind(R.id.a0s) GameBibleAsyncImageView ivExternalLingk2;
    @Bind(R.id.a0t) View ivVideoFlag2;

    /**
     * Attached to the whole view in initView, so a tap anywhere on the link area reaches it.
     */
    private View.OnClickListener clickListener = new OutlinkClickListener(this);
    Topic topic;
    
    public TopicOutlinkView(Context context) {
        super(context);
        initView();
    }

    public TopicOutlinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    /**
     * The style-2 image gets the same drawable for loading and failure, so it always shows the se
     * placeholder until a picture loads.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.q2, this);
        ViewBinder2.bind(this, this);

        ivExternalLingk2.setAsyncDefaultImage(R.drawable.se);
        ivExternalLingk2.setAsyncFailImage(R.drawable.se);
        
        setOnClickListener(clickListener);
    }
    
    /**
     * topic.topicBase must be non-null; only the outlink inside it may be missing.
     */
    public void setData(Topic topic) {
        this.topic = topic;

        TopicOutlink outlink = this.topic.topicBase.outlink;

        //外链
        if (outlink == null) {
            // The view is set back to VISIBLE when a later topic has an outlink.
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
            return;
        }
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }

        Picture picture = outlink.picture;
        // Style 1 without a picture, and any other style, falls through to the second layout.
        if (picture != null && outlink.style == 1) { //外链有图 图文一体样式
            if(llStye1.getVisibility() != View.VISIBLE) {
                llStye1.setVisibility(VISIBLE);
            }

            if(llStye2.getVisibility() != View.GONE) {
                llStye2.setVisibility(GONE);
            }

            setLinkText(tvExternalLink1, outlink.text, outlink.style);

            ivExternalLingk1.loadImage(picture.path);
            ConditionalLog.debug(TAG, "path:" + picture.path);

            // Type 3 marks a shared video, and only then is the play flag drawn over the picture.
            if (outlink.type == 3) { //分享视频地址，图上添加一个视频标识
                if (ivVideoFlag1.getVisibility() != VISIBLE) {
                    ivVideoFlag1.setVisibility(VISIBLE);
                }
            } else {
                if (ivVideoFlag1.getVisibility() != GONE) {
                    ivVideoFlag1.setVisibility(GONE);
                }
            }
        } else {
            if(llStye1.getVisibility() != View.GONE) {
                llStye1.setVisibility(GONE);
            }

            if(llStye2.getVisibility() != VISIBLE) {
                llStye2.setVisibility(VISIBLE);
            }

            setLinkText(tvExternalLink2, outlink.text, outlink.style);

            // Without a picture, ivExternalLingk2 shows its default image, not an earlier one.
            if (outlink.picture != null) {
                ConditionalLog.debug(TAG, "path:" + outlink.picture.path);
                ivExternalLingk2.loadImage(outlink.picture.path);
            } else {
                ivExternalLingk2.loadImage(null);
            }
        }
    }

    /**
     * For style 1 the text becomes "- " plus the link text, and an image span replaces the leading
     * "-" with the share drawable; e.g. "abc" shows as the icon, a space and "abc". Any other
     * style sets the plain text.
     */
    private static void setLinkText(TextView textView, String linkText, int linkStyle) {
        if(linkStyle == 1) { // 文字前加分享图标
            String text = "- " + linkText;
            SpannableStringBuilder spanText = new SpannableStringBuilder(text);

            Drawable shareDrawable = textView.getContext().getResources().getDrawable(R.drawable.sl);
            // 设置边界
            shareDrawable.setBounds(0, 0, shareDrawable.getIntrinsicWidth(), shareDrawable.getIntrinsicHeight());
            // 创建ImageSpan，绘制图标
            EmojiImageSpan imageSpan = new EmojiImageSpan(shareDrawable, 1);
            // 替换文本
            spanText.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spanText);
        } else {
            textView.setText(linkText);
        }
    }

    /**
     * Returns the hosting activity's page id when the Context is a CommonControlActivity, and null
     * otherwise.
     */
    private String getPageId() {
        if (getContext() instanceof CommonControlActivity) {
            return ((CommonControlActivity)getContext()).getPageId();
        }
        return null;
    }
}
