package q3;

// Consumes one object.
public interface z71 {
    void h(Object object);
}
