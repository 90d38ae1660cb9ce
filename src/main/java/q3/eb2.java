package q3;

// Holds one stored value.
public class eb2 {
    public Object a;
}
