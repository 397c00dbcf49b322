/*
 * Fills the banner strip at the top of the Q&A home page. On create it inflates its layout and
 * wires three views to one BannerClickListener. It then draws any cached banners at once and asks
 * the server for fresh ones, whose reply reaches showBanners through BannerLoadCallback.
 * startRefresh repeats only the server request. gameId and currentBanner are package-visible so
 * the click listener can read them.
 */
package com.tencent.gamebible.quora.home;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.util.List;

/**
 * 问答模块首页的banner区域.
 */
public class BannerSectionPresenter extends BaseViewFragment {
    static final String logTag = BannerSectionPresenter.class.getSimpleName();

    private View.OnClickListener clickListener = new BannerClickListener(this);

    /**
     * Built in a field initializer with this as both target and Finishable, before onCreate2 runs.
     */
    private ActivityRequestCallback<List<BannerInfo>> callback = new BannerLoadCallback(this, this);

    long gameId; // 游戏ID
    private BannerListRequest request;

    private View couponView; // 代金券入口View
    private View emptyView;
    private GameBibleAsyncImageView bannerImage; // 图片Banner
    private TextView bannerDescView; // banner描述
    BannerInfo currentBanner;


    public BannerSectionPresenter(long gameId) {
        this.gameId = gameId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        // Must exist before loadBanners and requestBanners below, which both use it.
        request = new BannerListRequest();

        inflateView(R.layout.ov);
        // Views must be bound before loadBanners, because showBanners writes to them right away.
        bindViews();
        loadBanners();
        // Cached banners show first, then showBanners runs again when the reply arrives and
        // overwrites them.
        requestBanners();
    }

    private void bindViews() {
        View addQuestionBtn = findView(R.id.ai_);
        View rankBtn = findView(R.id.aia);
        couponView = findView(R.id.aib);
        emptyView = findView(R.id.gr);
        bannerImage = (GameBibleAsyncImageView) findView(R.id.aic);

        // A fully transparent foreground, so the banner image is not tinted, unlike the 0x55000000
        // foreground on the page background.
        bannerImage.setForeground(new ColorDrawable(0x00000000));

        bannerDescView = (TextView) findView(R.id.aid);

        // 按钮添加点击监听器

        addQuestionBtn.setOnClickListener(clickListener);
        rankBtn.setOnClickListener(clickListener);
        couponView.setOnClickListener(clickListener);
    }

    @Override
    public void startRefresh() {
        requestBanners(); // 向服务器拉取banner相关数据
    }

    private void loadBanners() {
        // 先读缓存显示
        List<BannerInfo> cached = request.getCachedBanners();

        showBanners(cached);
    }

    private void requestBanners() {
        request.requestBanners(callback); // 向服务器拉取banner相关数据
    }

    void showBanners(List<BannerInfo> banners) {
        // Only the first banner is used. Example: a list of three shows banners.get(0) and ignores
        // the rest, while a null or zero-size list takes the else branch.
        if (null != banners && banners.size() > 0) {
            // 默认显示第一个
            BannerInfo bannerInfo = banners.get(0);
            currentBanner = bannerInfo;

            //加载Banner图片
            bannerImage.setImageUrl(bannerInfo.imgUrl);

            //加载描述
            if (!TextUtils.isEmpty(bannerInfo.desc)) {
                // desc is parsed as HTML, so tags in it are rendered rather than printed.
                bannerDescView.setText(Html.fromHtml(bannerInfo.desc));
            } else {
                // Cleared explicitly so text from an earlier banner does not remain.
                bannerDescView.setText("");
            }

            if (couponView.getVisibility() != View.VISIBLE) {
                couponView.setVisibility(View.VISIBLE);
            }

            emptyView.setVisibility(View.GONE);
        } else {
            if (couponView.getVisibility() != View.GONE) {
                couponView.setVisibility(View.GONE);
            }

            // currentBanner keeps its previous value here, while the coupon view that reads it is
            // hidden.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
