/*
 * Makes a shallow field-by-field copy of an object through reflection.
 */
package com.sdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanUtil {

    /**
     * Needs an accessible no-argument constructor. Copies only the non-static fields declared by
     * the runtime class itself, not inherited ones, and returns null if instantiation or field
     * access fails.
     */
    public static <E> E clone(E bean) {
        try {
            Class<?> clazz = bean.getClass();
            Object cloneBean = clazz.newInstance();
            Field[] declaredFields = clazz.getDeclaredFields();
            for (Field field : declaredFields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // 爆破 private
                field.setAccessible(true);
                // 浅拷贝，对于对象类型还是引用
                field.set(cloneBean, field.get(bean));
            }
            return (E) cloneBean;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }
}
