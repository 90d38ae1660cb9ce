/*
 * Eager singleton holding one shared ErrorContext whose context and info start out null.
 */
package runtime;

import internal.ErrorContext;

// Process-wide services.
public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final ErrorContext errorContext = new ErrorContext();
}
