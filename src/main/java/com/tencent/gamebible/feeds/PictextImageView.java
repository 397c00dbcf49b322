/*
 * Shows the first picture of a post as one large image, sized to the screen, with a badge giving
 * the picture count when there is more than one. The maximum size is worked out once at
 * construction from the display width; setData then derives the layout size from the picture's own
 * width and height, loads the image and attaches a click listener for the post.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Picture;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.util.List;

import unnamed.ConditionalLog;
import unnamed.PictureUrlUtils;
import unnamed.ViewBinder2;

/**
 * 图文大图
 */
@Deprecated
public class PictextImageView extends FrameLayout {
    static final String TAG = PictextImageView.class.getSimpleName();

    @Bind(R.id.om) ViewGroup root;
    @Bind(R.id.a0v) GameBibleAsyncImageView ivImg;
    @Bind(R.id.a0x) TextView tvImgNum;
    @Bind(R.id.a0w) View tvImgNumContainer;

    private int maxWidth;
    private int maxHeight;

    public PictextImageView(Context context) {
        super(context);
        initView();
    }

    public PictextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PictextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.hm, this);
        ViewBinder2.bind(this, this);

        ivImg.setPressedStateOverlay(null);

        // A 24 dp margin is taken off the screen width; for example a 1080 px wide screen at
        // density 3 gives a margin of 72 px and a maxWidth of 1008 px.
        int margin = DisplayUtils.dpToPx(getContext(), 24.0F);
        maxWidth = getContext().getResources().getDisplayMetrics().widthPixels - margin;
        // The bounding box is square, so tall pictures get the same height limit as the width
        // limit of wide ones.
        maxHeight = maxWidth;
    }

    /**
     * Returns the page id of the hosting activity, or null when the context is not a
     * CommonControlActivity.
     */
    private String getPageId() {
        if (getContext() instanceof CommonControlActivity) {
            return ((CommonControlActivity) getContext()).getPageId();
        }
        return null;
    }

    public void setData(PictextBean bean) {
        List<Picture> pictures = bean.picItems;
        // A post with no pictures hides the whole view and returns before any sizing or loading.
        if (pictures == null || pictures.size() <= 0) {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
            return;
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }

        Picture picture = pictures.get(0);
        ConditionalLog.debug(TAG, "pic size:" + picture.width + ", " + picture.height);

        // Both this view and root must already have layout params, because their heights are
        // written directly below.
        ViewGroup.LayoutParams rootParams = this.getLayoutParams();
        ViewGroup.LayoutParams imageParams = root.getLayoutParams();

        ConditionalLog.debug(TAG, "(w:" + picture.width + ", h:" + picture.height + ")");
        // Wide pictures fill maxWidth and scale their height; a wide picture always has width of
        // at least 1, so the division cannot be by zero.
        if (picture.width > picture.height) {
            imageParams.width = maxWidth;
            // For example an 800 by 400 picture with maxWidth 1008 gives a height of 1008 * 400 /
            // 800 = 504.
            int height = maxWidth * picture.height / picture.width;
            if (imageParams.height != height) {
                imageParams.height = height;
                // The root height follows the image height so that the view wraps the picture
                // exactly; layout is requested only when the height really changed.
                rootParams.height = height;
                this.requestLayout();
            }
            this.setBackgroundDrawable(null);
        } else {
            // Tall or square pictures take the full maxHeight and scale their width, for example
            // 600 by 900 with maxHeight 1008 gives a width of 1008 * 600 / 900 = 672.
            if (imageParams.height != maxHeight) {
                rootParams.height = maxHeight;
                imageParams.height = maxHeight;
                this.requestLayout();
            }
            // Unknown dimensions (height 0) are shown as a square.
            int width = picture.height > 0 ? imageParams.height * picture.width / picture.height : imageParams.height;
            if (imageParams.width != width) {
                imageParams.width = width;
                this.requestLayout();
            }
            // Narrower pictures leave space beside them, which this solid background color fills.
            this.setBackgroundColor(0xffedeff0);
        }

        // The URL built from pictureRich is preferred, and the plain path is used only when that
        // yields an empty URL.
        String url = PictureUrlUtils.getPictureUrl(picture.pictureRich, 1);
        if (TextUtils.isEmpty(url)) {
            url = picture.path;
        }

        ConditionalLog.debug(TAG, "url:" + url);
        ivImg.setImageUrl(url);
        // INVISIBLE, unlike GONE, keeps the badge's space in the layout when there is just one
        // picture.
        if (pictures.size() == 1) {
            if (tvImgNumContainer.getVisibility() != INVISIBLE) {
                tvImgNumContainer.setVisibility(INVISIBLE);
            }
        } else {
            if (tvImgNumContainer.getVisibility() != VISIBLE) {
                tvImgNumContainer.setVisibility(VISIBLE);
            }
            tvImgNum.setText(String.valueOf(pictures.size()));
        }

        // A new listener bound to this post is attached on each setData, replacing the one from
        // the previous bind.
        ivImg.setOnClickListener(new BigPictureClickListener(this, bean));
    }
}
