/*
 * Decides where to navigate once the main info for a requested tag arrives. With a reply it routes
 * through TagFlowListActivity.routeToTag. With a null reply, or on error, it opens the plain tag
 * flow list using the requested id and text, with empty strings for the last two arguments. When
 * the context is a CommonControlActivity, the result is ignored if that activity is finishing or
 * its loading indicator is gone; otherwise the indicator is dismissed first.
 */
package com.tencent.gamebible.tag;

import android.content.Context;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetMainTagInfoRsp;

final class MainTagInfoRequestCallback extends ActivityRequestCallback {

    /**
     * May be any Context; the finishing and loading checks apply only when it is a
     * CommonControlActivity.
     */
    final Context context;

    final int requestId;

    final String requestText;

    MainTagInfoRequestCallback(Finishable activity,
                               Context context, int requestId, String requestText) {
        super(activity);
        this.context = context;
        this.requestId = requestId;
        this.requestText = requestText;
    }

    @Override
    protected void handleResult(int result, RequestType type, Object data, Object[] extra) {
        onTagInfoLoaded(result, type, (TGetMainTagInfoRsp) data, extra);
    }

    protected void onTagInfoLoaded(int result, RequestType type, TGetMainTagInfoRsp rsp, Object... extra) {
        if (context instanceof CommonControlActivity) {
            if (((CommonControlActivity) context).isFinishing()) {
                return;
            }
            // Navigation only happens while the loading indicator is still showing; if it is
            // hidden, the result is dropped.
            if (!((CommonControlActivity) context).isLoadingShowing()) {
                return;
            }
            ((CommonControlActivity) context).dismissLoading();
        }
        if (rsp != null) {
            TagFlowListActivity.routeToTag(context, requestId, rsp);
        } else {
            // requestId fills both id arguments of openTagFlowList.
            TagFlowListActivity.openTagFlowList(
                    context, requestId, requestId, requestText, "", "");
        }
    }

    @Override
    protected void handleError(int result, RequestType type, int errorCode, String message, Object[] extra) {
        if (context instanceof CommonControlActivity) {
            if (((CommonControlActivity) context).isFinishing()) {
                return;
            }
            if (!((CommonControlActivity) context).isLoadingShowing()) {
                return;
            }
            ((CommonControlActivity) context).dismissLoading();
            ((CommonControlActivity) context).dismissLoading();
        }
        TagFlowListActivity.openTagFlowList(
                context, requestId, requestId, requestText, "", "");
    }

}
