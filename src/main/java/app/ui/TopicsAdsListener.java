package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback for ad setup that ignores the result; NotesFragment and RecyclerViewFragment
 * pass it to MobileAds.
 */
public final class TopicsAdsListener implements OnInitializationCompleteListener {
   public static final TopicsAdsListener INSTANCE = new TopicsAdsListener();

   // Nothing to do once ads are initialized.
   @Override
   public final void onInitializationComplete(InitializationStatus status) {
   }
}
