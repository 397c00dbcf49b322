/*
 * Singleton holder whose create() builds the shared WnsClient as a new IpcWnsClient.
 */
package com.tencent.wns.client.inte;

import com.tencent.wns.ipcclient.IpcWnsClient;

final class WnsClientFactory extends com.tencent.base.util.Singleton<WnsClient> {
    @Override
    protected WnsClient create() {
        return createClient();
    }

    protected WnsClient createClient() {
        return new IpcWnsClient();
    }
}
