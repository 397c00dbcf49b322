/*
 * Shows a post's author avatar, name, relative publish time and a top or recommend flag. The
 * layout is inflated into the view itself and its children are bound by ButterKnife during
 * construction, so setData can be called on any instance. One click listener is shared by the
 * avatar and the name.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.image.AvatarImageView;

import unnamed.TimeFormatUtils;

/**
 * 图文头部
 */
@Deprecated
public class PictextHeadView extends RelativeLayout {
    static final String TAG = PictextHeadView.class.getSimpleName();

    @Bind(R.id.a5o) AvatarImageView ivAuthorIcon;
    @Bind(R.id.a5p) TextView tvAuthorName;
    @Bind(R.id.a5q) TextView tvPublishTime;
    @Bind(R.id.a8a) View topFlag;
    @Bind(R.id.a8b) View recommendFlag;

    PictextBean bean;
    /**
     * Created once per view and reused on every setData call; it is handed this view rather than a
     * particular post.
     */
    private View.OnClickListener clickListener = new PictextHeadClickListener(this);

    public PictextHeadView(Context context) {
        super(context);
        initView();
    }

    public PictextHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PictextHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.l9, this);
        // ButterKnife fills the @Bind fields from the freshly inflated layout; setData would fail
        // on null children if this step did not run first.
        ButterKnife.bind(this, this);
    }

    public void setData(PictextBean bean) {
        // The post is kept in a field that other classes in the feeds package can read.
        this.bean = bean;
        ivAuthorIcon.setImageUrl(bean.userHeadIconUrl);
        ivAuthorIcon.setVipIconLevel(bean.authenType, 7);
        ivAuthorIcon.setOnClickListener(clickListener);

        tvAuthorName.setText(bean.userName);
        tvAuthorName.setOnClickListener(clickListener);
        // publishTime is multiplied by 1000L to turn seconds into milliseconds in long arithmetic,
        // for example 90 seconds becomes 90000 milliseconds.
        tvPublishTime.setText(TimeFormatUtils.formatTimeAgo(bean.publishTime * 1000L));

        // The top flag wins: a post that is both top and recommended shows only the top flag, so
        // at most one flag is ever visible.
        if (bean.isTop) {
            // Each visibility is changed only when it differs from the wanted value, so repeated
            // binds of the same state leave the views untouched.
            if (topFlag.getVisibility() != VISIBLE) {
                topFlag.setVisibility(VISIBLE);
            }
            if (recommendFlag.getVisibility() != GONE) {
                recommendFlag.setVisibility(GONE);
            }
        } else {
            if (topFlag.getVisibility() != GONE) {
                topFlag.setVisibility(GONE);
            }
            if (bean.isRecommendFlag) {
                if (recommendFlag.getVisibility() != VISIBLE) {
                    recommendFlag.setVisibility(VISIBLE);
                }
            } else {
                if (recommendFlag.getVisibility() != GONE) {
                    recommendFlag.setVisibility(GONE);
                }
            }
        }
    }
}
