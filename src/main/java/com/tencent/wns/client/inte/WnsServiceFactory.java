/*
 * Singleton holder whose create() builds the shared WnsService as a new WnsClientImpl.
 */
package com.tencent.wns.client.inte;

import com.tencent.wns.ipcclient.WnsClientImpl;

final class WnsServiceFactory extends com.tencent.base.util.Singleton<WnsService> {
    @Override
    protected WnsService create() {
        return createService();
    }

    protected WnsService createService() {
        return new WnsClientImpl();
    }
}
