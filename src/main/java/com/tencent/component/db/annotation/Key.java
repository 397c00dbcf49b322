package com.tencent.component.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * DB的主键标识，排序和重名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Key {
    /**
     * 自定义键值，同Column.name
     *
     * @return 自定义的键名
     * @see Column#name()
     */
    String name() default "";

    /**
     * 键顺序
     *
     * @return 自定义的键名的顺序
     */
    int order() default 1;
}
