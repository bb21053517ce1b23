/*
 * The trace section is opened before the original factory runs and closed in finally, so it ends
 * even if the factory throws.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Wraps a component's factory so that creating its instance is recorded as a trace section. */
public final class TracingProvider implements ComponentFactory {
    public final String traceName;
    public final Component<?> component;

    public TracingProvider(String traceName, Component<?> component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            Trace.beginSection(traceName);
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
