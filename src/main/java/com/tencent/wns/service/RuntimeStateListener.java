/*
 * Translates runtime-state changes into foreground and background notifications for the service,
 * reading the service's current biz servant on each change.
 */
package com.tencent.wns.service;

import com.tencent.wns.service.biz.AbstractBizServant;
import com.tencent.wns.session.SessionManager;

import unnamed.LogDispatcher;

class RuntimeStateListener implements WnsGlobal.RuntimeStateListener {

    final WnsService2 service;

    RuntimeStateListener(WnsService2 service) {
        this.service = service;
    }

    @Override
    public void onRuntimeStateChanged(WnsGlobal.RuntimeState oldState, WnsGlobal.RuntimeState state) {
        AbstractBizServant biz = service.bizServant;

        // Acts only on a real transition, so repeated Foreground reports do nothing. Without a
        // servant, becoming foreground sends a SessionManager ping with the service's ping
        // callback instead.
        if (state == WnsGlobal.RuntimeState.Foreground &&
                oldState != WnsGlobal.RuntimeState.Foreground) {

            if (biz == null) {
                LogDispatcher.debug("WnsBinder", "send ping when changing to foreground");
                SessionManager.getInstance().sendPing(service.pingCallback);
            } else {
                biz.notifyForeground();
            }

        } else if (state == WnsGlobal.RuntimeState.Background &&
                oldState != WnsGlobal.RuntimeState.Background) {
            if (biz != null) {
                biz.notifyBackground();
            }
        }
    }

}
