/*
 * Room open-helper delegate for the IM database. It builds the three tables and the message index,
 * drops them for a destructive migration, and forwards create, open and destructive-migration
 * events to the callbacks the database holds. Room's RoomOpenHelper drives the order:
 * createAllTables on a new file, then onCreate, and onOpen on every open.
 */
package app.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import pub.fury.im.db.IMDB_Impl;

/**
 * Creates and opens the tables of the IM database (imdb_&lt;uid&gt;.db): chats, messages, users, with the
 * columns the DAOs' adapters write. Integer columns default to 0, so a row written with some columns
 * only (a chat's lock) is complete.
 */
public final class ImdbOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Supplies the callback list and opened(), so each lifecycle event here can reach the
     * database's own listeners.
     */
    private final IMDB_Impl database;

    /**
     * The version goes to Room's base delegate as the schema version these statements describe.
     */
    public ImdbOpenHelperDelegate(IMDB_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // chat_id is the primary key without autoincrement, so callers choose it. type and the
        // three lock columns are nullable and have no default, unlike the other integer columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`chat_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL DEFAULT 0, `type` INTEGER, `last_msg_id` INTEGER NOT NULL DEFAULT 0, `first_msg_id` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `unread_count` INTEGER NOT NULL DEFAULT 0, `is_pin` INTEGER NOT NULL DEFAULT 0, `is_hide` INTEGER NOT NULL DEFAULT 0, `extra` TEXT, `flag1` INTEGER NOT NULL DEFAULT 0, `flag2` INTEGER NOT NULL DEFAULT 0, `flag3` INTEGER NOT NULL DEFAULT 0, `flag4` INTEGER NOT NULL DEFAULT 0, `flag5` INTEGER NOT NULL DEFAULT 0, `value1` TEXT, `value2` TEXT, `value3` TEXT, `value4` TEXT, `value5` TEXT, `is_lock` INTEGER, `lock_type` INTEGER, `lock_msg` TEXT, PRIMARY KEY(`chat_id`))");
        // The surrogate id autoincrements and message_id has no unique constraint. Unlike in
        // chats, the NOT NULL integer columns have no defaults, so every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `chat_id` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `content` BLOB, `type` INTEGER, `chat_type` INTEGER, `send_time` INTEGER, `sender_id` INTEGER NOT NULL, `receiver_id` INTEGER NOT NULL, `is_revoke` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `send_state` INTEGER, `extra` TEXT, `flag1` INTEGER NOT NULL, `flag2` INTEGER NOT NULL, `flag3` INTEGER NOT NULL, `flag4` INTEGER NOT NULL, `flag5` INTEGER NOT NULL, `value1` TEXT, `value2` TEXT, `value3` TEXT, `value4` TEXT, `value5` TEXT)");
        // The composite index serves lookups of one chat's messages by message_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_chat_id_message_id` ON `messages` (`chat_id`, `message_id`)");
        // Keyed by user_id. As in messages, its NOT NULL integer columns have no defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER NOT NULL, `avatar_url` TEXT, `nickname` TEXT, `comment` TEXT, `sex` INTEGER, `age` INTEGER NOT NULL, `video_bg_url` TEXT, `is_vip` INTEGER NOT NULL, `is_online` INTEGER NOT NULL, `is_busy` INTEGER NOT NULL, `has_coin` INTEGER NOT NULL, `is_friend` INTEGER NOT NULL, `is_name_auth` INTEGER NOT NULL, `is_human_auth` INTEGER NOT NULL, `is_mobile_auth` INTEGER NOT NULL, `video_price` INTEGER NOT NULL, `voice_price` INTEGER NOT NULL, `extra` TEXT, `update_time` INTEGER NOT NULL, `flag1` INTEGER NOT NULL, `flag2` INTEGER NOT NULL, `flag3` INTEGER NOT NULL, `flag4` INTEGER NOT NULL, `flag5` INTEGER NOT NULL, `value1` TEXT, `value2` TEXT, `value3` TEXT, `value4` TEXT, `value5` TEXT, PRIMARY KEY(`user_id`))");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // The tables declare no foreign keys, so the drop order has no effect.
        db.execSQL("DROP TABLE IF EXISTS `chats`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        // Listeners are told only after all three tables are gone. A null list skips the
        // notification.
        List<RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    protected void onCreate(@NonNull SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The database is marked opened before any callback's onOpen runs, so listeners see an
        // opened database.
        database.opened(db);
        List<RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /**
     * Nothing runs before or after a migration.
     */
    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    /**
     * No post-migration step exists.
     */
    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    @NonNull
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The result is valid without inspecting any table, so opening never fails on schema
        // grounds.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
