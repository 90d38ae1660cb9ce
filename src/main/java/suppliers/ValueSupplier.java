/*
 * An interface whose single method returns a configuration value, typed only as Object.
 */
package suppliers;

public interface ValueSupplier {
    Object getSdkConfig();
}
