package x5;

// Dependency type of one b_2 constructor.
public class d_2 {
}
