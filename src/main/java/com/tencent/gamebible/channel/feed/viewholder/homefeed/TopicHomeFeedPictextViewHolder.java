/*
 * Shows a picture-and-text home feed item: an optional rich-text title, up to three thumbnails
 * and, when there are more than three pictures, the total picture count. onCreateView inflates the
 * layout. onViewCreated wires the three thumbnails to one shared click listener that opens the
 * image preview. bindData fills the views from the feed's topic. The visibility helpers change a
 * view only when its current state differs from the target.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.RichTextHelper;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.text.RichCellTextView;

import java.util.ArrayList;

import unnamed.PictureUrlUtils;

/**
 * 首页feed：图文布局viewholder
 */

public class TopicHomeFeedPictextViewHolder extends TopicHomeFeedBaseHolder {
    static final String TAG = TopicHomeFeedPictextViewHolder.class.getSimpleName();

    @Bind(R.id.sg)
    RichCellTextView tvTitle;
    @Bind(R.id.a0b)
    ViewGroup vgImgContainer;
    @Bind(R.id.a0d)
    ViewGroup vgMulImgContainer;
    @Bind(R.id.a0e)
    GameBibleAsyncImageView ivMulImg1;
    @Bind(R.id.a0f)
    GameBibleAsyncImageView ivMulImg2;
    @Bind(R.id.a0g)
    GameBibleAsyncImageView ivMulImg3;
    @Bind(R.id.a0h)
    TextView tvImgNum;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.hg);
    }

    /**
     * 当创建view成功时
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // All three thumbnails share one listener, which tells them apart by view id to choose the
        // preview's starting index.
        ivMulImg1.setOnClickListener(clickListener);
        ivMulImg2.setOnClickListener(clickListener);
        ivMulImg3.setOnClickListener(clickListener);
        RichTextHelper.bindRichText(tvTitle);
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindData(int position, Feed data) {
        super.bindData(position, data);

        Topic topic = data.topic;
        // Returns before touching any view when a required part is missing, so the views keep
        // whatever an earlier bind left in them. topicExtra is required here because its
        // operateTag is passed in with the title.
        if (topic == null || topic.topicBase == null || topic.topicBase.pictext == null
            || topic.topicExtra == null) {
            return;
        }
        //标题
        String title = topic.topicBase.getContent();
        // An empty or null title hides the title view entirely.
        if (TextUtils.isEmpty(title)) {
            if (tvTitle.getVisibility() != View.GONE) tvTitle.setVisibility(View.GONE);
        } else {
            if (tvTitle.getVisibility() != View.VISIBLE) tvTitle.setVisibility(View.VISIBLE);
            // Trimming happens only after the emptiness check, so leading and trailing whitespace
            // never reaches the rich text.
            title = title.trim();
            bindRichText(tvTitle, title, topic.topicExtra.operateTag);
            updateTextColor(topic.topicBase.topicId, tvTitle);
        }

        ArrayList<Picture> pictureList = topic.topicBase.pictext.picList;
        // With no pictures, the multi-image area, the picture count and the outer image container
        // are all hidden.
        if (pictureList == null || pictureList.size() == 0) {
            hideMultiImgContainer();
            hideImageCount();
            if (vgImgContainer.getVisibility() != View.GONE) {
                vgImgContainer.setVisibility(View.GONE);
            }
        } else {
            if (vgImgContainer.getVisibility() != View.VISIBLE) {
                vgImgContainer.setVisibility(View.VISIBLE);
            }
            showMultiImgContainer();
            int size = pictureList.size();

            // With one picture, the second and third thumbnails become INVISIBLE rather than GONE,
            // so they keep taking up their layout space next to the first image.
            if (size < 2) {
                hideImageCount();
                if (ivMulImg2.getVisibility() != View.INVISIBLE)
                    ivMulImg2.setVisibility(View.INVISIBLE);
                if (ivMulImg3.getVisibility() != View.INVISIBLE)
                    ivMulImg3.setVisibility(View.INVISIBLE);
                ivMulImg1.loadImage(getImageUrl(pictureList.get(0), 2));
                hideImageCount();
                vgMulImgContainer.requestLayout();
            } else if (size < 3) {
                if (ivMulImg3.getVisibility() != View.INVISIBLE)
                    ivMulImg3.setVisibility(View.INVISIBLE);
                if (ivMulImg2.getVisibility() != View.VISIBLE)
                    ivMulImg2.setVisibility(View.VISIBLE);
                ivMulImg1.loadImage(getImageUrl(pictureList.get(0), 2));
                ivMulImg2.loadImage(getImageUrl(pictureList.get(1), 2));
                vgMulImgContainer.requestLayout();
                hideImageCount();
            } else {
                if (ivMulImg2.getVisibility() != View.VISIBLE)
                    ivMulImg2.setVisibility(View.VISIBLE);
                if (ivMulImg3.getVisibility() != View.VISIBLE)
                    ivMulImg3.setVisibility(View.VISIBLE);
                ivMulImg1.loadImage(getImageUrl(pictureList.get(0), 2));
                ivMulImg2.loadImage(getImageUrl(pictureList.get(1), 2));
                ivMulImg3.loadImage(getImageUrl(pictureList.get(2), 2));
                vgMulImgContainer.requestLayout();
                if (size < 4) {
                    hideImageCount();
                } else {
                    showImageCount();
                    tvImgNum.setText(String.valueOf(size));
                }
            }
        }
    }

    private void hideMultiImgContainer() {
        if (vgMulImgContainer.getVisibility() != View.GONE) {
            vgMulImgContainer.setVisibility(View.GONE);
        }
    }

    private void showMultiImgContainer() {
        if (vgMulImgContainer.getVisibility() != View.VISIBLE) {
            vgMulImgContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showImageCount() {
        if (tvImgNum.getVisibility() != View.VISIBLE) {
            tvImgNum.setVisibility(View.VISIBLE);
        }
    }

    private void hideImageCount() {
        if (tvImgNum.getVisibility() != View.GONE) {
            tvImgNum.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the URL that PictureUrlUtils builds from pictureRich for the given size. If that is
     * empty it falls back to the raw path. A null picture yields null, which goes straight to
     * loadImage.
     */
    private String getImageUrl(Picture picture, int size) {
        String imageUrl = null;
        if (picture != null) {
            imageUrl = PictureUrlUtils.getPictureUrl(picture.pictureRich, size);
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = picture.path;
            }
        }
        return imageUrl;
    }

    /**
     * Built with this holder, so the listener reads the holder's topic and context at click time.
     */
    private View.OnClickListener clickListener = new PictextClickListener(this);
}
