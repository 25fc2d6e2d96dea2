package com.privetix.protocols.util;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls across class loaders by name: the host reaches an add-on's classes (and hidden framework
 * members) this way. Methods are looked up through the class and its superclasses, protected and
 * private ones included.
 */
public class ReflectUtils {
    private static final String TAG = "ReflectUtils";

    public static Object newInstance(String className) {
        return newInstance(className, ReflectUtils.class.getClassLoader());
    }

    /** A new instance made with the no-argument constructor, or null when that fails. */
    public static Object newInstance(String className, ClassLoader loader) {
        try {
            Class<?> clazz = Class.forName(className, true, loader);
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Throwable e) {
            Log.w(TAG, "newInstance " + className, e);
            return null;
        }
    }

    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // on to the superclass
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }

    /**
     * The method's result, or null when the target is null or the call fails (the failure is
     * logged).
     */
    public static Object invokeMethod(Object target, String name, Class<?>[] parameterTypes, Object... args) {
        if (target == null) {
            return null;
        }
        try {
            return getMethod(target.getClass(), name, parameterTypes).invoke(target, args);
        } catch (InvocationTargetException e) {
            Log.w(TAG, "invokeMethod " + name, e.getCause());
        } catch (Exception e) {
            Log.w(TAG, "invokeMethod " + name, e);
        }
        return null;
    }

    public static Object invokeMethod(Object target, String name) {
        return invokeMethod(target, name, new Class<?>[0]);
    }

    public static Object invokeNoArgMethod(Object target, String name) {
        return invokeMethod(target, name, new Class<?>[0]);
    }
}
