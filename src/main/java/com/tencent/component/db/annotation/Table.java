package com.tencent.component.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类级别描述，用于描述对应的表的属性，目前包括名称和版本
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    /**
     * 自定义的表名，不定义（保持空值）将使用“类全名”变量作为表名
     *
     * @return String
     * @see #version
     */
    String name() default "";

    /**
     * 表的版本号，类上没有该注解时按1处理
     *
     * @return int
     * @see #name()
     */
    int version();

    /**
     * 是否为临时表
     *
     * @return boolean
     */
    boolean temporary() default false;

    /**
     * 操作模式
     *
     * @return int
     */
    int mode() default 1;
}
