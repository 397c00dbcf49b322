/*
 * Handles taps on the four share buttons. Without a network, it shows a toast and does nothing
 * else. Otherwise it starts the share that matches the tapped view's id and reports a click event
 * carrying a share_client code.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.R;

import unnamed.AccessReportManager;

class ShareItemClickListener implements View.OnClickListener {
    final ShareGameCaptureActivity activity;

    ShareItemClickListener(ShareGameCaptureActivity shareGameCaptureActivity) {
        activity = shareGameCaptureActivity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            DisplayUtils.showToast(R.string.sc);
        } else {
            // For an id that matches no case, shareClient stays 0 and the report is still sent
            // with 0. The codes 410, 411, 426 and 425 are passed on as strings.
            int shareClient = 0;
            switch (v.getId()) {
                case R.id.adz:
                    activity.shareView.shareToQzone();
                    shareClient = 410;
                    break;
                case R.id.ae0:
                    activity.shareView.shareToQq();
                    shareClient = 411;
                    break;
                case R.id.ae1:
                    activity.shareView.shareToWxSession();
                    shareClient = 426;
                    break;
                case R.id.ae2:
                    activity.shareView.shareToWxTimeline();
                    shareClient = 425;
                    break;
            }
            AccessReportManager.getBeaconReporter().reportCustomEventProps("QA", "QA_share_click",
                    AccessReportManager.PropertiesBuilder.create().addString("share_client", String.valueOf(shareClient)).build());
        }
    }
}
