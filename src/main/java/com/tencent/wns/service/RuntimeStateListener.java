package com.tencent.wns.service;

import com.tencent.wns.service.biz.AbstractBizServant;
import com.tencent.wns.session.SessionManager;

import unnamed.LogDispatcher;

class RuntimeStateListener implements WnsGlobal.RuntimeStateObserver {

    final WnsService2 service;

    RuntimeStateListener(WnsService2 service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(WnsGlobal.RuntimeState oldState, WnsGlobal.RuntimeState state) {
        AbstractBizServant biz = service.bizServant;

        if (state == WnsGlobal.RuntimeState.Foreground &&
                oldState != WnsGlobal.RuntimeState.Foreground) {

            if (biz == null) {
                LogDispatcher.debug("WnsBinder", "send ping when changing to foreground");
                SessionManager.getInstance().sendPing(service.pingCallback);
            } else {
                biz.onEnterForeground();
            }

        } else if (state == WnsGlobal.RuntimeState.Background &&
                oldState != WnsGlobal.RuntimeState.Background) {
            if (biz != null) {
                biz.onEnterBackground();
            }
        }
    }

}
