/*
 * Receives the reply to the category request and always dismisses the loading view first. A reply
 * with extras shows the tab strip and turns each classify info into a GameCategory. The list is
 * sorted by id, stored on the activity, and then setupTabs builds the pager. A reply without
 * extras, or an error, closes the activity.
 */
package com.tencent.gamebible.game.category;

import android.view.View;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.GameCategory;
import com.tencent.gamebible.jce.GameBible.TGameClassifyInfo;
import com.tencent.gamebible.jce.GameBible.TGetGameClassifyInfoRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CategoryListCallback extends ActivityRequestCallback {
    final GameCategoryActivity activity;

    CategoryListCallback(GameCategoryActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seq, RequestType type, Object data, Object... extras) {
        activity.dismissLoading();
        if (extras != null && extras.length > 0) {
            activity.slidingTabLayout.setVisibility(View.VISIBLE);
            // The server reply object is carried in the first extra, not in data.
            TGetGameClassifyInfoRsp resp = (TGetGameClassifyInfoRsp) extras[0];
            if (resp != null) {
                List<GameCategory> list = new ArrayList<GameCategory>();
                for (TGameClassifyInfo info : resp.classifyInfoList) {
                    list.add(new GameCategory(info));
                }
                if (!list.isEmpty()) {
                    // This id order is not final: setupTabs then moves the type 1 category to the
                    // front and may put the follow tab ahead of it.
                    Collections.sort(list, new CategoryComparator(this));
                }
                activity.categories = list;
                activity.setupTabs();
            }
        } else {
            activity.finish();
        }
    }

    @Override
    protected void handleError(int seq, RequestType type, int result, String msg, Object... extras) {
        activity.dismissLoading();
        activity.finish();
    }
}
