/*
 * Subclasses supply create() and get() builds it under double-checked locking; a null result is
 * not kept, so create() runs again.
 */
package com.tencent.base.util;

/**
 * Lazily created single instance of T.
 */
public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
