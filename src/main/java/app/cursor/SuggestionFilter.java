/*
 * Runs search-suggestion queries for a suggestions adapter and hands the resulting cursor back to
 * be swapped in. performFiltering builds the query text, asks the adapter for suggestions and
 * wraps the cursor in FilterResults; publishResults then replaces the adapter's cursor when a new
 * one arrived.
 */
package app.cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import app.widget.SuggestionsAdapter;

public final class SuggestionFilter extends Filter {
    /**
     * client must be set to a SuggestionsAdapter before filtering, since every method casts it to
     * that type.
     */
    public CursorFilterClient client;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((SuggestionsAdapter) this.client).convertToString((Cursor) obj);
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        SuggestionsAdapter adapter = (SuggestionsAdapter) this.client;
        String query;
        // A null constraint becomes the empty query rather than being passed through.
        if (charSequence == null) {
            query = "";
        } else {
            adapter.getClass();
            query = charSequence.toString();
        }
        View view = adapter.searchView;
        // Suggestions are fetched only while both the search view and its window are visible.
        if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.getSuggestions(adapter.searchable, query);
                if (cursor != null) {
                    // getCount is called inside the try so that a RuntimeException from it is
                    // logged and treated as no results.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        } else {
            cursor = null;
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        CursorAdapterBase cursorAdapterBase = (CursorAdapterBase) this.client;
        Cursor cursor = cursorAdapterBase.cursor;
        Object obj = filterResults.values;
        // A null result or the cursor already held leaves the adapter unchanged, so a failed or
        // hidden search keeps the previous suggestions.
        if (obj != null && obj != cursor) {
            ((SuggestionsAdapter) cursorAdapterBase).changeCursor((Cursor) obj);
        }
    }
}
