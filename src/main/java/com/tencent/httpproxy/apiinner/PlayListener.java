/*
 * Callback that receives state changes with an error code, and typed info strings.
 */
package com.tencent.httpproxy.apiinner;

public interface PlayListener {

    void onStateChanged(int api, int errcode);

    void onInfo(int type, String data);
}
