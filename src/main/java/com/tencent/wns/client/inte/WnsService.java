package com.tencent.wns.client.inte;

import android.app.Application;

import com.tencent.wns.client.inte.callback.BindCallback;
import com.tencent.wns.client.inte.callback.TransferCallback;
import com.tencent.wns.client.inte.callback.UnbindCallback;

/**
 * Entry point for the WNS client; the instance comes from WnsServiceLocator.getService().
 */
public interface WnsService {
    /**
     * 初始化 WNS SDK
     */
    void init(Application application, WnsConfig config);

    /**
     * 通知 WNS 应用的前后台状态
     * @param fg true:应用在前台；false:应用在后台
     */
    void setForeground(boolean fg);

    /**
     * 向WNS发送一个请求
     *
     * @param cmd 请求命令CMD
     * @param intent 请求意图Intent
     * @param reqData 请求数据
     * @param sendCallback 请求回调
     * @return 此次请求对应的flowid
     */
    int send(String cmd, int intent, byte[] reqData, TransferCallback sendCallback);

    /**
     * 注册一个接收回调
     *
     * @param cmd 命令CMD
     * @param recvCallback 接收回调
     */
    void registerCallback(String cmd, BindCallback recvCallback);

    /**
     * 注册一个结果回调
     */
    void registerListener(String key, UnbindCallback errorReceiver);

    /**
     * 获得当前的服务器时间
     */
    long getServerTime();

    /**
     * The wid the server gave this client (0 before the secure channel is up)
     */
    long getWid();

    /**
     * WNS sdk 内部的日志输出
     */
    public interface WnsLogger {
        /**
         * Called for the SDK's own log lines, with content first and tag second.
         */
        void logMessage(String content, String tag);

        void logEvent(int reportId, String appName, String eventName, Throwable throwable);
    }

    /**
     * wns 的连接状态
     */
    public enum WnsSDKStatus {
        /**
         * Each constant's toString() returns the string given here, which equals the constant
         * name.
         */
        Disconnected("Disconnected"),
        NeedAuthWifi("NeedAuthWifi"),
        Connecting("Connecting"),
        Connected("Connected");

        private String name;

        private WnsSDKStatus(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Only one constant is defined; toString() prints its number, e.g. "type:0".
     */
    public enum PushTokenType {
        Xiaomi(0),;
        int type;

        private PushTokenType(int type) {
            this.type = type;
        }

        public String toString() {
            return "type:" + type;
        }
    }
}
