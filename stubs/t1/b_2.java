package t1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * Stand-in for Room's DatabaseConfiguration under its minified name: the context, name and
 * open-helper factory fields AppDataBase_Impl reads, taken from room-runtime's configuration.
 */
public final class b_2 {
    public final Context a;

    public final String b;

    public final x1.c_2.c_3 c;

    final DatabaseConfiguration configuration;

    b_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = new x1.c_2.c_3(configuration.sqliteOpenHelperFactory);
    }
}
