/*
 * Uses reflection on a class's generic superclass to return the Class given as one of its type
 * arguments. It falls back to Object.class when the superclass is not parameterized or the
 * argument is not a plain Class. The one-argument form asks for the first argument.
 */
package com.belnevio.kuaishou.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GenericsUtils {
     
    public static Class getSuperClassGenricType(final Class clazz) {
         
        return getSuperClassGenricType(clazz, 0);
    }
 
     
     
    /**
     * For example, with class Dao extends Base<User>, index 0 gives User.class; a class whose
     * superclass is raw or not generic gives Object.class.
     */
    public static Class getSuperClassGenricType(final Class clazz, final int index) throws IndexOutOfBoundsException {
         
        Type genType = clazz.getGenericSuperclass();
         
        if (!(genType instanceof ParameterizedType)) {
             return Object.class;
        }
         
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
         
         
        Type tempResultType=params[index];
        if (index >= params.length || index < 0) {
                 return Object.class;
        }
         
        if (!(tempResultType instanceof Class)) {
             return Object.class;
        }
         
         
        if(tempResultType instanceof ParameterizedType){
            ParameterizedType t=(ParameterizedType) tempResultType;
            Object o=t.getRawType();
            Class c=(Class) o;
            if(c.isAssignableFrom(List.class))
                tempResultType=c;
        }
         
        return (Class) tempResultType;
    }
     
}
