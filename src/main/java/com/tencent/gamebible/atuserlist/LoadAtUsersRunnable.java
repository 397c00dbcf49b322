/*
 * Shows the host's loading state and requests the first page of the default user list with a fresh
 * callback. The controller posts it when an intent arrives.
 */
package com.tencent.gamebible.atuserlist;

class LoadAtUsersRunnable implements Runnable {

    final SelectAtUserViewController controller;


    LoadAtUsersRunnable(SelectAtUserViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.getHostActivity().showLoading();
        this.controller.userRequest.requestFirstPage(this.controller.createCallback(this.controller.getHostActivity()));
    }
}
