/*
 * Handles the location screen's buttons: action 0 goes back, and any other value runs a city
 * search with the text in searchEdit. The search steps are the same as action 0 of
 * SearchTextWatcher, which runs them on each text change.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talderen.quran.tasbih.dua.Activity.LocationActivity;

import app.ui.adapter.ContentAdapter;

/**
 * <p>Click listener for the location screen: back, or search cities by the entered text.</p>
 */
public final class LocationClickListener implements View.OnClickListener {
    public final int action;
    public final LocationActivity activity;

    public LocationClickListener(LocationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                activity.onBackPressed();
            } break;
            default: {
                LocationActivity a = this.activity;
                // Empty text skips the search, so the list keeps its last results instead of being
                // cleared.
                if (!a.searchEdit.getText().toString().isEmpty()) {
                    // The result replaces the activity's cityList, and each search sets a new
                    // layout manager and adapter so the list shows only the new matches.
                    a.cityList = a.cityDatabase.searchCities(a.searchEdit.getText().toString());
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(a);
                    a.cityRecyclerView.setLayoutManager(layoutManager);
                    ContentAdapter contentAdapter = new ContentAdapter(a.cityList, a);
                    a.cityRecyclerView.setAdapter(contentAdapter);
                }
            }
        }
    }
}
