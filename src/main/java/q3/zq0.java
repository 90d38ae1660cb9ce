package q3;

// Marker type implemented by p3.b_2; it declares no members.
public interface zq0 {
}
