/*
 * Keeps one process-wide proxy strategy. On mobile networks it is learned from reported outcomes;
 * on other networks it is fixed at DEFAULT. Both setProxyStrategy and getProxyStrategy ask
 * NetworkUtil which network is active on every call and route to the matching delegate, so a value
 * recorded on mobile is not seen while on another network. The statistics delegate is the only
 * mutable state, reached through the lazily created singleton.
 */
package com.tencent.component.net.http.strategy;

import android.content.Context;

import com.tencent.component.utils.NetworkUtil;

import java.util.HashMap;

/**
 * 代理IP策略管理器
 */
public class ProxyStrategyManager {
    /**
     * Used off mobile networks: it ignores every report and always answers DEFAULT.
     */
    private StrategyDelegate fallbackStrategy;
    private StrategyDelegate adaptiveStrategy;

    private ProxyStrategyManager() {
        fallbackStrategy = new NoopStrategy();
        adaptiveStrategy = new StatisticsStrategy();
    }

    /**
     * 设置网络策略
     */
    public void setProxyStrategy(Context context, ProxyStrategy s) {
        if (NetworkUtil.isMobileNetwork(context))
            adaptiveStrategy.apply(context, s);
        else
            fallbackStrategy.apply(context, s);
    }

    /**
     * 返回当前网络策略
     */
    public ProxyStrategy getProxyStrategy(Context context) {
        return (NetworkUtil.isMobileNetwork(context)) ?
                adaptiveStrategy.getCurrentStrategy() :
                fallbackStrategy.getCurrentStrategy();
    }

    /**
     * Holder idiom: the instance is built on the first call, and JVM class initialisation makes
     * that creation happen once.
     */
    public static ProxyStrategyManager getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        static final ProxyStrategyManager instance = new ProxyStrategyManager();
    }

    interface StrategyDelegate {
        void apply(Context context, ProxyStrategy s);

        ProxyStrategy getCurrentStrategy();
    }

    static class NoopStrategy implements StrategyDelegate {

        @Override
        public void apply(Context context, ProxyStrategy s) {
        }

        @Override
        public ProxyStrategy getCurrentStrategy() {
            return ProxyStrategy.DEFAULT;
        }
    }

    /**
     * Tallies every reported strategy and makes current the one whose share of all reports exceeds
     * 0.34. Counts are never reset, so older reports keep their weight.
     */
    static class StatisticsStrategy implements StrategyDelegate {
        private HashMap<ProxyStrategy, Integer> counts;
        private int total;
        private volatile ProxyStrategy current;

        StatisticsStrategy() {
            counts = new HashMap<ProxyStrategy, Integer>();
            current = ProxyStrategy.DEFAULT;
        }

        @Override
        public void apply(Context context, ProxyStrategy s) {
            // Locks the NoopStrategy class object, so counting and re-choosing form one step
            // across all instances. Readers of current do not take this lock.
            synchronized (NoopStrategy.class) {
                total++;

                Integer count = counts.get(s);
                if(count == null)
                    counts.put(s, 1);
                else
                    counts.put(s, count + 1);

                updateCurrent();
            }
        }

        @Override
        public ProxyStrategy getCurrentStrategy() {
            return current;
        }

        // 策略计数占比超过0.34
        private boolean isDominant(ProxyStrategy candidate) {
            Integer count = counts.get(candidate);
            return total > 0 && count != null && (float) count / total > 0.34f;
        }

        /**
         * Checks DEFAULT, then NO_PROXY, then FORCE_PROXY, and keeps current unchanged when none
         * is above 0.34. Example: counts of 1,1,1 give 0.333 each, so current stays as before;
         * DEFAULT 1 and FORCE_PROXY 2 give 0.333 and 0.667, so current becomes FORCE_PROXY.
         */
        private void updateCurrent() {
            if (isDominant(ProxyStrategy.DEFAULT))
                current = ProxyStrategy.DEFAULT;
            else if (isDominant(ProxyStrategy.NO_PROXY))
                current = ProxyStrategy.NO_PROXY;
            else if (isDominant(ProxyStrategy.FORCE_PROXY))
                current = ProxyStrategy.FORCE_PROXY;
        }
    }
}
