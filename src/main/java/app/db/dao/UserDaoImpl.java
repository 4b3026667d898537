/*
 * Holds the database with an insert adapter and an update adapter for TUser rows. insert and
 * update each wrap a Callable that holds this DAO and hand it to CoroutinesRoom.execute; the
 * callables reach the database and adapters through the public fields. Both adapters bind the same
 * 29 columns in the same order, and the update adapter adds user_id again as a 30th parameter for
 * its WHERE clause. A column added to the table must therefore be added to both SQL strings and
 * both bind methods at matching positions, and to the column reads of StaleUsersCallable.
 */
package app.db.dao;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

import app.chat.model.Gender;
import pub.fury.im.db.table.TUser;

/**
 * Writes TUser rows to the `users` table through an insert adapter and an update adapter built on
 * the same database.
 */
public final class UserDaoImpl extends UserDao {
    /**
     * Shared with UserSaveCall and StaleUsersCallable, which begin transactions or run queries on
     * it directly.
     */
    public final RoomDatabase __db;
    /**
     * UserSaveCall uses this through insertAndReturnId, inside its own transaction.
     */
    public final EntityInsertionAdapter<TUser> __insertionAdapterOfTUser;
    /**
     * Matches rows by user_id only, so a TUser whose id is not stored changes no row.
     */
    public final EntityDeletionOrUpdateAdapter<TUser> __updateAdapterOfTUser;

