package app.components;

// Builds a component from a context.
public interface ComponentFactory {
    Object createComponent(ComponentContext context);
}
