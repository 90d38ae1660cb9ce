/*
 * Shows each title of items in one TextView row, sharing readTopics and userPrefs with the screen
 * that built the adapter. Binding marks a row activated when its title is in readTopics.topics. A
 * tap on an unread row adds its title, writes the whole ReadTopics as JSON to the preferences, and
 * rebinds that row so the mark appears.
 */
package app.adapter;

import agexdev.english.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import app.model.ReadTopics;
import app.settings.UserPrefs;

/**
 * A row per item, marked when it is in readTopics; tapping an unread row marks it read and stores
 * readTopics.
 */
public final class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.RowHolder> {
    public final Context context;
    public final List<String> items;
    public final ReadTopics readTopics;
    public final UserPrefs userPrefs;

    public TipsAdapter(Context context, List<String> items, ReadTopics readTopics, UserPrefs userPrefs) {
        this.context = context;
        this.items = items;
        this.readTopics = readTopics;
        this.userPrefs = userPrefs;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        String item = items.get(position);
        holder.row.setText(item);
        holder.row.setActivated(readTopics.topics.contains(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, not static, so a tap can reach the adapter's items, readTopics and userPrefs.
     */
    public final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView row;

        public RowHolder(TextView row) {
            super(row);
            this.row = row;
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String item = items.get(getBindingAdapterPosition());
            // Titles already read are skipped, so the list keeps each title once and tapping a
            // marked row writes nothing.
            if (!readTopics.topics.contains(item)) {
                readTopics.topics.add(item);
                userPrefs.prefs.edit().putString("read_topics", new Gson().toJson(readTopics)).apply();
                // Rebinding re-runs onBindViewHolder, which now finds the title in readTopics and
                // activates the row.
                notifyItemChanged(getBindingAdapterPosition());
            }
        }
    }
}
