/*
 * Runs one prepared users query on the DAO's database and turns each cursor row into a TUser. For
 * each row it reads every column by name into a text array, a boolean array and an int array, then
 * calls the TUser constructor. The cursor is closed and the statement released in finally, even
 * when a column is missing and the lookup throws, so one instance serves a single call.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.chat.model.Gender;
import pub.fury.im.db.table.TUser;

/**
 * Maps every row of a users query to a TUser, in cursor order (the column mapping of UserQueryCall).
 * An empty result gives an empty list.
 */
public class StaleUsersCallable implements Callable<List<TUser>> {
    public final UserDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public StaleUsersCallable(UserDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<TUser> call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            List<TUser> users = new ArrayList<>(cursor.getCount());
            // Array positions matter. t[0] is avatar_url and t[1] is nickname, the two texts
            // turned from null into empty strings below. t[5] to t[9] are value1 to value5.
            String[] text = {"avatar_url", "nickname", "comment", "video_bg_url", "extra", "value1", "value2", "value3", "value4", "value5"};
            String[] flags = {"is_vip", "is_online", "is_busy", "has_coin", "is_friend", "is_name_auth", "is_human_auth", "is_mobile_auth"};
            String[] ints = {"age", "video_price", "voice_price", "flag1", "flag2", "flag3", "flag4", "flag5"};
            while (cursor.moveToNext()) {
                String[] t = new String[text.length];
                for (int i = 0; i < text.length; i++) {
                    int index = CursorUtil.getColumnIndexOrThrow(cursor, text[i]);
                    t[i] = cursor.isNull(index) ? null : cursor.getString(index);
                }
                boolean[] f = new boolean[flags.length];
                for (int i = 0; i < flags.length; i++) {
                    f[i] = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, flags[i])) != 0;
                }
                int[] n = new int[ints.length];
                for (int i = 0; i < ints.length; i++) {
                    n[i] = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, ints[i]));
                }
                int sexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sex");
                // A NULL sex reads as 0. A code of 1 gives MALE and 2 gives FEMALE; 0 or any other
                // code, say 3, gives UNKNOWN.
                int sexCode = cursor.isNull(sexIndex) ? 0 : cursor.getInt(sexIndex);
                Gender sex = sexCode == 1 ? Gender.MALE : sexCode == 2 ? Gender.FEMALE : Gender.UNKNOWN;
                long userId = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "user_id"));
                long updateTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "update_time"));
                // The ints go in as age n[0], video and voice price n[1] and n[2], and flag1 to
                // flag5 n[3] to n[7]. t[4] is extra, and the booleans keep the order of the flags
                // array.
                users.add(new TUser(userId, t[0] == null ? "" : t[0], t[1] == null ? "" : t[1], t[2], sex, n[0], t[3],
                        f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], n[1], n[2], t[4], updateTime,
                        n[3], n[4], n[5], n[6], n[7], t[5], t[6], t[7], t[8], t[9]));
            }
            return users;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
