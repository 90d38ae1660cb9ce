/*
 * Inflates one card layout per Tip and puts that tip's text in its text view. The list is held as
 * passed, so the adapter reads whatever the list holds when it binds.
 */
package app.adapter;

import agexdev.english.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.Tip;

/**
 * One card per tip on the main screen.
 */
public final class TipsPreviewAdapter extends RecyclerView.Adapter<TipsPreviewAdapter.CardHolder> {
    public final Context context;
    public final ArrayList<Tip> tips;

    public TipsPreviewAdapter(Context context, ArrayList<Tip> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_tip_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.text.setText(tips.get(position).tip);
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CardHolder(View view) {
            super(view);
            // Looked up once per holder; every later rebind reuses this reference to set the tip
            // text.
            this.text = view.findViewById(R.id.tip_text);
        }
    }
}
