package app.components;

// What a ComponentFactory is handed to build a component.
public interface ComponentContext {
}
