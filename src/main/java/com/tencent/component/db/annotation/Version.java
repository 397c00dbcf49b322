package com.tencent.component.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主要给内嵌类使用的版本注解<br>
 * <b>内嵌类没有@Table时会根据此注解进行版本检测</b>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Version {
    /**
     * 版本号
     *
     * @return int
     */
    int version();
}
