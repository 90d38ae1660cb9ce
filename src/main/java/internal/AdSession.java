/*
 * Declares a single release() operation and holds no state itself.
 */
package internal;

public interface AdSession {
    void release();
}
