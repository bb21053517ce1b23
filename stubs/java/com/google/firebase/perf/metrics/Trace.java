// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance): times a piece of work and
// logs it instead of uploading it.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private long startMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis >= 0) {
            Log.d("FirebasePerformance", name + " took " + (SystemClock.elapsedRealtime() - startMillis) + " ms " + metrics);
        }
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        metrics.merge(metricName, incrementBy, Long::sum);
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public synchronized long getLongMetric(String metricName) {
        Long v = metrics.get(metricName);
        return v == null ? 0 : v;
    }

    public synchronized void putAttribute(String attribute, String value) {
        // Nothing is checked here, unlike Firebase, which drops attributes past its limit or with
        // invalid names or values.
        attributes.put(attribute, value);
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }
}
