package x5;

// Receives a result object.
public interface j_2 {
    void h(Object result);
}
