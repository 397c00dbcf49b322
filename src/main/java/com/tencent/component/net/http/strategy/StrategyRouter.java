/*
 * Chooses a proxy strategy for each attempt of a request by delegating to one of two choosers
 * fixed at construction. Attempt 0 starts from the strategy ProxyStrategyManager currently holds.
 * Later attempts ask the chooser to advance, either staying on DEFAULT or cycling through all
 * three strategies. The choosers keep their last choice in fields, so one router's state is shared
 * by every request that uses it.
 */
package com.tencent.component.net.http.strategy;

import android.content.Context;

import com.tencent.component.utils.NetworkUtil;

import unnamed.HttpRequest2;

public class StrategyRouter implements ProxySelector {
    private ProxyChooser delegate;

    /**
     * The network type is read once here; a later switch between Wi-Fi and mobile does not change
     * the chooser.
     */
    public StrategyRouter(Context context) {
        if (NetworkUtil.isWifiConnected(context))
            delegate = new DirectChooser();
        else
            delegate = new CyclingChooser();
    }

    @Override
    public ProxyStrategy select(Context context, int attemptCount) {
        return this.delegate.select(context, attemptCount);
    }

    @Override
    public boolean shouldUseProxy(HttpRequest2.TaskState state, int attempt) {
        return this.delegate.shouldUseProxy(state, attempt);
    }

    public interface ProxyChooser {
        public ProxyStrategy select (Context context, int attemptCount);

        public boolean shouldUseProxy (HttpRequest2.TaskState state, int attempt);
    }

    /**
     * 直接连接
     */
    public static class DirectChooser extends BaseChooser {
        protected void advance(Context context) {
            this.currentStrategy = ProxyStrategy.DEFAULT;
        }

        @Override
        public boolean shouldUseProxy(HttpRequest2.TaskState state, int attempt) {
            // True only for attempt 0 or below; the task state is not consulted.
            return attempt < 1;
        }
    }

    /**
     * 网络探测
     */
    public static class CyclingChooser extends BaseChooser {
        /**
         * Cycles DEFAULT, then FORCE_PROXY, then NO_PROXY, then back to DEFAULT. Example: if the
         * manager holds NO_PROXY, attempt 0 returns NO_PROXY, attempt 1 returns DEFAULT and
         * attempt 2 returns FORCE_PROXY.
         */
        @Override
        protected void advance(Context context) {
            // Fetches first when advance runs before any attempt 0. The manager only ever returns
            // enum constants, so the switch always has a value.
            if(this.lastStrategy == null)
                fetchStrategy(context);

            switch (this.lastStrategy) {
                case DEFAULT:
                    this.currentStrategy = ProxyStrategy.FORCE_PROXY;
                    break;
                case FORCE_PROXY:
                    this.currentStrategy = ProxyStrategy.NO_PROXY;
                    break;
                case NO_PROXY:
                default:
                    this.currentStrategy = ProxyStrategy.DEFAULT;
                    break;
            }
            this.lastStrategy = this.currentStrategy;
        }

        @Override
        public boolean shouldUseProxy(HttpRequest2.TaskState state, int attempt) {
            // True for attempts 0, 1 and 2; the task state is ignored.
            return attempt < 3;
        }
    }

    public static abstract class BaseChooser implements ProxyChooser {
        protected ProxyStrategy lastStrategy;
        protected ProxyStrategy currentStrategy;

        protected abstract void advance(Context context);

        @Override
        public ProxyStrategy select(Context context, int attemptCount) {
            // A first attempt resets both fields to the manager's current strategy, discarding any
            // cycle position left by an earlier request.
            if (attemptCount == 0) {
                fetchStrategy(context);
                this.currentStrategy = this.lastStrategy;
            } else {
                advance(context);
            }

            return this.currentStrategy;
        }

        protected void fetchStrategy(Context context) {
            this.lastStrategy = ProxyStrategyManager.getInstance().getProxyStrategy(context);
        }
    }
}
