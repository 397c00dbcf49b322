/*
 * Receives detail load results for the activity. A loaded pictext is stored, and then the comment
 * list is set up.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.global.bean.pictext.PictextBean;

/*package*/
class DetailDataListener implements BasePictextDetailController.DetailListener {
    final PictextDetailActivity activity;

    DetailDataListener(PictextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(PictextBean pictext) {
        activity.pictext = pictext;
        activity.setupCommentList();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (activity.pictext == null) {
            // 200010 is the code PictextRequestService reports when the response holds no pictext.
            // With nothing shown yet, it leads to showLoading2 instead of the error view.
            if (errCode == 200010) {
                activity.showLoading2();
            } else {
                activity.showError();
            }
        } else {
            // Once a pictext is on screen, errors only produce a toast.
            com.tencent.component.utils.DisplayUtils.showToast(errMsg);
        }
    }
}
