package q3;

// Type of the b_2.u constant.
public class zh {
    public zh(int value) {
    }
}
