/*
 * Forwards request results to a ProtocolTask. Success passes the whole response to notifyResult;
 * failure passes its code and message to notifyError.
 */
package com.tencent.gamebible.core.network.request;

class TaskListener implements RequestListener {

    final ProtocolTask task;
    TaskListener(ProtocolTask task){
        this.task = task;
    }

    @Override
    public void onSuccess(int cmd, Request request, ProtocolResponse response) {
        task.notifyResult(response);
    }

    @Override
    public void onFailure(int cmd, Request request, ProtocolResponse response) {
        task.notifyError(response.getCode(), response.getMessage());
    }
}
