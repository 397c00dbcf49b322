package com.tencent.gamebible.home;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

/**
 * The banner slot above the followed-game tabs, a ViewStub. No banner data reaches the home feed,
 * so the slot is kept collapsed on every header refresh and let go with the page.
 */
public class HomeBannerController {

    private ViewStub bannerStub;

    public HomeBannerController(Context context, ViewStub bannerStub) {
        this.bannerStub = bannerStub;
    }

    public void release() {
        if (bannerStub != null) {
            bannerStub.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        bannerStub = null;
    }

    /** Records the day (yyyy-MM-dd) the user last opened the banner's page. */
    public static void saveLastClickData(String date, Context context) {
        context.getSharedPreferences("home_banner", Context.MODE_PRIVATE).edit()
                .putString("last_click_date", date).apply();
    }
}
