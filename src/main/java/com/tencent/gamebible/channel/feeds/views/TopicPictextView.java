/*
 * Shows the first picture of a topic's picture-text post, sized to the screen, with a count badge
 * when there are more pictures. initView computes the content size once from the screen width.
 * setData sets layout sizes from the picture's width and height, loads the image and attaches a
 * click listener holding the topic. A topic with an empty picture list hides the whole view.
 * setData reads this view's layout params, so the view must already have them from a parent.
 */
package com.tencent.gamebible.channel.feeds.views;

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
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.util.List;

import unnamed.LogDispatcher;
import unnamed.PictureUrlUtils;
import unnamed.ViewBinder2;

public class TopicPictextView extends FrameLayout {
    static final String TAG = TopicPictextView.class.getSimpleName();

    @Bind(R.id.om)
    ViewGroup root;
    @Bind(R.id.a0v)
    GameBibleAsyncImageView ivImg;
    @Bind(R.id.a0x)
    TextView tvImgNum;
    @Bind(R.id.a0w)
    View tvImgNumContainer;

    // 图文区域宽度：屏幕宽度减去24dp
    private int contentWidth;
    /**
     * Set equal to contentWidth and used as the fixed height for tall pictures.
     */
    private int contentHeight;

    public TopicPictextView(Context context) {
        super(context);
        initView();
    }

    public TopicPictextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicPictextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.q4, this);
        ViewBinder2.bind(this, this);
        ivImg.setPressedStateOverlay(null);
        // Computed once at construction. Example: a 1080px screen where 24dp maps to 72px gives
        // 1008px for both width and height.
        int screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
        contentWidth = screenWidth - DisplayUtils.dpToPx(getContext(), 24);
        contentHeight = contentWidth;
    }


    /**
     * Returns the host page's id when the context is a CommonControlActivity, otherwise null.
     */
    final String getPageId() {
        if (getContext() instanceof CommonControlActivity) {
            return ((CommonControlActivity) getContext()).getPageId();
        }

        return null;
    }

    public void setData(final Topic topic) {
        // Missing topic data returns without changing visibility. An empty picture list, handled
        // below, hides the view instead.
        if (topic == null || topic.topicBase == null || topic.topicBase.pictext == null) {
            return;
        }

        List<Picture> pictures = topic.topicBase.pictext.picList;
        if (pictures == null || pictures.size() <= 0) {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
            return;
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }

        // load pictures
        final Picture pic = pictures.get(0);


        ViewGroup.LayoutParams lp = getLayoutParams();
        ViewGroup.LayoutParams lp2 = root.getLayoutParams();

        LogDispatcher.debug(TAG, "(w:" + pic.width + ", h:" + pic.height + ")");

        LogDispatcher.debug(TAG, "pic size:" + pic.width + ", " + pic.height);
        // With an unknown size, the picture area becomes a contentWidth square and this view fills
        // its parent.
        if (pic.width == 0 || pic.height == 0) {
            lp2.width = contentWidth;
            lp2.height = contentWidth;

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            requestLayout();

        } else {
            if (pic.width > pic.height) { // 宽图
                /*
                    宽图满屏，长度适应
                 */
                lp2.width = contentWidth;
                // A wide picture takes the full width, and its height is scaled by aspect ratio in
                // int arithmetic. Example: 1008 wide with an 800x400 picture gives 1008*400/800 =
                // 504.
                int newPicHeight = contentWidth * pic.height / pic.width;
                // Layout is requested only when the height actually changes.
                if (lp2.height != newPicHeight) {
                    lp2.height = newPicHeight;
                    lp.height = newPicHeight;
                    requestLayout();
                }
                setBackgroundDrawable(null);

            } else { // 长图
                /*
                    长图高度固定， 宽度适应
                 */
                if (lp2.height != contentHeight) {
                    lp.height = contentHeight;
                    lp2.height = contentHeight;
                    requestLayout();
                }
                // A tall or square picture has a fixed height and a scaled width. Example: 400x800
                // at height 1008 gives 1008*400/800 = 504 wide, and the grey background fills the
                // space beside it.
                int newPicWidth = lp2.height * pic.width / pic.height;
                if (lp2.width != newPicWidth) {
                    lp2.width = lp2.height * pic.width / pic.height;
                    requestLayout();
                }

                setBackgroundColor(0xffedeff0);
            }
        }

        // Prefers the URL derived from pictureRich with argument 1, falling back to pic.path when
        // that result is null or empty.
        String pitureUrl = PictureUrlUtils.getPictureUrl(pic.pictureRich, 1);
        if (TextUtils.isEmpty(pitureUrl)) {
            pitureUrl = pic.path;
        }
        LogDispatcher.debug(TAG, "url:" + pitureUrl);
        ivImg.loadImage(pitureUrl);

        // A single picture hides the count with INVISIBLE, which keeps its layout space, rather
        // than GONE.
        if (pictures.size() == 1) {
            if (tvImgNumContainer.getVisibility() != View.INVISIBLE) {
                tvImgNumContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            if (tvImgNumContainer.getVisibility() != VISIBLE) {
                tvImgNumContainer.setVisibility(VISIBLE);
            }
            tvImgNum.setText(String.valueOf(pictures.size()));
        }

        // A new listener is made on every bind so that it carries the current topic.
        ivImg.setOnClickListener(new PictextClickListener(this, topic));
    }
}
