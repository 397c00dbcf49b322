/*
 * Applies the module type list to ChannelCategoryModuleController. With two or more entries, it
 * fills the adapter, attaches it to the layout and shows both the layout and emptyView. With a
 * null list or fewer than two entries, it hides both. Errors only show a toast and leave the views
 * as they were.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

import unnamed.RecordInfo;

class ModuleListCallback extends ActivityRequestCallback {

    final ChannelCategoryModuleController module;

    ModuleListCallback(ChannelCategoryModuleController module, Finishable finisher) {
        super(finisher);
        this.module = module;
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, Object data, Object[] customArgs) {
        showModules(cmd, requestType, (List<RecordInfo>) data, customArgs);
    }

    protected void showModules(int cmd, RequestType type, List<RecordInfo> list, Object... atgs) {
        // A list holding just one entry hides the strip exactly as a null list does.
        if (list == null || list.size() <= 1) {
            module.layout.setVisibility(View.GONE);
            module.emptyView.setVisibility(View.GONE);
        } else {
            module.adapter.setItems(list);
            // The same adapter instance is attached again each time a result arrives.
            module.layout.setAdapter(module.adapter);
            module.layout.setVisibility(View.VISIBLE);
            module.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int code, String errMsg, Object[] customArgs) {
        DisplayUtils.showToast(errMsg);
    }
}
