/*
 * to is the only element without a default, so every use names the target field; from and IF may
 * be left empty.
 */
package com.nd.sdp.android.unclemock.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 单元测试生成工具的标注（只在源码中）：方法把参数（from）写入字段（to）
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Setter {
    String from() default "";

    String to();

    If IF() default @If;
}
