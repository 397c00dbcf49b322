/*
 * Result handler for the report request: success shows a fixed success toast and failure shows the
 * server's error message. Neither path changes any screen state.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ReportCallback extends ActivityRequestCallback {
  final ReportReasonListener listener;

  ReportCallback(ReportReasonListener listener, Finishable finishable) {
    super(finishable);
    this.listener = listener;
  }

  @Override
  protected void handleResult(int requestType, RequestType actionType, Object data,
      Object... extras) {
    DisplayUtils.showToast("举报成功");
  }

  @Override
  protected void handleError(int requestType, RequestType actionType, int errCode, String errMsg,
      Object... extras) {
    // errMsg is the response message that the model forwards on failure.
    DisplayUtils.showToast(errMsg);
  }
}
