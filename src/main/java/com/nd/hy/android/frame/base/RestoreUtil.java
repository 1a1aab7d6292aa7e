/*
 * Fills fields marked with Restore from a Bundle, by reflection over the whole class chain of the
 * target.
 */
package com.nd.hy.android.frame.base;

import android.os.Bundle;

import com.nd.hy.android.commons.data.Restore;

import java.lang.reflect.Field;

/**
 * 填入页面中标有 {@link Restore} 的字段：值取自参数中键为 Restore.value 的项，没有该项的字段不变。
 */
public final class RestoreUtil {

    private RestoreUtil() {
    }

    public static void inject(Object target, Bundle args) {
        // A null Bundle leaves the target unchanged.
        if (args == null) {
            return;
        }
        // The loop walks up to Object, so annotated fields declared in superclasses are filled
        // too; getDeclaredFields alone covers only one class.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                // The containsKey check keeps a field's current value when its key is absent, even
                // if another key is present.
                if (restore != null && args.containsKey(restore.value())) {
                    // This lets private and protected fields be written.
                    field.setAccessible(true);
                    try {
                        // The stored value is assigned as is. If its type does not match the
                        // field, Field.set throws IllegalArgumentException.
                        field.set(target, args.get(restore.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
