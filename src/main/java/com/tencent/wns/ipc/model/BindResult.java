/*
 * Outcome of a bind or unbind, carrying only WnsResult's codes and message.
 */
package com.tencent.wns.ipc.model;

import com.tencent.wns.ipc.data.WnsResult;

public class BindResult extends WnsResult {
}
