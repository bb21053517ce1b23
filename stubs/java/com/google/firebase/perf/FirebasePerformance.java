// Stand-in for com.google.firebase.perf.FirebasePerformance (the real one uploads traces to Google's
// servers): traces measure locally and are logged.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private volatile boolean enabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }

    public boolean isPerformanceCollectionEnabled() {
        return enabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        // Only stored here, and traces still log when it is off; Firebase stops collecting traces
        // instead.
        enabled = enable;
    }
}
