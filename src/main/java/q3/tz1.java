package q3;

// Extra argument type of one b_2 constructor.
public class tz1 {
}
