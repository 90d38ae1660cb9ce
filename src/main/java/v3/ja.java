package v3;

// A long-valued flag; q is the shared instance.
public class ja {
    public static final ja q = new ja();

    public long value;

    public ja zza() {
        return this;
    }

    public long D() {
        return value;
    }
}
