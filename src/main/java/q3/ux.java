package q3;

// Takes a value together with its index.
public interface ux {
    void x0(Object value, int index);
}
