// Stand-in for the download proxy's PlayManagerServiceListener (no member is called).
package com.tencent.httpproxy.apiinner;

public interface PlayManagerServiceListener {
}
