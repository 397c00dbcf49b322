/*
 * Result handler for the delete request started from the delete confirm dialog: success shows a
 * toast and broadcasts a question-deleted event, and failure shows the server's error message.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class DeleteCallback extends ActivityRequestCallback {
  final DeleteConfirmListener listener;
  DeleteCallback(DeleteConfirmListener listener, Finishable finishable) {
    super(finishable);
    this.listener = listener;
  }

  @Override
  protected void handleResult(int requestType, RequestType actionType, Object data,
      Object... extras) {
    DisplayUtils.showToast("删除成功");
    // Other screens learn of the deletion only through this event, which is posted with the value
    // 1.
    EventCenter.getInstance().post("event_source_question_delete", 1);
  }

  @Override
  protected void handleError(int requestType, RequestType actionType, int errCode, String errMsg,
      Object... extras) {
    DisplayUtils.showToast(errMsg);
  }
}
