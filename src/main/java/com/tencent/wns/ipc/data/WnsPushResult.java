package com.tencent.wns.ipc.data;

/**
 * The outcome of a push registration.
 */
public class WnsPushResult extends WnsResult {
}
