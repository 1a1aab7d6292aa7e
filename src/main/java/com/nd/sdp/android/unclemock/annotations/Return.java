/*
 * Only on methods. IF, ELSE and ELSE_IF default to empty nested annotations, so value alone
 * suffices; isNeedTestInnerObservable is the only element that defaults to true.
 */
package com.nd.sdp.android.unclemock.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 单元测试生成工具的标注（只在源码中）：方法返回值的说明（值、分支条件）
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface Return {
    String value() default "";

    If IF() default @If;

    Else ELSE() default @Else;

    ElseIf ELSE_IF() default @ElseIf;

    String[] simpleVerifies() default {};

    boolean isNeedTestInnerObservable() default true;
}
