/*
 * Used only as Return's ELSE_IF element; both elements default to empty strings.
 */
package com.nd.sdp.android.unclemock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 单元测试生成工具的标注（只在源码中）：另一条件分支
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ElseIf {
    String condition() default "";

    String value() default "";
}
