/*
 * Rewrites a registrar's components so that each named component is built through a tracing
 * factory. Every other field is copied unchanged. Components with a null name pass through as they
 * are, and the output keeps the input order. The output is a new list.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar container) {
        List<Component<?>> registered = container.getComponents();
        List<Component<?>> result = new ArrayList<>();

        for (Component<?> component : registered) {
            String traceName = component.name;
            if (traceName != null) {
                ComponentFactory<?> provider = new TracingProvider(traceName, component);
                // The rebuilt component copies every field but the factory, and uses the
                // component's name as the trace section name.
                component = new Component<>(
                        traceName,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        provider,
                        component.publishedEvents
                );
            }
            result.add(component);
        }
        return result;
    }
}
