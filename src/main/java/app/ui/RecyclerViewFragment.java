/*
 * Shows a banner ad and a vertical list built from the essays string array. The list's TipsAdapter
 * also receives the read-topics record and the user preferences. The read topics are read once
 * when the view is created, so changes made later show only after the view is rebuilt. The
 * fragment holds no database and frees nothing beyond its view cache when the view goes away.
 */
package app.ui;

import agexdev.english.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.adapter.TipsAdapter;
import app.model.ReadTopics;
import app.settings.UserPrefs;

/*
 * Lists the essays together with
 * the topics the user has already read
 * */

public final class RecyclerViewFragment extends BaseFragment {

    public static final int INITIAL_INDEX = 0;

    public ReadTopics readTopics;

    public UserPrefs userPrefs;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,

                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        // The ad is requested right after this call, without waiting for the initialization
        // listener.
        MobileAds.initialize(getContext(), TopicsAdsListener.INSTANCE);

        AdView adView = rootView.findViewById(R.id.adView);

        adView.loadAd(new AdRequest.Builder().build());
        
        // requireNonNull throws NullPointerException when the fragment has no context.
        userPrefs = Objects.requireNonNull(getContext() != null ? new UserPrefs(getContext()) : null);

        // The read topics come from this first UserPrefs object, before the field is replaced
        // below.
        readTopics = userPrefs.getReadTopics();

        // The adapter receives this second UserPrefs object, not the one the read topics came
        // from.
        userPrefs = Objects.requireNonNull(getContext() != null ? new UserPrefs(getContext()) : null);

        String[] essays = getResources().getStringArray(R.array.essays);

        // Arrays.asList gives a fixed-size list backed by the resource array, so adding or
        // removing entries throws.
        List<String> essayList = Arrays.asList(essays);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        final Context context = recyclerView.getContext();

        // The recycler's own context is used here, not the fragment's getContext().
        recyclerView.setAdapter(new TipsAdapter(context, essayList, readTopics, userPrefs));

        return rootView;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
