package suppliers;

// The supplier the registry hands out; AdHelper only reads the reference.
public class RegisteredSupplier {
}
