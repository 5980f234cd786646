/*
 * A name and value pair kept at run time so reflection can read it, as GaApiAction's cfg does in
 * CoreTest.
 */
package com.gw.base.def.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 名称与值的配置参数
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface GaParameter {

    String name();

    String value();
}
