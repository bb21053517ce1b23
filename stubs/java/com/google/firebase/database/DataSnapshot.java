// Stand-in for com.google.firebase.database.DataSnapshot (Realtime Database, not served).
package com.google.firebase.database;

public class DataSnapshot {
    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public String getKey() { return reference.getKey(); }
    public DatabaseReference getRef() { return reference; }
    public boolean exists() { return value != null; }
    public Object getValue() { return value; }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Long.class || valueType == long.class) return (T) Long.valueOf(n.longValue());
            if (valueType == Double.class || valueType == double.class) return (T) Double.valueOf(n.doubleValue());
            if (valueType == Integer.class || valueType == int.class) return (T) Integer.valueOf(n.intValue());
        }
        if (valueType.isInstance(value)) return (T) value;
        // A map asked for as a bean class reaches this throw, unlike the SDK, which fills such a
        // class from the map's keys.
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + valueType.getName());
    }
}
