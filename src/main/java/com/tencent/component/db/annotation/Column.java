/*
 * Runtime-retained field annotation that renames a persisted field's column and declares whether
 * the column may be null or must be unique, and holds an enum of conflict-handling choices.
 */
package com.tencent.component.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库对应的列名，重命名和基本属性定义。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    /**
     * 自定义的列名
     *
     * @return String
     */
    String name() default "";

    /**
     * 列数据是否允许为空
     * {@hide}
     *
     * @return boolean
     */
    boolean nullable() default true;

    /**
     * 列数据是否唯一值
     * {@hide}
     *
     * @return boolean
     */
    boolean unique() default false;

    /**
     * 冲突时的处理方式
     */
    enum ConflictAction {
        /**
         * These constant names match SQLite's ON CONFLICT resolution keywords.
         */
        ROLLBACK,
        ABORT,
        FAIL,
        IGNORE,
        REPLACE
    }

}
