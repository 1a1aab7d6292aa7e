/*
 * Creates objects and reads or writes fields through Java reflection. Each caught reflection
 * exception is printed and turned into a null or false result instead of being thrown. Instances
 * come from a no-argument constructor, from the first declared constructor whose parameter types
 * accept the given argument objects, or from a class name. The field helpers search from the
 * object's runtime class up through its superclasses and stop before Object. getTypicalClass
 * climbs to the nearest generic superclass and returns its first type argument, which
 * createTypicalInstance then instantiates.
 */
package com.nd.sdp.im.common.utils.reflect;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射辅助工具类
 */
public final class ReflectUtils {

    /**
     * 创建实例，使用默认构造函数（无参）
     * @param src 模板对象
     * @param <T> 模板类型
     * @return 新对象
     */
    public static <T> T createNoArgumentInstance(T src) {
        if (src == null) {
            return null;
        }
        Class<T> clazz = (Class<T>) src.getClass();
        try {
            // Class.newInstance needs an accessible no-argument constructor; a private one ends in
            // IllegalAccessException and a null result.
            return clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从Class对象创建实例，使用默认构造函数（无参）
     * @param src Class对象
     * @param <T> 模板类型
     * @return 新对象
     */
    public static <T> T createNoArgumentInstanceFromClass(Class<T> src) {
        if (src == null) {
            return null;
        }
        try {
            // getDeclaredConstructor plus setAccessible reaches a private no-argument constructor
            // as well, unlike createNoArgumentInstance.
            Constructor<T> constructor = src.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                return src.newInstance();
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        }

        return null;
    }

    /**
     * 创建实例, 适用带参构造函数
     * @param src 模板对象
     * @param params 参数列表
     * @param <T> 模板类型
     * @return 新对象
     */
    public static <T> T createByConstructor(T src, Object... params) {
        if (src == null) {
            return null;
        }

        Class<T> clazz = (Class<T>) src.getClass();

        try {
            // A null or empty params array, which includes a call with no extra arguments, takes
            // the no-argument branch below.
            if (params != null && params.length > 0) {
                int len = params.length;
                // Picks the first constructor in the order getDeclaredConstructors returns, which
                // is unspecified, whose arity matches and whose every parameter accepts the
                // argument's runtime class. E.g. arguments ("a", 3) match (CharSequence, Number)
                // but not (String, int), since Integer is not assignable to the primitive int.
                Constructor<T>[] constructors = (Constructor<T>[]) clazz.getDeclaredConstructors();
                for (Constructor<T> constructor : constructors) {
                    Class<?>[] typeList = constructor.getParameterTypes();
                    if (typeList.length != len) {
                        continue;
                    }
                    boolean ok = true;
                    for (int i = 0; i < len; i++) {
                        // Each argument must be non-null here because its runtime class is read.
                        Class<?> currentType = params[i].getClass();
                        Class type = typeList[i];
                        if (!isChild(currentType, type)) {
                            ok = false;
                            break;
                        }
                    }
                    if (ok) {
                        constructor.setAccessible(true);
                        return constructor.newInstance(params);
                    }
                }
                // Thrown inside the try, so the catch below prints it and the method returns null.
                throw new InstantiationException("parameter not match");
            } else {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从Class对象创建实例，适用带参构造函数
     * @param src Class对象
     * @param params 参数列表
     * @param <T> 模板类型
     * @return 新对象
     */
    public static <T> T createByConstructor(Class<T> src, Object... params) {
        if (src == null) {
            return null;
        }

        try {
            if (params != null && params.length > 0) {
                int len = params.length;
                Constructor<T>[] constructors = (Constructor<T>[]) src.getDeclaredConstructors();
                for (Constructor<T> constructor: constructors) {
                    Class<?>[] typeList = constructor.getParameterTypes();
                    if (typeList.length != len) {
                        continue;
                    }
                    boolean ok = true;
                    for (int i=0; i<len; i++) {
                        Class<?> currentType = params[i].getClass();
                        Class<?> type = typeList[i];
                        // Same matching as the other overload, but it calls isAssignableFrom
                        // directly rather than going through isChild.
                        if (!type.isAssignableFrom(currentType)) {
                            ok = false;
                            break;
                        }
                    }
                    if (ok) {
                        constructor.setAccessible(true);
                        return constructor.newInstance(params);
                    }
                }
                throw new InstantiationException("parameter not match");
            } else {
                Constructor<T> constructor = src.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 是否子类，也可判断继承和实现关系
     * @param child 子类
     * @param parent 父类
     * @return true相关，false不相关
     */
    public static boolean isChild(Class child, Class parent) {
        // Identical classes match at once. Object as the child never matches, and anything else
        // defers to isAssignableFrom. E.g. (ArrayList, List) is true and (List, ArrayList) is
        // false.
        if (child == parent) {
            return true;
        }
        if (child == Object.class) {
            return false;
        }
        return parent.isAssignableFrom(child);
    }


    /**
     * 根据类名创建实例
     * @param className 类名
     * @param <T> 模板类型
     * @return 新对象
     */
    public static <T> T createInstanceByName(String className) {
        if (className == null) {
            return null;
        }

        try {
            // Class.forName resolves the name with this class's loader, and newInstance needs a
            // public no-argument constructor. The cast to T is unchecked, so a wrong T only fails
            // where the caller uses the result.
            Class<T> clazz = (Class<T>) Class.forName(className);
            return clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从对象中获取指定类型的域变量值
     * @param src 目标对象
     * @param targetType 指定类型
     * @param <T> 域变量类型
     * @return 域变量值 没有返回null
     */
    public static <T> T getFieldByType(Object src, Class<T> targetType) {
        if (src == null || targetType == null) {
            return null;
        }

        Class<?> clazz = src.getClass();

        // Climbs from the runtime class through each superclass, so inherited private fields are
        // searched as well.
        while (clazz != Object.class) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                Class<?> type = field.getType();
                // The field's declared type must be exactly targetType: a field declared as List
                // is not found when asking for ArrayList. The first match in getDeclaredFields
                // order, subclass first, wins.
                if (type == targetType) {
                    try {
                        return (T) field.get(src);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }

        return null;
    }

    /**
     * 设置对象的域变量值
     * @param src 目标对象
     * @param fieldName 域名
     * @param value 域值
     * @return true成功, false失败
     */
    public static boolean setValue(Object src, String fieldName, Object value) {
        if (src == null || TextUtils.isEmpty(fieldName)) {
            return false;
        }

        Class<?> clazz = src.getClass();
        while (clazz != Object.class) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field: fields) {
                String name = field.getName();
                // The search runs subclass first, so when a subclass field hides a same-named
                // parent field, the subclass one is set.
                if (name.equals(fieldName)) {
                    try {
                        field.setAccessible(true);
                        field.set(src, value);
                        return true;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }

        return false;
    }

    /**
     * 获取类（或其最近的泛型父类）的第一个泛型参数类型
     */
    public static <T> Class<T> getTypicalClass(Class clazz) {
        // Skips superclasses that are plain classes until one is parameterized. E.g. for C extends
        // A, A extends B<String>, it reaches B<String> and returns String. The class must have
        // such an ancestor, and the first type argument must itself be a plain class, because both
        // casts below depend on it.
        Type type = clazz.getGenericSuperclass();
        while (type instanceof Class) {
            clazz = clazz.getSuperclass();
            type = clazz.getGenericSuperclass();
            if (clazz == Object.class) {
                break;
            }
        }

        ParameterizedType parameterizedType = (ParameterizedType) type;
        return (Class)parameterizedType.getActualTypeArguments()[0];
    }

    public static <T> T createTypicalInstance(Class clazz) {
        // The resolved type argument needs a public no-argument constructor; otherwise the
        // exception is printed and null is returned.
        Class<T> tClass = ReflectUtils.getTypicalClass(clazz);
        try {
            return tClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }
}
