// Stand-in for the cursor adapter base class that SuggestionFilter and CursorObserver work on, which is not on this build's class path.
package app.cursor;

import android.database.Cursor;

public class CursorAdapterBase implements CursorFilterClient {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;
}
