/*
 * Holds Room migration constants. The single migration takes the schema from version 1 to version
 * 2 with an empty body, so no SQL runs, and ENTRIES wraps it in an array.
 */
package app.db.constants;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CommonConstants {
    public static final CommonConstants INSTANCE = new CommonConstants();
    public static final Migration DEFAULT_ENTRY = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
    public static final Migration[] ENTRIES = {CommonConstants.DEFAULT_ENTRY};
}
