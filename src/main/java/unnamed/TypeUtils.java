/*
 * Reflection helpers that reduce a Type to its raw Class and test whether a class is a primitive,
 * String, a boxed wrapper or Void.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    public static Class<?> getRawClass(Type type) {
        if(type instanceof Class){
            return (Class<?>) type;
        }else if(type instanceof ParameterizedType){
            ParameterizedType parameterizedType = (ParameterizedType)type;
            return getRawClass(parameterizedType.getRawType());
        }else {
            throw new IllegalArgumentException("TODO");
        }
    }

    public static boolean isSimpleType(Class<?> clsType){
        // isPrimitive is also true for void.class, and a null argument throws NullPointerException
        // here.
        if(clsType.isPrimitive()){
            return true;
        }else if(clsType.equals(String.class)){
            return true;
        }else if(clsType.equals(Integer.class)){
            return true;
        }else if(clsType.equals(Long.class)){
            return true;
        }else if(clsType.equals(Double.class)){
            return true;
        }else if(clsType.equals(Float.class)){
            return true;
        }else if(clsType.equals(Boolean.class)){
            return true;
        }else if(clsType.equals(Short.class)){
            return true;
        }else if(clsType.equals(Character.class)){
            return true;
        }else if(clsType.equals(Byte.class)){
            return true;
        }else if(clsType.equals(Void.class)){
            return true;
        }else{
            return false;
        }
    }


}
