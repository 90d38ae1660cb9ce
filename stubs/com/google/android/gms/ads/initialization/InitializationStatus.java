// Stand-in for the Google Mobile Ads SDK, which is not served here: the status of a finished setup.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
