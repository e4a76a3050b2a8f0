// Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): turns objects into tree
// values (maps of their properties) and back.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object value) {
        return (T) value;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : Values.<Map<String, Object>>cast(value).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** Strings, numbers and booleans stay as they are; a map or an object becomes a map of its properties. */
    static Object toTree(Object value) {
        // Lists and arrays get no special handling here, unlike Firebase, which stores them as
        // children keyed 0, 1, 2 and so on.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> tree = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(tree, String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
            return tree.isEmpty() ? null : tree;
        }
        for (Method method : value.getClass().getMethods()) {
            String property = propertyName(method);
            if (property != null) {
                try {
                    putChild(tree, property, toTree(method.invoke(value)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot read " + property, e);
                }
            }
        }
        return tree.isEmpty() ? null : tree;
    }

    private static void putChild(Map<String, Object> tree, String key, Object child) {
        if (child != null) {
            tree.put(key, child);
        }
    }

    private static String propertyName(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String bare;
        if (name.startsWith("get") && name.length() > 3) {
            bare = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
            bare = name.substring(2);
        } else {
            return null;
        }
        if (bare.length() > 1 && Character.isUpperCase(bare.charAt(1))) {
            return bare;
        }
        return Character.toLowerCase(bare.charAt(0)) + bare.substring(1);
    }

    /** Builds the class through its no-argument constructor and fills its properties by name. */
    static <T> T fromTree(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return type.cast(copy(value));
        }
        if (type == String.class) {
            return type.cast(String.valueOf(value));
        }
        // A number read into a field of another numeric type, such as a Long into an int field,
        // throws here, where Firebase converts it.
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Cannot convert " + value + " to " + type.getName());
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : Values.<Map<String, Object>>cast(value).entrySet()) {
                Field field = findField(type, entry.getKey());
                if (field != null) {
                    field.setAccessible(true);
                    field.set(object, fromTree(entry.getValue(), field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + type.getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }
}
