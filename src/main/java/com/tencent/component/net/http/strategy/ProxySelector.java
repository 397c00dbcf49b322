/*
 * Interface for picking a proxy strategy for each attempt and for deciding, from a task's state
 * and attempt number, whether to use a proxy.
 */
package com.tencent.component.net.http.strategy;

import android.content.Context;

import unnamed.HttpRequest2;

/**
 * 代理ip策略选择器
 */
public interface ProxySelector {
    public ProxyStrategy select (Context context, int attemptCount);

    public boolean shouldUseProxy (HttpRequest2.TaskState state, int attempt);
}
