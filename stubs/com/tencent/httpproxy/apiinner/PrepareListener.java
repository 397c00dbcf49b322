// Stand-in for the download proxy's PrepareListener (no member is called).
package com.tencent.httpproxy.apiinner;

public interface PrepareListener {
}
