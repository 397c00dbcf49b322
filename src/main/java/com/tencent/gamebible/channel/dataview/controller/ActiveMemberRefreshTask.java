/*
 * Runnable that requests active members for the controller's channel, with the fixed arguments 0
 * and 5, and sends the reply to the controller's shared callback.
 */
package com.tencent.gamebible.channel.dataview.controller;

class ActiveMemberRefreshTask implements Runnable {

    final ActiveMemberInfoCtrl ctrl;

    ActiveMemberRefreshTask(ActiveMemberInfoCtrl ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    public void run() {
        ctrl.dataView.requestActiveMembers(ctrl.channelId, 0, 5, ctrl.callback);
    }
}
