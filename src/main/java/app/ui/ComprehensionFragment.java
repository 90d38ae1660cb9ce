/*
 * Shows the comprehension string array as a scrolling list together with a banner ad. onCreateView
 * starts the ads SDK, requests an ad, reads the read-topics state from UserPrefs, and passes the
 * items, that state and a UserPrefs to TipsAdapter, which builds the rows.
 */
package app.ui;

import agexdev.english.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.adapter.TipsAdapter;
import app.model.ReadTopics;
import app.settings.UserPrefs;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ComprehensionFragment extends BaseFragment {
   public ReadTopics readTopics;
   public UserPrefs userPrefs;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void clearViewCache() {
      super.clearViewCache();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
      // Initialization reports to ComprehensionAdsListener, and the ad request below is sent at
      // once without waiting for it to finish.
      MobileAds.initialize(this.getContext(), ComprehensionAdsListener.INSTANCE);
      AdView adView = rootView.findViewById(R.id.adView);
      adView.loadAd(new AdRequest.Builder().build());
      Context context = this.getContext();

      UserPrefs prefs;
      if(context != null) {
         prefs = new UserPrefs(context);
      } else {
         prefs = null;
      }

      // Throws NullPointerException if no context was available.
      this.userPrefs = Objects.requireNonNull(prefs);
      // readTopics comes from this first UserPrefs; the second instance made below replaces
      // userPrefs but not readTopics.
      this.readTopics = prefs.getReadTopics();
      context = this.getContext();
      UserPrefs newPrefs;
      if(context != null) {
         newPrefs = new UserPrefs(context);
      } else {
         newPrefs = null;
      }

      this.userPrefs = Objects.requireNonNull(newPrefs);
      String[] comprehension = this.getResources().getStringArray(R.array.comprehension);
      // Arrays.asList gives a fixed-size list backed by the resource array.
      List<String> items = Arrays.asList(comprehension);
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      recyclerView.setAdapter(new TipsAdapter(recyclerView.getContext(), items, this.readTopics, this.userPrefs));
      return rootView;
   }
}
