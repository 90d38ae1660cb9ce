package suppliers;

public final class SupplierRegistry {
    public static final RegisteredSupplier instance = new RegisteredSupplier();

    private SupplierRegistry() {
    }
}
