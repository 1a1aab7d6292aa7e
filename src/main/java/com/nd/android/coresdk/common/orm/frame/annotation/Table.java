/*
 * Runtime class-level annotation visible to reflection: name() gives the entity's table name and
 * execAfterTableCreated() holds extra SQL text for that table.
 */
package com.nd.android.coresdk.common.orm.frame.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体对应的表
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name() default "";

    /** 建表后执行的语句，如建索引 */
    String execAfterTableCreated() default "";
}
