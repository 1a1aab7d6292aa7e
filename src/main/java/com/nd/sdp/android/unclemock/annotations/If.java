/*
 * Nested in Return, Setter and Verifies; all elements default to empty, so the bare @If defaults
 * mean no branch.
 */
package com.nd.sdp.android.unclemock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 单元测试生成工具的标注（只在源码中）：条件分支：条件成立时的赋值、结果与调用
 */
@Retention(RetentionPolicy.SOURCE)
public @interface If {
    String condition() default "";

    String assign() default "";

    String value() default "";

    String[] simpleVerifies() default {};
}
