/*
 * Immutable holder of a call URL and asset names, both set at construction.
 */
package internal;

public class SignalData {
    public final String callUrl;
    public final String assetNames;

    public SignalData(String callUrl, String assetNames) {
        this.callUrl = callUrl;
        this.assetNames = assetNames;
    }
}
