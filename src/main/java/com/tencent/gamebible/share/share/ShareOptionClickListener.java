/*
 * Handles taps on the share option buttons of a share activity. It writes the chosen scene into
 * that activity's shareScene field and calls the matching share method. Network availability is
 * checked first, then empty content, and only then is the view id dispatched. For shareType 4 it
 * also reports a click event carrying a channel code derived from the scene.
 */
package com.tencent.gamebible.share.share;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.R;

import unnamed.AccessReportManager;

class ShareOptionClickListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    /**
     * constructor
     * @param shareActivity activity object
     */
    ShareOptionClickListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View v) {
        // 检查网络
        if (!NetworkUtil.isNetworkAvailable(shareActivity)) {
            DisplayUtils.showToast(R.string.sc);
        } else {
            // 分享内容为空
            if (shareActivity.shareType == 0 && shareActivity.shareTag == null) {
                DisplayUtils.showToast(R.string.nf);
                return;
            }
            switch(v.getId()) {
                case R.id.ae1:
                    shareActivity.shareScene = 0;
                    shareActivity.shareToPlatform();
                    break;
                case R.id.ae2:
                    shareActivity.shareScene = 1;
                    shareActivity.shareToPlatformWithStats();
                    break;
                case R.id.ae0:
                    shareActivity.shareScene = 2;
                    shareActivity.shareToWeixinSession();
                    break;
                case R.id.adz:
                    shareActivity.shareScene = 3;
                    shareActivity.shareToWeixinTimeline();
                    break;
                // An unknown id leaves shareScene at whatever value it held before, and the report
                // below still uses that value.
                default:
                    break;
            }

            if(shareActivity.shareType == 4) {
                // Each scene maps to one code, for example scene 2 gives 411; any other scene
                // value reports 0.
                int shareClient = 0;
                if(shareActivity.shareScene == 0) {
                    shareClient = 426;
                } else if(shareActivity.shareScene == 1) {
                    shareClient = 425;
                } else if(shareActivity.shareScene == 2) {
                    shareClient = 411;
                } else if(shareActivity.shareScene == 3) {
                    shareClient = 410;
                }

                AccessReportManager.getBeaconReporter().reportCustomEventProps("QA","QA_share_click",
                        AccessReportManager.PropertiesBuilder.create().
                                addString("share_client", String.valueOf(shareClient)).build()); //分享渠道
            }
        }
    }
}
