/*
 * Shows related talent users in TagFlowListActivity's header once the list arrives. A non-empty
 * list enlarges the header container and reveals the related-master view, fading it in when the
 * sticky layout is at the top. It then fills the view with fixed tips text, the activity's tag id
 * and the users.
 */
package com.tencent.gamebible.tag;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameProto.TalentUserInfo;

import java.util.List;

class TalentListCallback extends ActivityRequestCallback {

    final TagFlowListActivity activity;

    TalentListCallback(TagFlowListActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int result, RequestType requestType, Object data, Object[] extra) {
        // An unchecked cast of the reply to a list of TalentUserInfo.
        showTalentUsers(result, requestType, (List<TalentUserInfo>) data, extra);
    }

    protected void showTalentUsers(int result, RequestType requestType,
                                   List<TalentUserInfo> masters, Object... extra) {
        // A null or empty list returns before any change, so the header keeps its current size and
        // visibility.
        if (masters == null || masters.size() == 0) {
            return;
        }
        // 132dp is converted to pixels for the current display density.
        activity.header.container.getLayoutParams().height = DisplayUtils.dpToPx(132.0f);
        // Only a GONE view is revealed and faded; a view that is already visible just has its
        // contents refreshed.
        if (activity.header.relatedMasterView.getVisibility() == View.GONE) {
            activity.header.relatedMasterView.setVisibility(View.VISIBLE);
            // The alpha animation runs only when the sticky layout is at the top; otherwise the
            // view is made visible at its current alpha.
            if (activity.stickyLayout.isAtTop()) {
                activity.header.relatedMasterView.animate().alpha(1.0f).
                        setDuration(300).start();
            }
        }
        activity.header.relatedMasterView.setTips("达人榜");
        activity.header.relatedMasterView.setRelatedId(activity.tagId);
        activity.header.relatedMasterView.setTalentInfos(masters);
    }

}
