/*
 * Builds its value once, by calling the subclass's create with the Context given to the
 * constructor; getValue then returns that same instance.
 */
package com.tencent.gamebible.message.modules;

import android.content.Context;

/**
 * @Description: View的持有者
 */
public abstract class LazyHolder<E, T> {
    protected T value;

    public LazyHolder(Context context) {
        value = create(context);
    }

    public T getValue() {
        return value;
    }

    /**
     * 创建视图，平台相关，需要实现
     */
    public abstract T create(Context context);
}
