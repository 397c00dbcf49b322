/*
 * Appends ".qq" to the string stored under key 10 of a report event when WnsGlobal.needsQqSuffix
 * accepts it. The same event object is returned either way.
 */
package com.tencent.wns.service;

import unnamed.ReportEvent;
import unnamed.ReportManager;

final class QqSuffixInterceptor implements ReportManager.Interceptor {

    @Override
    public ReportEvent intercept(ReportEvent event) {
        String guid = event.getString(10);

        if (WnsGlobal.needsQqSuffix(guid)) {
            event.put(10, guid + ".qq");
        }

        return event;
    }

}
