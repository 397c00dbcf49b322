/*
 * The three proxy modes a chooser can return: default, forced proxy, or no proxy.
 */
package com.tencent.component.net.http.strategy;

public enum ProxyStrategy {
    DEFAULT,        // 缺省策略
    FORCE_PROXY,    // 强制使用代理IP
    NO_PROXY        // 不使用代理IP
}
