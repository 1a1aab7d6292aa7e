/*
 * Looks up a declared field by name on an object's runtime class or any of its superclasses.
 */
package com.nd.module_cloudalbum.ui.util;

import java.lang.reflect.Field;

/**
 * 反射取字段。
 */
public final class ReflUtils {

    private ReflUtils() {
    }

    /**
     * @return object 的类或其父类中名为 name 的字段，没有时为 null
     */
    public static Field getDeclaredField(Object object, String name) {
        // The search goes upward from the runtime class and returns the first match, so a subclass
        // field hides a parent field of the same name. Private fields are found too. The object
        // must not be null, because getClass would throw.
        for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                return cls.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // 继续在父类中找
            }
        }
        return null;
    }
}
