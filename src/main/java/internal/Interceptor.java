package internal;

// Base of the request interceptors; each keeps the flags it was created with.
public abstract class Interceptor {
    public final int flags;

    protected Interceptor(int flags) {
        this.flags = flags;
    }
}
