// Part of the Cloud Firestore stand-in (not served): turns app objects into document values and back,
// honouring @PropertyName, @Exclude and @ServerTimestamp like the real SDK's class mapper.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StandInMapper {
    private StandInMapper() {
    }

    /** A value as the store keeps it: Long, Double, String, Boolean, Timestamp, GeoPoint, List, Map, sentinels. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof GeoPoint || value instanceof FieldValue || value instanceof DocumentReference) {
            return value;
        }
        // Short and Byte become Long, and any other Number, such as BigDecimal, becomes Double.
        // The real mapper throws for Number types other than Integer, Long, Float and Double.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Any key is turned into a string here, unlike the real mapper, which throws for a
                // map with non-string keys.
                out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                out.add(normalize(o));
            }
            return out;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        return toMap(value);
    }

    /** The fields of a plain object, by its getters and public fields. */
    static Map<String, Object> toMap(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || !Modifier.isPublic(m.getModifiers()) || m.getParameterCount() != 0
                        || m.isBridge() || m.isSynthetic()) {
                    continue;
                }
                String name = propertyOfGetter(m);
                if (name == null || m.isAnnotationPresent(Exclude.class) || excludedField(c, name)) {
                    continue;
                }
                String key = keyOf(m.getAnnotation(PropertyName.class), fieldAnnotation(c, name), name);
                if (out.containsKey(key)) {
                    continue;
                }
                try {
                    Object v = m.invoke(bean);
                    if (v == null && (m.isAnnotationPresent(ServerTimestamp.class) || serverTimestampField(c, name))) {
                        v = FieldValue.serverTimestamp();
                    }
                    out.put(key, normalize(v));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Could not serialize property " + name, e);
                }
            }
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                String key = keyOf(null, f.getAnnotation(PropertyName.class), f.getName());
                if (!out.containsKey(key)) {
                    try {
                        Object v = f.get(bean);
                        if (v == null && f.isAnnotationPresent(ServerTimestamp.class)) {
                            v = FieldValue.serverTimestamp();
                        }
                        out.put(key, normalize(v));
                    } catch (IllegalAccessException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            return raw.isPrimitive() ? (T) primitiveDefault(raw) : null;
        }
        if (raw == Object.class) {
            return (T) plain(value);
        }
        if (raw == String.class) {
            // Any value is turned into text here, while the real mapper throws when a non-string
            // value is read into a String property.
            return (T) String.valueOf(value);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // Narrowing wraps silently, so a stored Long of 2147483648 becomes -2147483648. The
            // real mapper throws for a value outside the 32-bit range.
            if (raw == int.class || raw == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (raw == long.class || raw == Long.class) return (T) Long.valueOf(n.longValue());
            if (raw == double.class || raw == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (raw == float.class || raw == Float.class) return (T) Float.valueOf(n.floatValue());
            if (raw == short.class || raw == Short.class) return (T) Short.valueOf(n.shortValue());
            if (raw == Number.class) return (T) n;
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return (T) value;
        }
        if (value instanceof Timestamp) {
            if (raw == Date.class) return (T) ((Timestamp) value).toDate();
            if (raw == Timestamp.class) return (T) value;
        }
        if (raw.isInstance(value) && !(value instanceof Map) && !(value instanceof List)) {
            return (T) value;
        }
        if (raw.isEnum() && value instanceof String) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return (T) constant;
                }
            }
            // A name that matches no constant gives null here, unlike the real mapper, which
            // throws.
            return null;
        }
        if (value instanceof List) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(toObject(o, element));
            }
            return (T) out;
        }
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            if (Map.class.isAssignableFrom(raw)) {
                Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
                Map<String, Object> out = raw.isInterface() ? new HashMap<>() : newInstance((Class<Map<String, Object>>) raw);
                for (Map.Entry<String, Object> e : map.entrySet()) {
                    out.put(e.getKey(), toObject(e.getValue(), element));
                }
                return (T) out;
            }
            return (T) toBean(map, raw);
        }
        throw new IllegalArgumentException("Could not deserialize a value of type " + value.getClass().getName() + " to " + raw.getName());
    }

    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        T bean = newInstance(type);
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String key = e.getKey();
            if (!setProperty(bean, type, key, e.getValue())) {
                // unknown fields are ignored, as the real mapper does (with a warning)
                continue;
            }
        }
        return bean;
    }

    private static boolean setProperty(Object bean, Class<?> type, String key, Object value) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) || !m.getName().startsWith("set")
                        || m.isAnnotationPresent(Exclude.class) || m.isBridge()) {
                    continue;
                }
                String name = decapitalize(m.getName().substring(3));
                if (name.isEmpty() || excludedField(c, name)) {
                    continue;
                }
                if (key.equals(keyOf(m.getAnnotation(PropertyName.class), fieldAnnotation(c, name), name))) {
                    try {
                        m.setAccessible(true);
                        m.invoke(bean, (Object) toObject(value, m.getGenericParameterTypes()[0]));
                        return true;
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalArgumentException("Could not set property " + key, ex);
                    }
                }
            }
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                if (key.equals(keyOf(null, f.getAnnotation(PropertyName.class), f.getName()))) {
                    try {
                        f.setAccessible(true);
                        f.set(bean, toObject(value, f.getGenericType()));
                        return true;
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalArgumentException("Could not set field " + key, ex);
                    }
                }
            }
        }
        return false;
    }

    /** A stored value as app code sees it: Timestamp stays, maps and lists are copied. */
    static Object plain(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), plain(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(plain(o));
            }
            return out;
        }
        return value;
    }

    private static String propertyOfGetter(Method m) {
        String n = m.getName();
        if (n.equals("getClass")) {
            return null;
        }
        if (n.startsWith("get") && n.length() > 3) {
            return decapitalize(n.substring(3));
        }
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return decapitalize(n.substring(2));
        }
        return null;
    }

    private static String decapitalize(String s) {
        if (s.isEmpty()) {
            return s;
        }
        return s.substring(0, 1).toLowerCase(Locale.ROOT) + s.substring(1);
    }

    private static String keyOf(PropertyName onMethod, PropertyName onField, String name) {
        if (onMethod != null) return onMethod.value();
        if (onField != null) return onField.value();
        return name;
    }

    private static Field field(Class<?> c, String name) {
        try {
            return c.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static PropertyName fieldAnnotation(Class<?> c, String name) {
        Field f = field(c, name);
        return f == null ? null : f.getAnnotation(PropertyName.class);
    }

    private static boolean excludedField(Class<?> c, String name) {
        Field f = field(c, name);
        return f != null && f.isAnnotationPresent(Exclude.class);
    }

    private static boolean serverTimestampField(Class<?> c, String name) {
        Field f = field(c, name);
        return f != null && f.isAnnotationPresent(ServerTimestamp.class);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Object primitiveDefault(Class<?> c) {
        if (c == boolean.class) return false;
        if (c == int.class) return 0;
        if (c == long.class) return 0L;
        if (c == double.class) return 0.0;
        if (c == float.class) return 0f;
        if (c == short.class) return (short) 0;
        return null;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
    }

    /** Orders values the way Firestore does across types: null, booleans, numbers, dates, strings, other. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a == null) return 0;
        // Double.compare puts NaN above every other number, whereas Firestore orders NaN before
        // all other numbers.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        // Lists, maps and document references all share the last rank here. Firestore orders
        // references before geopoints, and gives arrays and maps ranks of their own after them.
        if (v instanceof String) return 4;
        if (v instanceof GeoPoint) return 5;
        return 6;
    }
}
