/*
 * Marks a method with an event name and optional key and value arrays for ints and strings, each
 * empty by default.
 */
package com.pelvavex.mini.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read these values while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface UmengEvent {
    String value();

    int[] valuesForInt() default {};

    String[] valuesForString() default {};

    String[] keysForInt() default {};

    String[] keysForString() default {};
}
