/*
 * Wraps one source object and serves two unrelated callbacks, each casting source to the type it
 * needs: accept passes it as an Exception to a DRM event dispatcher, and apply walks a Cursor and
 * reports each row to it.
 */
package app.listeners;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.jalrara.india.utils.Callbacks;

import f5.z;

public final class CursorMapper implements Callbacks.ValueCallback, z.a_2, Consumer {
    public final Object source;

    public CursorMapper(final Object source) {
        this.source = source;
    }

    @Override
    public final void accept(final Object o) {
        ((DrmSessionEventListener.EventDispatcher) o).drmSessionManagerError((Exception) this.source);
    }

    @Override
    public final Object apply(final Object o) {
        final z eventStore = (z) this.source;
        final Cursor cursor = (Cursor) o;
        // Every remaining row is reported with MAX_RETRIES_REACHED, so column 0 must hold an int
        // and column 1 a string; the cursor is left open, so closing it stays with the caller.
        while (cursor.moveToNext()) {
            eventStore.s(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
