package script;

import java.util.function.Supplier;

// A feature flag value; supplier gives the current flags and may be replaced by the app.
public class FeatureFlags {
    public static Supplier<FeatureFlags> supplier = () -> new FeatureFlags(null);

    private final Object value;

    public FeatureFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
