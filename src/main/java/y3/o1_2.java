package y3;

// Type of the p1_2.b flag.
public class o1_2 {
}
