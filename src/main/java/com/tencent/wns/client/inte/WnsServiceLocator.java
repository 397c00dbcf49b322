/*
 * Static access point holding one singleton holder per interface; getService returns the
 * WnsService built by its WnsServiceFactory holder.
 */
package com.tencent.wns.client.inte;

public class WnsServiceLocator {

    private static final com.tencent.base.util.Singleton<WnsService> serviceHolder = new WnsServiceFactory();

    private static final com.tencent.base.util.Singleton<WnsClient> clientHolder = new WnsClientFactory();

    public static WnsService getService() {
        return serviceHolder.get();
    }
}
