// Stand-in for the search view's suggestions adapter, which is not on this build's class path; it filters a list of suggestion strings it is given.
package app.widget;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;

import app.cursor.CursorAdapterBase;

import java.util.List;
import java.util.Locale;

public class SuggestionsAdapter extends CursorAdapterBase {
    public final View searchView;
    public final Object searchable;
    public final List<String> suggestions;

    public SuggestionsAdapter(View searchView, Object searchable, List<String> suggestions) {
        this.searchView = searchView;
        this.searchable = searchable;
        this.suggestions = suggestions;
    }

    public String convertToString(Cursor cursor) {
        return cursor == null ? null : cursor.getString(0);
    }

    /**
     * Filters the list given to the constructor and ignores the searchable argument, unlike the
     * library's adapter, which queries the searchable's suggestion provider.
     */
    public Cursor getSuggestions(Object searchable, String query) {
        MatrixCursor result = new MatrixCursor(new String[] {SearchManager.SUGGEST_COLUMN_TEXT_1});
        String needle = query.toLowerCase(Locale.ROOT);
        for (String suggestion : suggestions) {
            if (suggestion.toLowerCase(Locale.ROOT).contains(needle)) {
                result.addRow(new Object[] {suggestion});
            }
        }
        return result;
    }

    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        if (newCursor == old) {
            return;
        }
        cursor = newCursor;
        dataValid = newCursor != null;
        if (old != null) {
            old.close();
        }
    }
}
