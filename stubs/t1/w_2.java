package t1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for Room's RoomOpenHelper under its minified name, with its Delegate (a_2) and
 * ValidationResult (b_2): hands on to room-runtime's RoomOpenHelper. The schema version and the
 * identity hash the generated call passed were folded into this class by the minifier.
 */
public final class w_2 extends RoomOpenHelper {
    public w_2(t1.b_2 configuration, a_2 delegate) {
        super(configuration.configuration, delegate, "82e1b1416758577376d36c9a5fc620bd");
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2() {
            super(1);
        }

        public abstract void a(y1.c_2 db);

        public abstract b_2 b(y1.c_2 db);

        @Override
        protected final void createAllTables(SupportSQLiteDatabase db) {
            a(new y1.c_2(db));
        }

        @Override
        protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return b(new y1.c_2(db));
        }
    }

    public static final class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
