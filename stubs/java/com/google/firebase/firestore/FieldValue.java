// Stand-in for com.google.firebase.firestore.FieldValue (Cloud Firestore, not served): write sentinels.
package com.google.firebase.firestore;

public abstract class FieldValue {
    static final class ServerTimestampValue extends FieldValue { }
    static final class DeleteValue extends FieldValue { }
    static final class IncrementValue extends FieldValue {
        final Number by;
        IncrementValue(Number by) { this.by = by; }
    }

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return new ServerTimestampValue();
    }

    public static FieldValue delete() {
        return new DeleteValue();
    }

    public static FieldValue increment(long l) {
        return new IncrementValue(l);
    }

    public static FieldValue increment(double d) {
        return new IncrementValue(d);
    }
}
