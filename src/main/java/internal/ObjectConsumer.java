/*
 * Takes one object and returns nothing; implementations define the effect.
 */
package internal;

public interface ObjectConsumer {
    void releaseAd(Object obj);
}
