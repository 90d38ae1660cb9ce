/*
 * Lists the notes string array in a RecyclerView under a banner ad, in the same way as the
 * comprehension screen. onCreateView starts the ads SDK and loads an ad, then reads the
 * read-topics state through UserPrefs. It hands the notes, that state and a UserPrefs to
 * TipsAdapter to draw the rows.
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

public final class NotesFragment extends BaseFragment {
    public ReadTopics readTopics;
    public UserPrefs userPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // The completion callback is TopicsAdsListener, which does nothing, and loadAd runs right
        // after without waiting for it.
        MobileAds.initialize(this.getContext(), TopicsAdsListener.INSTANCE);
        AdView adView = rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        Context context = this.getContext();
        UserPrefs prefs;
        if (context != null) {
            prefs = new UserPrefs(context);
        } else {
            prefs = null;
        }

        // Throws NullPointerException when the fragment has no context.
        this.userPrefs = Objects.requireNonNull(prefs);
        // readTopics is taken from this first UserPrefs; the one created next only replaces
        // userPrefs.
        this.readTopics = prefs.getReadTopics();
        context = this.getContext();
        UserPrefs newPrefs;
        if (context != null) {
            newPrefs = new UserPrefs(context);
        } else {
            newPrefs = null;
        }

        this.userPrefs = Objects.requireNonNull(newPrefs);
        String[] notes = this.getResources().getStringArray(R.array.notes);
        // A fixed-size list view over the resource array; adding or removing items throws.
        List<String> items = Arrays.asList(notes);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new TipsAdapter(recyclerView.getContext(), items, this.readTopics, this.userPrefs));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        super.clearViewCache();
    }
}
