package com.tencent.gamebible.core.base;

/**
 * it supports isFinishing().
 */
public interface Finishable {

    /**
     * is finishing.
     *
     * @return true -- is finishing.
     */
    boolean isFinishing();
}
