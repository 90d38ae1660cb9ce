/*
 * Completion callback that ComprehensionFragment passes to MobileAds.initialize; one shared
 * instance is used and the initialization status is ignored.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ComprehensionAdsListener implements OnInitializationCompleteListener {
   public static final ComprehensionAdsListener INSTANCE = new ComprehensionAdsListener();

   // Nothing to do once ads are initialized.
   @Override
   public final void onInitializationComplete(InitializationStatus status) {
   }
}
