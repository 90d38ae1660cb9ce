/*
 * Receives the ads SDK's initialization result and ignores it. MainFragment passes the shared
 * INSTANCE to MobileAds.initialize, so no new listener is made per call.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MainEmptyCallback implements OnInitializationCompleteListener {

    public static final MainEmptyCallback INSTANCE = new MainEmptyCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do once ads are initialized.
    }
}
