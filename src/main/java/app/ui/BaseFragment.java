package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base for the app's fragments; the cache it keeps lasts only as long as the view.
 */
public abstract class BaseFragment extends Fragment {
   // Views looked up by id; emptied when the view is destroyed.
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cached views belong to the view that was destroyed, so keeping them would hold stale
      // views.
      this.clearViewCache();
   }

   public void clearViewCache() {
      this.viewCache.clear();
   }
}
