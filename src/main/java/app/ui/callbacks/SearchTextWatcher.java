/*
 * Watches text edits. Only onTextChanged does any work, and only for action 0, where view is a
 * LocationActivity whose city list is searched again on every change. The other actions, and the
 * before and after callbacks, do nothing.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talderen.quran.tasbih.dua.Activity.LocationActivity;

import app.ui.adapter.ContentAdapter;

/**
 * <p>Text watcher for the city search field and for {@link SearchView}'s query field.</p>
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int action;
    /**
     * Typed as KeyEvent.Callback, which Activity implements; action 0 casts it to
     * LocationActivity.
     */
    public final KeyEvent.Callback view;

    public SearchTextWatcher(KeyEvent.Callback view, int action) {
        this.action = action;
        this.view = view;
    }

    private void clearText(Editable text) {
    }

    private void notifyEdit(int start, int before, int count, CharSequence text) {
    }

    private void notifyChange(int start, int before, int count, CharSequence sequence) {
    }

    private void refreshText(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.action) {
            case 0: {

            } break;
            default: {

            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.action) {
            case 0: {

            } break;
            default: {

            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.action) {
            case 0: {
                LocationActivity a = (LocationActivity) this.view;
                // An empty field skips the search, so deleting all the text leaves the last
                // results shown. Each change replaces cityList and installs a new layout manager
                // and adapter, the same steps LocationClickListener runs on its search button.
                if (!a.searchEdit.getText().toString().isEmpty()) {
                    a.cityList = a.cityDatabase.searchCities(a.searchEdit.getText().toString());
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(a);
                    a.cityRecyclerView.setLayoutManager(layoutManager);
                    ContentAdapter contentAdapter = new ContentAdapter(a.cityList, a);
                    a.cityRecyclerView.setAdapter(contentAdapter);
                }
            } break;
            default: {
                // The real SearchView updates its own query views; nothing is left to do here.
            }
        }
    }
}
