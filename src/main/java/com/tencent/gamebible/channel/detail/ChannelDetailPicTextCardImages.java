/*
 * Builds a vertical stack of image views for the pictures of a picture-and-text topic, one view
 * per non-null Picture. bindTopic clears and rebuilds the stack. Each view gets its Picture as its
 * tag, a shared load callback, and this object as its click listener. When an image finishes
 * loading, the callback calls setImageSize, which resizes that view from the Picture's stored
 * width and height. A click either goes to a registered OnImageClickListener with the view's index
 * or opens the full-screen preview of the whole list.
 */
package com.tencent.gamebible.channel.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.image.GameBibleAsyncMultiMarkImageView;
import com.tencent.gamebible.picture.PreviewImageActivity;

import unnamed.AsyncImageHolder;
import unnamed.ConditionalLog;
import unnamed.PictureUrlUtils;

/**
 * 频道详情图文帖子的图片列表
 */
public class ChannelDetailPicTextCardImages extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ChannelDetailPicTextCardImages.class.getSimpleName();
    /**
     * Read once in init from the display metrics, in pixels. It sets the first view's placeholder
     * height, the clip size and the width fallback in setImageSize.
     */
    public int screenWidth;//屏幕宽度
    private final int MAX_IMAGES = 4;//默认显示最大图片数量

    //帖子图片控件
    private GameBibleAsyncMultiMarkImageView[] images;
    /**
     * Created on the first bind that has pictures and reused on every later bind, so all views
     * share one callback.
     */
    private ImageLoadCallback imageLoadCallback;
    private Topic topic;
    private Context context;
    /**
     * Width of the parent container passed to bindTopic. When the screen is wider than this,
     * setImageSize keeps views 12dp inside it on each side.
     */
    private int contentWidth;//父容器宽度
    //图片点击事件
    private OnImageClickListener imageClickListener;


    public ChannelDetailPicTextCardImages(Context context) {
        super(context);
        init();
    }

    public ChannelDetailPicTextCardImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChannelDetailPicTextCardImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors: caches the context and screen width and stacks children
     * top to bottom.
     */
    private void init() {
        context = getContext();
        setOrientation(VERTICAL);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    private String getPageId() {
        if (getContext() instanceof CommonControlActivity) {
            return ((CommonControlActivity) getContext()).getPageId();
        } else {
            return null;
        }
    }

    public void bindTopic(Topic topic, int contentWidth) {
        this.topic = topic;
        // Runs before the picture check, so binding null or a topic with no pictures leaves the
        // layout empty. In that case the images array and contentWidth keep their old values.
        this.removeAllViews();
        if (topic != null && topic.topicBase.pictext.picList != null && topic.topicBase.pictext.picList.size() > 0) {
            this.contentWidth = contentWidth;
            if (imageLoadCallback == null) {
                imageLoadCallback = new ImageLoadCallback();
            }
            int max = topic.topicBase.pictext.picList.size();
            // Sized to the whole list, so a null Picture at index i leaves images[i] null while
            // the indexes of the rest still match picList.
            images = new GameBibleAsyncMultiMarkImageView[max];
            for (int i = 0; i < max; i++) {
                Picture pic = topic.topicBase.pictext.picList.get(i);
                if (pic != null) {
                    GameBibleAsyncMultiMarkImageView imageView = new GameBibleAsyncMultiMarkImageView(context);
                    // Only the first view gets a placeholder height, 56% of the screen width
                    // (604px on a 1080px screen). Later views start at height 0 and take space
                    // only once setImageSize runs after their load.
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, i == 0 ? (int) (screenWidth * 0.56f) : 0);
                    // Every view after the first gets a top gap from the a2 dimension.
                    params.setMargins(0, i == 0 ? 0 : context.getResources().getDimensionPixelSize(R.dimen.a2), 0, 0);
                    imageView.setLayoutParams(params);
                    // Caps the decoded size at 672 by 1008 pixels, or at the screen width by 1.5
                    // times the screen width when that is smaller.
                    imageView.getAsyncOptions().setClipSize(Math.min(screenWidth, 672), Math.min((int) (screenWidth * 1.5f), 1008));
                    addView(imageView, params);
                    imageView.setAsyncImageListener(imageLoadCallback);
                    // setImageSize reads the Picture back from this tag to get the image's width
                    // and height.
                    imageView.setTag(pic);
                    String url = PictureUrlUtils.getPictureUrl(pic.pictureRich, 1);
                    // Prefers the URL chosen by PictureUrlUtils and falls back to the picture's
                    // defaultUrl when that URL is empty.
                    imageView.setAsyncImageUrl(TextUtils.isEmpty(url) ? pic.pictureRich.defaultUrl : url);
                    imageView.setOnClickListener(this);
                    images[i] = imageView;
                    ConditionalLog.debug(TAG, imageView.getTag() + "width:" + params.width + "height:" + params.height);
                }

            }
        }
    }

    /**
     * Finds the clicked view's index by identity in images, scanning every slot. A
     * registered listener gets that index, with a null Picture when the index is past the list.
     * Without a listener, the full preview opens at that index.
     */
    @Override
    public void onClick(View v) {
        int pos;
        for(pos = 0; pos < images.length; pos ++) {
            if (images[pos] == v) {
                break;
            }
        }
        if (imageClickListener != null) {
            Picture pic = null;
            if(topic != null && topic.topicBase.pictext.picList.size() > pos) {
                pic = topic.topicBase.pictext.picList.get(pos);
            }
            imageClickListener.onImageClicked(pos, pic);
        } else {
            //一般情况点击查看一组图
            PreviewImageActivity.start(getContext(), topic.topicBase.pictext.picList, pos);
        }

    }

    /**
     * Only a successful load does anything: it resizes the loaded view. Start and failure are
     * ignored, so a later view whose load fails keeps height 0.
     */
    private class ImageLoadCallback implements AsyncImageHolder.AsyncImageListener {

        @Override
        public void onLoadStart(AsyncImageHolder view) {

        }

        /**
         * 加载成功后根据图片大小设置控件大小
         */
        @Override
        public void onLoadSuccess(AsyncImageHolder view) {
            // The cast holds because this callback is only set on the
            // GameBibleAsyncMultiMarkImageView views made in bindTopic.
            GameBibleAsyncMultiMarkImageView v = (GameBibleAsyncMultiMarkImageView) view;
            setImageSize(v);


        }

        @Override
        public void onLoadFail(AsyncImageHolder view) {

        }
    }

    /**
     * 根据图片大小设置控件大小
     *
     * @param v
     */
    public void setImageSize(GameBibleAsyncMultiMarkImageView v) {
        // Views without a Picture tag are left unchanged.
        Picture pic = null;
        if (v.getTag() instanceof Picture) {
            pic = (Picture) v.getTag();
        }
        if (pic != null) {
            int drawableWidth = pic.width;
            int drawableHeight = pic.height;
            LayoutParams params = (LayoutParams) v.getLayoutParams();
            // Falls back to a square of screen width when the view has no layout params yet.
            if (params == null) {
                params = new LayoutParams(screenWidth, screenWidth);
            }
            if (drawableWidth > drawableHeight) {//cell宽大于长
                // Width is the narrower of the screen width and contentWidth less 12dp per side.
                // For example, screen 1080, contentWidth 1080 and 12dp = 36px give 1080 - 72 =
                // 1008.
                if (screenWidth > contentWidth - DisplayUtils.dpToPx(12.0f) * 2) {
                    params.width = contentWidth - DisplayUtils.dpToPx(12.0f) * 2;
                } else {
                    params.width = screenWidth;
                }
                // Height keeps the image's aspect ratio using integer division; an 800x600 picture
                // at width 1008 gives 1008*600/800 = 756.
                int height = params.width * drawableHeight / drawableWidth;
                int maxHeight = (int) (screenWidth * 0.66f);
                params.height = height;
            } else if (drawableWidth < drawableHeight) {
                //设置宽度
                if (screenWidth > contentWidth - DisplayUtils.dpToPx(12.0f) * 2) {
                    params.width = contentWidth - DisplayUtils.dpToPx(12.0f) * 2;
                } else {
                    params.width = screenWidth;
                }
                // A zero picture width cannot be divided by here, so the view's current height is
                // kept instead.
                int height = drawableWidth > 0 ? params.width * drawableHeight / drawableWidth : params.height;
                int maxHeight = (int) (screenWidth * 1.5f);
                params.height = height;
            } else {
                // Square pictures, including 0x0, get a square view using the same width rule.
                if (screenWidth > contentWidth - DisplayUtils.dpToPx(12.0f) * 2) {
                    params.width = contentWidth - DisplayUtils.dpToPx(12.0f) * 2;
                    params.height = contentWidth - DisplayUtils.dpToPx(12.0f) * 2;
                } else {
                    params.width = screenWidth;
                    params.height = screenWidth;
                }
            }
            ConditionalLog.debug(TAG, "drawableWidth:" + drawableWidth + "drawableHeight:" + drawableHeight + "viewWidth:" + params.width + "viewHeight:" + params.height);
            v.setLayoutParams(params);
        }
    }

    /**
     * Receives the clicked view's index in images and its Picture, or null as described on
     * onClick.
     */
    public interface OnImageClickListener {
        public void onImageClicked(int postion, Picture pic);
    }

    public void setOnImageClickedListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }
}
