/*
 * Receives the outcome of an outlink URL parse. args[0] carries the URL that was parsed; it is
 * compared with the controller's current outlink before the title is touched. Both outcomes send a
 * url_resolve report naming that URL. The error path also shows a toast and passes the error on to
 * the base callback.
 */
package com.tencent.gamebible.publish.controller;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.publish.business.ParseOutlinkTask;

import unnamed.AccessReportManager;
import unnamed.Logger2;
import unnamed.NamedItem;

class ParseUrlCallback extends ActivityRequestCallback {
    final PublishChannelOutlinkController controller;

    ParseUrlCallback(PublishChannelOutlinkController outlinkController, Finishable finishable) {
        super(finishable);
        controller = outlinkController;
    }

    @Override
    protected void handleError(int seqNo, RequestType requesttype, int errorCode, String errorMsg, Object... args) {
        // args[0] must be the URL string that was sent with the request.
        String s1 = (String)args[0];
        Logger2.debug(new Object[] {
            "parseURL Fail, url:", s1, " error:", errorMsg, Integer.valueOf(errorCode)
        });
        // Toast carrying the error code.
        DisplayUtils.showToast("\u89E3\u6790URL\u5931\u8D25\uFF0CerrorCode:" + errorCode);
        // The title is cleared only if the URL is still the current outlink, so a late failure for
        // an older URL does not wipe the title of a newer one.
        if(s1.equals(controller.publishParams.getOutlink()))
            controller.setTitleText(null);
        // The cast requires the hosting activity to implement NamedItem. Both paths report the
        // URL with resolve_sucess set to YES or NO.
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) controller.getActivity(), "url_resolve", AccessReportManager.PropertiesBuilder.create().addString("URL", s1).addString("resolve_sucess", "NO").build());
        // Base error handling runs last, after the toast, the title update and the report.
        super.handleError(seqNo, requesttype, errorCode, errorMsg, args);
    }

    @Override
    protected void handleResult(int seqNo, RequestType requesttype, Object result, Object[] args) {
        // The result is cast to OutlinkArticleInfo; any other result type throws here.
        onParseSuccess(seqNo, requesttype, (ParseOutlinkTask.OutlinkArticleInfo)result, args);
    }

    protected void onParseSuccess(int seqNo, RequestType requesttype, ParseOutlinkTask.OutlinkArticleInfo outlinkarticleinfo, Object... args) {
        String s = (String)args[0];
        Logger2.debug(new Object[] {
            "parseURL Success, url:", s, "title:", outlinkarticleinfo.title
        });
        // A late response is ignored for the title. For example, if the user types URL a and then
        // b, and a's result arrives while the outlink is b, the title stays unchanged, yet the
        // report for a is still sent.
        if(s.equals(controller.publishParams.getOutlink()))
            controller.setTitleText(outlinkarticleinfo.title);
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) controller.getActivity(), "url_resolve", AccessReportManager.PropertiesBuilder.create().addString("URL", s).addString("resolve_sucess", "YES").build());
    }

}
