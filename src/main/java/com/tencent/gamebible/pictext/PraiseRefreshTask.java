/*
 * Shows the host activity's loading indicator, then asks the controller's praise request for
 * praisers using a callback the controller builds for that activity.
 */
package com.tencent.gamebible.pictext;

class PraiseRefreshTask implements Runnable {
    final PraiseUserListAdapterViewController controller;

    PraiseRefreshTask(PraiseUserListAdapterViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.getHostActivity().showLoading();
        controller.praiseRequest.requestPraisers(controller.createCallback(controller.getHostActivity()));
    }
}
