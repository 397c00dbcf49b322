/*
 * Receives the answer to the report request (message 5259) and drives the controller. On success,
 * a refresh first empties the item list. The response is then bound, which fills the header and
 * appends rows. Finally the list's loading state is closed, with a call chosen by request type.
 * Errors are logged and close the loading state with the error message. Other message ids are
 * ignored.
 */
package com.tencent.gamebible.channel.pk.report;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetMyPindaoPKReportRsp;

import unnamed.ConditionalLog;

class PkReportRequestCallback extends ActivityRequestCallback {
  final RkReportListController controller;

  PkReportRequestCallback(RkReportListController controller, Finishable host) {
    super(host);
    this.controller = controller;
  }

  @Override
  protected void handleResult(int msgId, RequestType reqType, Object data, Object... args) {
    switch (msgId) {
      case 5259:
        // Must run before bindReport, because bindReport appends to the shared list; without it a
        // refresh would duplicate every row.
        if (reqType == RequestType.Refresh) {
          controller.clearItems();
        }
        TGetMyPindaoPKReportRsp rsp = (TGetMyPindaoPKReportRsp) data;
        controller.bindReport(rsp);
        // LoadMore closes with finishRefresh and Refresh with refreshWithState. Any other request
        // type still binds data but leaves the loading state alone.
        if (reqType == RequestType.LoadMore) {
          controller.finishRefresh(true, false, "");
        } else if (reqType == RequestType.Refresh) {
          controller.refreshWithState(true, false, "");
        }
        break;
    }
  }

  @Override
  protected void handleError(int msgId, RequestType reqType, final int errorCode, final String errorMsg, Object... args) {
    ConditionalLog.debug(RkReportListController.LOG_TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", msgId, errorCode, errorMsg));
    switch (msgId) {
      case 5259:
        // No rows are touched on error, so whatever was shown before, cached or earlier data,
        // stays.
        if (reqType == RequestType.LoadMore) {
          controller.finishRefresh(false, false, errorMsg);
        } else if (reqType == RequestType.Refresh) {
          controller.refreshWithState(false, false, errorMsg);
        }
        break;
    }
  }
}
