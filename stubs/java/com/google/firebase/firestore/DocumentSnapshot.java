// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore, not served).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) StandInMapper.plain(data);
    }

    public boolean contains(String field) {
        return get(field) != null;
    }

    @SuppressWarnings("unchecked")
    public Object get(String field) {
        if (data == null) return null;
        Object value = data;
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<String, Object>) value).get(part);
        }
        return StandInMapper.plain(value);
    }

    public <T> T get(String field, Class<T> valueType) {
        return StandInMapper.toObject(get(field), valueType);
    }

    public String getString(String field) {
        Object v = get(field);
        // Any value becomes its String.valueOf text here; the Firebase SDK throws a
        // RuntimeException for a field that is not a string.
        return v == null ? null : String.valueOf(v);
    }

    public Long getLong(String field) {
        Object v = get(field);
        // A value of another type gives null here, where the Firebase SDK throws; the same holds
        // for getDouble, getBoolean and getTimestamp.
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    public Double getDouble(String field) {
        Object v = get(field);
        return v instanceof Number ? ((Number) v).doubleValue() : null;
    }

    public Boolean getBoolean(String field) {
        Object v = get(field);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    public Timestamp getTimestamp(String field) {
        Object v = get(field);
        return v instanceof Timestamp ? (Timestamp) v : null;
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : StandInMapper.toObject(data, valueType);
    }
}
