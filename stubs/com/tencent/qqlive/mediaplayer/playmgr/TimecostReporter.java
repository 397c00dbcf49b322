// Stand-in for the TVK video SDK's TimecostReporter: the time report of one play request.
package com.tencent.qqlive.mediaplayer.playmgr;

import com.tencent.httpproxy.apiinner.TimecostReport;

class TimecostReporter implements TimecostReport {
    final PlayInfo playInfo;

    TimecostReporter(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }
}
