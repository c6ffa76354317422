package u1;

import androidx.room.migration.Migration;

/**
 * Stand-in for Room's Migration under its minified name: room-runtime's Migration.
 */
public abstract class a_2 extends Migration {
    protected a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
