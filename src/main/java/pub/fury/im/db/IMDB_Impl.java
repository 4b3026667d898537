/*
 * Concrete Room database that builds the SQLite open helper, tracks the chats, messages and users
 * tables, clears them on request and holds the volatile raw DAO caches read by IMDB's lazy
 * delegates.
 */
package pub.fury.im.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;

import app.db.ImdbOpenHelperDelegate;
import app.db.dao.ChatDao;
import app.db.dao.MessageDao;
import app.db.dao.UserDao;

public final class IMDB_Impl extends IMDB {

  /**
   * Written only inside a lock on this instance, and volatile lets the unlocked fast path see a
   * fully set reference.
   */
  public volatile ChatDao chatDaoCache;

  public volatile UserDao userDaoCache;

  public volatile MessageDao messageDaoCache;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new ImdbOpenHelperDelegate(this, 2),
        "eeb26c80b34b7d248db0678596e1b971", "fc5c5348df5b8bad98a826f0ea7b27c1");
    SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context).name(configuration.name).callback(openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables or views, so only the three named tables are watched
    // for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
        "chats", "messages", "users");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, as Room requires for blocking work.
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      db.execSQL("DELETE FROM `chats`");
      db.execSQL("DELETE FROM `messages`");
      db.execSQL("DELETE FROM `users`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even if a delete failed, and it folds the WAL back into the main
      // database file.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  /** The callbacks given to the builder, for the open helper delegate. */
  public List<RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  /** Hands the opened database to Room, as the generated delegate does on open. */
  public void opened(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }
}
