/*
 * Placed on methods or constructors rather than on the parameter itself; value has no default, so
 * each use must name one.
 */
package com.nd.sdp.android.unclemock.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 单元测试生成工具的标注（只在源码中）：不会为 null 的参数或字段
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface NeverNull {
    String value();
}
