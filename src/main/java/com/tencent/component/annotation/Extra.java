/*
 * Declares a field annotation with an optional string key. It is kept in class files but is not
 * readable through runtime reflection.
 */
package com.tencent.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface Extra {
    String key() default "";
}
