package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射执行方法的帮助类
 * 不需要生成实例，调用的都是静态函数
 */
public class ReflectionUtils {

    /**
     * 查找指定类中的字段（修饰无关）
     *
     * @param clazz     类
     * @param fieldName 字段名
     * @return 字段
     */
    public static Field findField(Class<?> clazz, String fieldName) {
        // Looks only at fields declared by clazz itself, not inherited ones. Any failure,
        // including a missing field, returns null.
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getDeclaredField(fieldName);
        } catch (Throwable ignored) {
            //ignored
        }
        return null;
    }

    /**
     * 查找指定类中的字段的值
     *
     * @param clazz 类
     * @param fieldName 字段名
     * @return 字段的值
     */
    public static Object getStaticFieldValue(Class clazz, String fieldName) {
        Field field = findField(clazz, fieldName);
        if (field == null) {
            return null;
        }
        // A null target works for static fields. An instance field throws inside the try and
        // yields null.
        field.setAccessible(true);
        try {
            return field.get(null);
        } catch (Throwable ignored) {
            //ignored
        }
        return null;
    }

    /**
     * 查找指定类中的字段的值
     *
     * @param object 类的实例
     * @param fieldName 字段名
     * @return 字段的值
     */
    public static Object getFieldValue(Object object, String fieldName) {
        // object must not be null. Only its runtime class is searched, so superclass fields are
        // not found.
        Field field = findField(object.getClass(), fieldName);
        if (field == null) {
            return null;
        }
        field.setAccessible(true);
        try {
            return field.get(object);
        } catch (Throwable ignored) {
            //ignored
        }
        return null;
    }

    /**
     * 查找指定类中的方法（修饰无关）
     *
     * @param clazz      类
     * @param methodName 方法名
     * @param parameterTypes 参数类型列表
     * @return 方法
     */
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes) {
        // Only methods declared by clazz itself are found. Any failure returns null.
        if (clazz == null) {
            return null;
        }
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {
            //ignored
        }
        return null;
    }

    /**
     * 反射执行类实例方法
     *
     * @param object     类的实例
     * @param methodName 方法名
     * @param args 参数列表
     * @return 返回结果
     * @throws Throwable 反射过程会抛出异常
     */
    public static Object invokeMethod(Object object, String methodName,
                                      Object... args) throws Throwable {
        // Parameter types come from the arguments' runtime classes. A method declared with
        // primitive, interface or superclass parameters therefore won't match.
        Class<?>[] pc = null;
        if (args != null) {
            pc = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null) {
                    pc[i] = args[i].getClass();
                }
            }
        }
        Method method = findMethod(object.getClass(), methodName, pc);
        // If the lookup failed, method is null and invoke throws NullPointerException.
        return method.invoke(object, args);
    }

    /**
     * 反射执行静态方法
     *
     * @param clazz 类
     * @param methodName 方法名
     * @param args 参数列表
     * @return 返回结果
     * @throws Throwable 反射过程会抛出异常
     */
    public static Object invokeStaticMethod(Class clazz, String methodName,
                                            Object... args) throws Throwable {
        Class<?>[] pc = null;
        if (args != null) {
            pc = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null) {
                    pc[i] = args[i].getClass();
                }
            }
        }
        Method method = findMethod(clazz, methodName, pc);
        // For a static method, invoke ignores the receiver, so passing clazz is harmless.
        return method.invoke(clazz, args);
    }
}
