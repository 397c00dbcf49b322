/*
 * Groups the SDK callback interfaces; each extends NetworkInfo2, so every implementation reports a
 * type, port, host and flags, and BytesProvider also supplies a payload as a byte array.
 */
package com.tencent.wns.client.inte;

/**
 * SDK Callbacks
 */
public final class Callbacks {
    /**
     * 数据的提供者
     */
    public interface BytesProvider extends NetworkInfo2 {
        /**
         * 获取数据
         */
        public byte[] getPayload();
    }

    /**
     * 请求发送回调
     */
    public interface SendCallback extends NetworkInfo2 {
    }

    /**
     * 结果返回回调
     */
    public interface ResultCallback extends NetworkInfo2 {

    }

    /**
     * 接收回调
     */
    public interface RecvCallback extends NetworkInfo2 {
    }

    /**
     * 基本通信信息
     */
    public interface NetworkInfo2 {
        int getType();

        int getPort();

        String getHost();

        int getFlags();
    }
}
