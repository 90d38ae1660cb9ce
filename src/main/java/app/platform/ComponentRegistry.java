package app.platform;

// Holds the registrar type.
public final class ComponentRegistry {
    public interface ComponentRegistrar {
        String getFormFactor(Object value);
    }
}
