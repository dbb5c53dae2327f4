/*
 * Checks SuggestionFilter together with SuggestionsAdapter as its client, and CursorObserver
 * together with CursorAdapterBase. The filter() helper runs a query on the filter's worker thread
 * and pumps the main looper until the published count comes back. Each test reads the adapter's
 * cursor and dataValid fields directly to see what was published. The tests cover which cursor is
 * kept, replaced or closed when the view is shown or hidden, when a query fails, and when a query
 * returns the cursor already published. They also cover when an observer change requeries the
 * cursor.
 */
package app.cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import app.widget.SuggestionsAdapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuggestionFilterTest {
    // Robolectric's window session never reports the app window visible, so the test sets the
    // search view's window visibility itself.
    private static final class SearchViewDouble extends View {
        /**
         * Starts VISIBLE so queries run; tests set INVISIBLE to stand for a hidden window without
         * touching the view's own visibility.
         */
        int windowVisibility = View.VISIBLE;

        SearchViewDouble() {
            // A View needs a Context; the Robolectric application is enough for a view that is
            // never attached.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public int getWindowVisibility() {
            return windowVisibility;
        }
    }

    private SearchViewDouble searchView;
    private SuggestionsAdapter adapter;
    private SuggestionFilter filter;

    @Before
    public void setUp() {
        searchView = new SearchViewDouble();
        // Three suggestions, so a published count of 3 means all matched; the null second argument
        // is passed as given.
        adapter = new SuggestionsAdapter(searchView, null,
                Arrays.asList("Al-Fatiha", "Al-Baqarah", "Yasin"));
        filter = filterFor(adapter);
    }

    /**
     * The client is set through the field rather than a constructor, so the same wiring serves the
     * default and the overriding adapter.
     */
    private static SuggestionFilter filterFor(CursorFilterClient client) {
        SuggestionFilter filter = new SuggestionFilter();
        filter.client = client;
        return filter;
    }

    // Runs the filter the way the search view does: filtering on the filter's worker thread,
    // publishing on the main thread. Returns the published count.
    private static int filter(SuggestionFilter filter, String constraint) throws InterruptedException {
        // Starts at -1 so a published count of 0 can be told apart from a callback that has not
        // run yet; the array lets the lambda write to it.
        int[] count = {-1};
        filter.filter(constraint, c -> count[0] = c);
        // Polls for at most 5 s. Each pass sleeps 5 ms to give the worker thread time, then idles
        // the main looper so a posted publish callback can run; without the idle the callback
        // would never fire here.
        long deadline = System.currentTimeMillis() + 5000;
        while (count[0] < 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails the test instead of returning -1 to the caller.
        assertTrue("filter did not complete", count[0] >= 0);
        return count[0];
    }

    @Test
    public void filteringPublishesTheMatchingSuggestionsWhileTheSearchViewIsShown() throws Exception {
        // Matching ignores case: "al-" picks the two "Al-" entries and skips "Yasin".
        assertEquals(2, filter(filter, "al-"));
        Cursor first = adapter.cursor;
        assertEquals(2, first.getCount());
        // Publishing a cursor marks the adapter's data valid.
        assertTrue(adapter.dataValid);
        first.moveToFirst();
        // Returns the suggestion text of the row the cursor is on, here the first match.
        assertEquals("Al-Fatiha", filter.convertResultToString(first).toString());

        // A null constraint is queried as the empty string, which every suggestion matches; the
        // new cursor replaces the old one, which is closed.
        assertEquals(3, filter(filter, null));
        assertEquals(3, adapter.cursor.getCount());
        assertTrue(first.isClosed());

        // A hidden view or window: nothing is queried and the published cursor stays.
        Cursor shown = adapter.cursor;
        // Only the window is hidden here; the view itself stays VISIBLE.
        searchView.windowVisibility = View.INVISIBLE;
        assertEquals(0, filter(filter, "yas"));
        searchView.windowVisibility = View.VISIBLE;
        // The reverse case: the window is visible again but the view is GONE, and that alone
        // blocks the query too.
        searchView.setVisibility(View.GONE);
        assertEquals(0, filter(filter, "yas"));
        // Neither hidden run swapped or closed the cursor published by the null-constraint query.
        assertSame(shown, adapter.cursor);
        assertFalse(shown.isClosed());
        searchView.setVisibility(View.VISIBLE);
        // Once both are visible again the query runs, and only "Yasin" matches.
        assertEquals(1, filter(filter, "yas"));
    }

    @Test
    public void aFailingQueryOrTheSameCursorLeavesThePublishedCursor() throws Exception {
        // One column and no rows, so any count published from it is 0; the checks below rest on
        // identity and closing, not on the count.
        Cursor fixed = new MatrixCursor(new String[] {"suggest_text_1"});
        boolean[] fail = {false};
        int[] swaps = {0};
        // getSuggestions returns the same cursor every time, or throws once fail is set;
        // changeCursor counts how often the filter swaps cursors.
        SuggestionsAdapter stubborn = new SuggestionsAdapter(searchView, null, Arrays.asList("Yasin")) {
            @Override
            public Cursor getSuggestions(Object searchable, String query) {
                if (fail[0]) {
                    throw new IllegalStateException("provider gone");
                }
                return fixed;
            }

            @Override
            public void changeCursor(Cursor newCursor) {
                swaps[0]++;
                super.changeCursor(newCursor);
            }
        };
        // The cursor is published up front, so the first query returns exactly the cursor the
        // adapter already holds.
        stubborn.cursor = fixed;
        SuggestionFilter sameCursor = filterFor(stubborn);
        assertEquals(0, filter(sameCursor, "ya"));
        assertSame(fixed, stubborn.cursor);
        assertFalse(fixed.isClosed());

        fail[0] = true;
        // The thrown exception does not escape the filter; a count of 0 is still published.
        assertEquals(0, filter(sameCursor, "ya"));
        assertSame(fixed, stubborn.cursor);
        assertFalse(fixed.isClosed());
        // Neither the same-cursor result nor the failure led to a changeCursor call.
        assertEquals(0, swaps[0]);
    }

    @Test
    public void observerRequeriesAnOpenCursorOnlyWhenAutoRequeryIsOn() {
        // A null path gives an in-memory database, so the insert below is seen by a requery.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE dua (name TEXT)");
        db.execSQL("INSERT INTO dua VALUES ('Morning')");
        CursorAdapterBase adapter = new CursorAdapterBase();
        adapter.cursor = db.rawQuery("SELECT name FROM dua", null);
        assertEquals(1, adapter.cursor.getCount());
        CursorObserver observer = new CursorObserver(adapter);
        // The observer asks for its own notifications too.
        assertTrue(observer.deliverSelfNotifications());

        db.execSQL("INSERT INTO dua VALUES ('Evening')");
        // autoRequery starts off: the change only marks the data invalid. The count stays 1
        // although the table now holds 2 rows.
        observer.onChange(false);
        assertEquals(1, adapter.cursor.getCount());
        assertFalse(adapter.dataValid);

        adapter.autoRequery = true;
        // With autoRequery on, the change requeries, so the new row shows (count 2) and the data
        // is valid again.
        observer.onChange(false);
        assertEquals(2, adapter.cursor.getCount());
        assertTrue(adapter.dataValid);

        // A closed cursor is left alone and dataValid keeps its value.
        adapter.cursor.close();
        // Because dataValid was already true, these checks show that a closed or null cursor is
        // neither requeried nor marked invalid.
        observer.onChange(false);
        assertTrue(adapter.dataValid);
        adapter.cursor = null;
        observer.onChange(false);
        assertTrue(adapter.dataValid);
        db.close();
    }
}
