package com.tencent.wns.client.inte;

/**
 * The WNS client as WnsServiceLocator keeps it.
 */
public interface WnsClient {
}
