/*
 * Bridges BannerListRequest replies to the banner section. A result list goes to
 * BannerSectionPresenter.showBanners; an error goes to the base callback's handling and is then
 * logged. The presenter passes itself both as the target and as the Finishable.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

import unnamed.ConditionalLog;

class BannerLoadCallback extends ActivityRequestCallback<List<BannerInfo>> {
    final BannerSectionPresenter owner;

    BannerLoadCallback(BannerSectionPresenter bannerSectionPresenter, Finishable owner) {
        super(owner);
        this.owner = bannerSectionPresenter;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, List<BannerInfo> result, Object... extent) {
        ConditionalLog.debug(BannerSectionPresenter.logTag, "onUISuccess:" + result);
        // A null or empty result makes showBanners hide the coupon entry and show the empty view,
        // even if cached banners were on screen.
        owner.showBanners(result);
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errCode, String msg, Object... extr) {
        // The base handling runs first; the banners already displayed are left untouched on error.
        super.handleError(requestId, type, errCode, msg, extr);
        ConditionalLog.debug(BannerSectionPresenter.logTag, "onUIFailed:" + errCode + ", " + msg);
    }
}
