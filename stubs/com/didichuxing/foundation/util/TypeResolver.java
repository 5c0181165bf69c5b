// Stands in for the foundation SDK's type helper: the type argument a listener class gives its
// generic super-interface or superclass.
package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeResolver {

    private TypeResolver() {
    }

    public static Type resolve(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                Type arg = firstArgument(t);
                if (arg != null) return arg;
            }
            Type arg = firstArgument(c.getGenericSuperclass());
            if (arg != null) return arg;
        }
        return Object.class;
    }

    private static Type firstArgument(Type t) {
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            if (args.length > 0 && (args[0] instanceof Class || args[0] instanceof ParameterizedType)) {
                return args[0];
            }
        }
        return null;
    }
}
