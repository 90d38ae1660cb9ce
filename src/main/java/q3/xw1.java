package q3;

// Supplies a new object on each call.
public interface xw1 {
    Object e();
}
