package com.tencent.wns.ipcclient;

import com.tencent.wns.client.inte.WnsClient;

/**
 * The client that reaches the WNS service through WnsServiceHost.
 */
public class IpcWnsClient extends WnsClientImpl implements WnsClient {
}
