package app.platform;

// A registered platform component.
public interface Component {
}
