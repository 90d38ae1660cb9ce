package internal;

public final class InterceptorFlags {
    public static final int DEFAULT = 0;

    private InterceptorFlags() {
    }
}
