/*
 * Request callback that stores the classification list returned by command 1213 on the owning
 * CombineChannelListActivity. That activity's click handler later passes the list to the category
 * screen.
 */
package com.tencent.gamebible.channel.recommond;

import com.tencent.gamebible.channel.classify.data.ClassifyInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.data.GameDetailData;

import java.util.ArrayList;

class CombineChannelCallback extends ActivityRequestCallback<GameDetailData> {
    final CombineChannelListActivity activity;

    CombineChannelCallback(CombineChannelListActivity activity, Finishable ba) {
        super(ba);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int command, RequestType type, GameDetailData data, Object[] args) {
        handleGameDetail(command, type, data, args);
    }

    @SuppressWarnings("unchecked")
    protected void handleGameDetail(int command, RequestType type, GameDetailData data, Object... args) {
        // Results that arrive after the activity has begun finishing are dropped.
        if (activity.isFinishing()) {
            return;
        }

        switch (command) {
            case 1213:
                // 储存分类列表
                if (args != null && args.length > 0) {
                    // Unchecked cast: the first extra argument is taken as the list. With no
                    // arguments, the previous value, initially null, stays in place.
                    activity.classifyList = (ArrayList<ClassifyInfo>) args[0];
                }

                break;
            default:
                break;
        }

    }
}
