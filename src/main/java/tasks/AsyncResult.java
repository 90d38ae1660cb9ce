package tasks;

// A result of type T that arrives later.
public interface AsyncResult<T> {
}
