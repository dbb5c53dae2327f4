/*
 * Requeries an adapter's open cursor whenever observed content changes, but only if the adapter
 * has autoRequery set, storing the requery result in the adapter's dataValid flag.
 */
package app.cursor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorObserver extends ContentObserver {
    public final CursorAdapterBase adapter;

    public CursorObserver(CursorAdapterBase cursorAdapterBase) {
        // The no-argument Handler binds to the constructing thread's Looper, where onChange then
        // runs.
        super(new Handler());
        this.adapter = cursorAdapterBase;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        CursorAdapterBase cursorAdapterBase = this.adapter;
        if (cursorAdapterBase.autoRequery) {
            Cursor cursor = cursorAdapterBase.cursor;
            if (cursor != null && !cursor.isClosed()) {
                cursorAdapterBase.dataValid = cursorAdapterBase.cursor.requery();
            }
        }
    }
}
