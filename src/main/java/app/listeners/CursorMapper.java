package app.listeners;

import android.database.Cursor;

import com.jalrara.india.utils.Callbacks;

import f5.z;
import l7.g_2;

public final class CursorMapper implements Callbacks.ValueCallback, z.a_2, g_2 {
    public final Object source;

    public CursorMapper(final Object source) {
        this.source = source;
    }

    @Override
    public final void accept(final Object o) {
        ((o5.n.a_2) o).e((Exception) this.source);
    }

    @Override
    public final Object apply(final Object o) {
        final z eventStore = (z) this.source;
        final Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            eventStore.s(cursor.getInt(0), b5.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
