/*
 * Dispatches clicks from the banner section's three views by view id. It reads the activity, game
 * id and current banner from the presenter. Each branch reports its own context event after
 * acting, and views with any other id do nothing.
 */
package com.tencent.gamebible.quora.home;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.personalcenter.myquestion.MyInterlocutionActivity;
import com.tencent.gamebible.quora.rank.QuoraRankListActivity;

class BannerClickListener implements View.OnClickListener {
    final BannerSectionPresenter host;

    BannerClickListener(BannerSectionPresenter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ai_:
                // As with the ask button, the "my_faq" report below is sent whether or not the
                // user was logged in.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    LoginRouter.getInstance().ensureLoggedIn(host.getActivity(), null);
                } else {
                    MyInterlocutionActivity.start(host.getActivity());
                }
                FeedReporter.reportContextEvent(host.getActivity(), "my_faq", null);
                break;
            case R.id.aia:
                QuoraRankListActivity.start(host.getActivity(), host.gameId);

                FeedReporter.reportContextEvent(host.getActivity(), "faq_scoreboard",
                        null);
                break;
            case R.id.aib: {
                // currentBanner is assigned only in showBanners' non-empty branch, which is also
                // the only place the coupon view is made visible, so a tap here opens the link of
                // the banner shown last.
                String link = host.currentBanner.jumpUrl;
                JumpManager.getInstance().jump(host.getActivity(), link);
                FeedReporter.reportContextEvent(host.getActivity(), "Q_coupon", null);
                break;
            }

        }
    }
}
