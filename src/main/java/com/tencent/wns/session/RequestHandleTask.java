/*
 * Sends one request on the manager's active session, or holds it in pendingRequests until a
 * session is established.
 */
package com.tencent.wns.session;

import com.tencent.wns.data.protocol.Request;

import unnamed.LogDispatcher;

class RequestHandleTask implements Runnable {

    final SessionManager session;
    final Request request;

    RequestHandleTask(SessionManager manager, Request request) {
        session = manager;
        this.request = request;
    }

    @Override
    public void run() {
        // The target is fetched before prepareSessions is called, and that call runs whether or
        // not the target turns out to be usable.
        SessionAttempt target = session.getActiveSession();
        session.prepareSessions();
        if (target == null || !target.isEstablished()) {
            LogDispatcher.info("SessionManager", String.format("[S:%d] ", request.getSeqNo())
                    + String.format("[C:%s] ", request.getCommandName())
                    + "handleRequest: session not ready, cache request; uin = "
                    + request.getUniqueId());
            // While no session is established, requests with the command wnscloud.ping are dropped
            // instead of being queued in pendingRequests.
            if(!"wnscloud.ping".equals(request.getCommandName())) {
                session.pendingRequests.add(request);
            }
        } else {
            LogDispatcher.info("SessionManager", String.format("[S:%d] ", request.getSeqNo())
                    + String.format("[C:%s] ", request.getCommandName())
                    + "handleRequest: session is ready, uin = " + request.getUniqueId());
            //session已经建立了连接，给业务的第一包加速。
            if(session.handleCount<5){
                // handleCount caps this at the first five requests sent on an established session;
                // each has its timeout halved with integer division, so 20001 becomes 10000.
                session.handleCount++;
                request.setTimeout(request.getTimeout()/2);
            }
            target.handleRequest(this.request);
        }
    }
}