    /**
     * Both adapters are built on the db passed here, so these writes and the reads in
     * StaleUsersCallable reach one database.
     */
    public UserDaoImpl(RoomDatabase db) {
        this.__db = db;
        // bind below fills each ? in the statement in column-list order, from 1 to 29.
        this.__insertionAdapterOfTUser = new EntityInsertionAdapter<TUser>(db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that would break a table constraint (for example a key
                // that already exists) is skipped without an error. Inserting a user already
                // stored therefore leaves the stored row unchanged.
                return "INSERT OR IGNORE INTO `users` (`user_id`,`avatar_url`,`nickname`,`comment`,`sex`,`age`,`video_bg_url`,`is_vip`,`is_online`,`is_busy`,`has_coin`,`is_friend`,`is_name_auth`,`is_human_auth`,`is_mobile_auth`,`video_price`,`voice_price`,`extra`,`update_time`,`flag1`,`flag2`,`flag3`,`flag4`,`flag5`,`value1`,`value2`,`value3`,`value4`,`value5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per TUser inserted. Parameter numbers must match the column list: 1 is
            // user_id, 5 sex, 7 video_bg_url, 18 extra, 19 update_time, and 25 to 29 value1 to
            // value5. Every nullable text is checked first, because a null has to go in through
            // bindNull rather than bindString.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TUser tUser) {
                // Boxed so that a missing sex can be carried as null to the binding step below.
                Long l;
                statement.bindLong(1, tUser.getUserId());
                if (tUser.getAvatarUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tUser.getAvatarUrl());
                }
                if (tUser.getNickname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tUser.getNickname());
                }
                if (tUser.getComment() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tUser.getComment());
                }
                // The Gender's numeric code is stored. A null sex becomes SQL NULL rather than any
                // default code.
                Gender sex = tUser.getSex();
                if (sex != null) {
                    // StaleUsersCallable reads a stored 1 as MALE, 2 as FEMALE, and anything else,
                    // NULL included, as UNKNOWN. A sex whose code is neither 1 nor 2 therefore
                    // comes back as UNKNOWN.
                    l = Long.valueOf((long) sex.code);
                } else {
                    l = null;
                }
                if (l == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, l.longValue());
                }
                // Age and both prices are widened to long as they are, with no range check.
                statement.bindLong(6, (long) tUser.getAge());
                if (tUser.getVideoBgUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tUser.getVideoBgUrl());
                }
                // Booleans are stored as 1 or 0.
                statement.bindLong(8, tUser.isVip() ? 1 : 0);
                statement.bindLong(9, tUser.isOnline() ? 1 : 0);
                statement.bindLong(10, tUser.isBusy() ? 1 : 0);
                statement.bindLong(11, tUser.getHasCoin() ? 1 : 0);
                statement.bindLong(12, tUser.isFriend() ? 1 : 0);
                statement.bindLong(13, tUser.isNameAuth() ? 1 : 0);
                statement.bindLong(14, tUser.isHumanAuth() ? 1 : 0);
                statement.bindLong(15, tUser.isMobileAuth() ? 1 : 0);
                statement.bindLong(16, (long) tUser.getVideoPrice());
                statement.bindLong(17, (long) tUser.getVoicePrice());
                // getExtraInfo fills the `extra` column.
                if (tUser.getExtraInfo() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, tUser.getExtraInfo());
                }
                // update_time and the five flags go in without a cast. StaleUsersCallable reads
                // update_time back as a long and the flags as ints.
                statement.bindLong(19, tUser.getUpdateTime());
                statement.bindLong(20, tUser.getFlag1());
                statement.bindLong(21, tUser.getFlag2());
                statement.bindLong(22, tUser.getFlag3());
                statement.bindLong(23, tUser.getFlag4());
                statement.bindLong(24, tUser.getFlag5());
                // value1 to value5 fill the last five of the 29 placeholders.
                if (tUser.getValue1() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, tUser.getValue1());
                }
                if (tUser.getValue2() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, tUser.getValue2());
                }
                if (tUser.getValue3() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, tUser.getValue3());
                }
                if (tUser.getValue4() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, tUser.getValue4());
                }
                if (tUser.getValue5() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, tUser.getValue5());
                }
            }
        };
        new AtomicBoolean(false);
        // Binds parameters 1 to 29 exactly as the insert adapter does, then the key. The two bind
        // methods must change together.
        this.__updateAdapterOfTUser = new EntityDeletionOrUpdateAdapter<TUser>(db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, an update whose new values would break a constraint leaves the
                // row unchanged without an error. user_id is set to the same value that is bound
                // for the WHERE clause, so this adapter never moves a row to another key.
                return "UPDATE OR IGNORE `users` SET `user_id` = ?,`avatar_url` = ?,`nickname` = ?,`comment` = ?,`sex` = ?,`age` = ?,`video_bg_url` = ?,`is_vip` = ?,`is_online` = ?,`is_busy` = ?,`has_coin` = ?,`is_friend` = ?,`is_name_auth` = ?,`is_human_auth` = ?,`is_mobile_auth` = ?,`video_price` = ?,`voice_price` = ?,`extra` = ?,`update_time` = ?,`flag1` = ?,`flag2` = ?,`flag3` = ?,`flag4` = ?,`flag5` = ?,`value1` = ?,`value2` = ?,`value3` = ?,`value4` = ?,`value5` = ? WHERE `user_id` = ?";
            }

            // Called for each TUser passed to the adapter. A null text field writes NULL over
            // whatever the row held; it does not keep the stored value.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TUser tUser) {
                Long l;
                // user_id is bound here as the SET value and again as parameter 30 for the WHERE
                // clause, both from getUserId.
                statement.bindLong(1, tUser.getUserId());
                if (tUser.getAvatarUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tUser.getAvatarUrl());
                }
                if (tUser.getNickname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tUser.getNickname());
                }
                if (tUser.getComment() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tUser.getComment());
                }
                // A null sex is written as NULL, which StaleUsersCallable later reads as UNKNOWN.
                Gender sex = tUser.getSex();
                if (sex != null) {
                    l = Long.valueOf((long) sex.code);
                } else {
                    l = null;
                }
                if (l == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, l.longValue());
                }
                // Age goes to parameter 6 and the prices to 16 and 17. StaleUsersCallable reads
                // all three back with getInt.
                statement.bindLong(6, (long) tUser.getAge());
                if (tUser.getVideoBgUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tUser.getVideoBgUrl());
                }
                // Booleans 8 to 15 follow the same order as the flags array StaleUsersCallable
                // reads: vip, online, busy, coin, friend, then name, human and mobile auth.
                statement.bindLong(8, tUser.isVip() ? 1 : 0);
                statement.bindLong(9, tUser.isOnline() ? 1 : 0);
                statement.bindLong(10, tUser.isBusy() ? 1 : 0);
                statement.bindLong(11, tUser.getHasCoin() ? 1 : 0);
                statement.bindLong(12, tUser.isFriend() ? 1 : 0);
                statement.bindLong(13, tUser.isNameAuth() ? 1 : 0);
                statement.bindLong(14, tUser.isHumanAuth() ? 1 : 0);
                statement.bindLong(15, tUser.isMobileAuth() ? 1 : 0);
                statement.bindLong(16, (long) tUser.getVideoPrice());
                statement.bindLong(17, (long) tUser.getVoicePrice());
                if (tUser.getExtraInfo() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, tUser.getExtraInfo());
                }
                // Parameters 19 to 24 are update_time and flag1 to flag5, as in the insert
                // adapter.
                statement.bindLong(19, tUser.getUpdateTime());
                statement.bindLong(20, tUser.getFlag1());
                statement.bindLong(21, tUser.getFlag2());
                statement.bindLong(22, tUser.getFlag3());
                statement.bindLong(23, tUser.getFlag4());
                statement.bindLong(24, tUser.getFlag5());
                if (tUser.getValue1() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, tUser.getValue1());
                }
                if (tUser.getValue2() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, tUser.getValue2());
                }
                if (tUser.getValue3() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, tUser.getValue3());
                }
                if (tUser.getValue4() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, tUser.getValue4());
                }
                if (tUser.getValue5() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, tUser.getValue5());
                }
                // Key for the WHERE clause
                statement.bindLong(30, tUser.getUserId());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * The true argument tells Room that the callable works in a transaction. UserSaveCall also
     * opens a transaction of its own around the insert, so the insert commits only if the adapter
     * returns without throwing.
     */
    @Override
    public Object insert(TUser tUser, Continuation<? super Long> continuation) {
        // The work is done by UserSaveCall, run through CoroutinesRoom.execute with the caller's continuation.
        // The returned Object is whatever that call hands back.
        return CoroutinesRoom.execute(this.__db, true, new UserSaveCall(this, tUser), continuation);
    }

    /**
     * As with insert, the Object returned can be the coroutine suspension marker. In that case the
     * Integer result reaches the caller later through the continuation.
     */
    @Override
    public Object update(TUser tUser, Continuation<? super Integer> continuation) {
        // Same pattern as insert, with UserInsertCall as the work.
        return CoroutinesRoom.execute(this.__db, true, new UserInsertCall(this, tUser), continuation);
    }
}
