/*
 * Only on fields; value has no default, so each use must state the initial value as text.
 */
package com.nd.sdp.android.unclemock.annotations.defaultValue;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 单元测试生成工具的标注（只在源码中）：字段的初始值
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface DefaultValue {
    String value();
}
