/*
 * Used as Return's ELSE element and within Verifies' ELSE array; every element has a default.
 */
package com.nd.sdp.android.unclemock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 单元测试生成工具的标注（只在源码中）：条件不成立时的结果与调用
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Else {
    String value() default "";

    String[] simpleVerifies() default {};
}
