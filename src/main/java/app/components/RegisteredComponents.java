/*
 * Keeps the objects given at construction and answers getAll by type, so a single instance serves
 * as a factory's context and as the container.
 */
package app.components;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// A context that is also the container of the components registered with it.
public final class RegisteredComponents implements ComponentContext, ComponentContainer {
    private final List<Object> components;

    public RegisteredComponents(Object... components) {
        this.components = Arrays.asList(components);
    }

    @Override
    public <T> Set<T> getAll(Class<T> type) {
        // LinkedHashSet keeps registration order and drops equal duplicates: registering "a", 1,
        // "a" and asking for String gives {a}.
        Set<T> result = new LinkedHashSet<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                result.add(type.cast(component));
            }
        }
        return result;
    }
}
