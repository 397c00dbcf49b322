// Stand-in for the download proxy's TimecostReport (no member is called).
package com.tencent.httpproxy.apiinner;

public interface TimecostReport {
}
