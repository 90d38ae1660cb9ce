package t2;

// A result that b_2.h acts on.
public interface o_2 {
    void w2();
}
