/*
 * Allowed on methods and constructors; value has no default, so every use must name the field.
 */
package com.nd.sdp.android.unclemock.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 单元测试生成工具的标注（只在源码中）：方法把唯一的参数写入字段 value
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SimpleSetter {
    String value();
}
