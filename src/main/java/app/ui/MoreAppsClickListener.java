/*
 * Opens MoreAppsActivity when the About screen's more button is tapped, by starting an explicit
 * intent from the owning fragment.
 */
package app.ui;

import agexdev.english.activities.MoreAppsActivity;

import android.content.Intent;
import android.view.View;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public MoreAppsClickListener(AboutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), MoreAppsActivity.class));
    }
}
