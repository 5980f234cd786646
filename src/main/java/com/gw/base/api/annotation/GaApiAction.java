package com.gw.base.api.annotation;

import com.gw.base.data.page.GiPager;
import com.gw.base.def.annotation.GaParameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: Api Action, 标注在方法或类型上, 描述一个Api
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.TYPE})
public @interface GaApiAction {

    // Shared default for string attributes; tags defaults to a one-element array holding it, not
    // an empty array.
    String NULL = "";

    /**
     * 方法名
     * 
     * @return 方法名
     */
    String name() default NULL;

    /**
     * api显示名
     * 
     * @return 显示名
     */
    String text() default NULL;

    /**
     * 别名
     * 
     * @return 别名
     */
    String alias() default NULL;

    /**
     * 描述
     * 
     * @return 描述
     */
    String notes() default NULL;

    /**
     * 标签[值]
     * 
     * @return 标签
     */
    String[] tags() default {NULL};

    boolean hidden() default false;

    /**
     * response类型
     * 
     * @return the class
     */
    Class<?> response() default Void.class;

    // Defaults to the GiPager interface itself rather than a concrete pager.
    Class<? extends GiPager> pager() default GiPager.class;

    // On unless switched off; captchaLimit defaults to 1, the durations to 0.
    boolean captcha() default true;

    long captchaDuration() default 0;

    long captchaLimit() default 1;

    long captchaLimitDuration() default 0;

    /**
     * 是否开启审计
     * 
     * @return yes or no
     */
    boolean audit() default true;

    /**
     * 扩展的动作操作的配置信息
     * 
     * @return parameter list
     */
    GaParameter[] cfg() default {};
}
