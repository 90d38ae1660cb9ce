/*
 * Receives the ads SDK's initialization result and ignores it. One shared INSTANCE serves every
 * caller.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class TipsEmptyCallback implements OnInitializationCompleteListener {

    public static final TipsEmptyCallback INSTANCE = new TipsEmptyCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }

}
