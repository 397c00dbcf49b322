/*
 * Home feed holder that shows a single banner image: it inflates its layout, takes the banner from
 * each feed and loads the picture URL chosen by getBannerUrl.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.topic.Banner;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import unnamed.PictureUrlUtils;

public class HomeFeedBannerViewHolder extends MultiTypeAdapter.ItemHolder<Feed> {

    @Bind(R.id.a0_)
    GameBibleAsyncImageView ivBanner;

    Banner banner;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.hd);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Color 0 is fully transparent, so this foreground adds no tint over the image.
        this.ivBanner.setForeground(new ColorDrawable(0));

        ivBanner.setOnClickListener(new HomeFeedBannerClickListener(this));
    }

    @Override
    public void bindData(int position, Feed data) {
        this.banner = data.banner;

        // A feed without a banner leaves the previous image in place.
        if (this.banner != null) {
            ivBanner.setAsyncImageUrl(getBannerUrl(banner.picture, 2));
        }
    }

    /**
     * Asks PictureUrlUtils for the rich-picture URL for pictureX (bindData passes 2) and falls
     * back to the plain path when that URL is empty. Returns null for a null picture.
     */
    private String getBannerUrl(Picture picture, int pictureX) {
        if (picture == null) {
            return null;
        }

        String imgUrl = PictureUrlUtils.getPictureUrl(picture.pictureRich, pictureX);
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = picture.path;
        }

        return imgUrl;
    }
}
