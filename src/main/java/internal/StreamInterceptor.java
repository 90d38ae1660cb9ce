/*
 * An Interceptor that only forwards its flags to the base constructor.
 */
package internal;

public class StreamInterceptor extends Interceptor {
    public StreamInterceptor(int flags) {
        super(flags);
    }
}
