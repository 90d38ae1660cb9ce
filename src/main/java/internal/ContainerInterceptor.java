/*
 * An Interceptor that only passes its flags to the base class.
 */
package internal;

public class ContainerInterceptor extends Interceptor {
    public ContainerInterceptor(int flags) {
        super(flags);
    }
}
