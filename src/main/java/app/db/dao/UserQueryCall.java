/*
 * Runs a prepared Room query on the user DAO's database and builds a TUser from the first result
 * row, returning null when there is none. call() looks up all 29 columns by name, then reads that
 * row. It maps the stored sex code to Gender, integer columns to booleans and NULL text to null.
 * The cursor is closed and the query released in finally, whether the read succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import app.chat.model.Gender;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import pub.fury.im.db.table.TUser;

/**
 * Typed as Callable of TUser, so callers get the user, or null, without a cast.
 */
public class UserQueryCall implements Callable<TUser> {
    /**
     * Supplies __db, the database the query runs on.
     */
    public final UserDaoImpl dao;
    /**
     * Prepared and bound by the caller; released at the end of call().
     */
    public final RoomSQLiteQuery statement;

    public UserQueryCall(UserDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public TUser call() {

        // Declared before the query so that an empty result falls through and returns null.
        TUser user = null;
        // The query runs before the try block, so only an opened cursor reaches the close in
        // finally.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each name must exist in the result, since getColumnIndexOrThrow throws on a missing
            // column; the query must return all 29.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            int sexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sex");
            int ageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "age");
            int videoBgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_bg_url");
            int isVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_vip");
            int isOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_online");
            int isBusyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_busy");
            int hasCoinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_coin");
            int isFriendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_friend");
            int isNameAuthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_name_auth");
            int isHumanAuthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_human_auth");
            int isMobileAuthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_mobile_auth");
            int videoPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_price");
            int voicePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voice_price");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int flag1Index = CursorUtil.getColumnIndexOrThrow(cursor, "flag1");
            int flag2Index = CursorUtil.getColumnIndexOrThrow(cursor, "flag2");
            int flag3Index = CursorUtil.getColumnIndexOrThrow(cursor, "flag3");
            int flag4Index = CursorUtil.getColumnIndexOrThrow(cursor, "flag4");
            int flag5Index = CursorUtil.getColumnIndexOrThrow(cursor, "flag5");
            int value1Index = CursorUtil.getColumnIndexOrThrow(cursor, "value1");
            int value2Index = CursorUtil.getColumnIndexOrThrow(cursor, "value2");
            int value3Index = CursorUtil.getColumnIndexOrThrow(cursor, "value3");
            int value4Index = CursorUtil.getColumnIndexOrThrow(cursor, "value4");
            int value5Index = CursorUtil.getColumnIndexOrThrow(cursor, "value5");
            // Only the first row is read; any further rows are ignored.
            if(cursor.moveToFirst()) {
                long userId = cursor.getLong(userIdIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                // Read as a nullable Long so that a NULL sex column maps to a null Gender rather
                // than to code 0.
                Long sexValue;
                if(cursor.isNull(sexIndex)) {
                    sexValue = null;
                }
                else {
                    sexValue = Long.valueOf(cursor.getLong(sexIndex));
                }
                Gender sex;
                if(sexValue == null) {
                    sex = null;
                }
                else {
                    // The long is narrowed to int before the switch. Code 1 gives MALE, 2 gives
                    // FEMALE, and any other value, such as 0 or 3, gives UNKNOWN.
                    switch(((int)sexValue.longValue())) {
                        case 1: {
                            sex = Gender.MALE;
                            break;
                        }
                        case 2: {
                            sex = Gender.FEMALE;
                            break;
                        }
                        default: {
                            sex = Gender.UNKNOWN;
                        }
                    }
                }
                // age is read with getInt and no null check.
                int age = cursor.getInt(ageIndex);
                String videoBgUrl = cursor.isNull(videoBgUrlIndex) ? null : cursor.getString(videoBgUrlIndex);
                // Each flag column is true for any non-zero integer, so 1 and 2 both read as true.
                boolean isVip = cursor.getInt(isVipIndex) != 0;
                boolean isOnline = cursor.getInt(isOnlineIndex) != 0;
                boolean isBusy = cursor.getInt(isBusyIndex) != 0;
                boolean hasCoin = cursor.getInt(hasCoinIndex) != 0;
                boolean isFriend = cursor.getInt(isFriendIndex) != 0;
                boolean isNameAuth = cursor.getInt(isNameAuthIndex) != 0;
                boolean isHumanAuth;
                if(cursor.getInt(isHumanAuthIndex) != 0) {
                    isHumanAuth = true;
                }
                else {
                    isHumanAuth = false;
                }
                boolean isMobileAuth;
                if(cursor.getInt(isMobileAuthIndex) != 0) {
                    isMobileAuth = true;
                }
                else {
                    isMobileAuth = false;
                }
                // Prices are read as plain ints with no null check.
                int videoPrice = cursor.getInt(videoPriceIndex);
                int voicePrice = cursor.getInt(voicePriceIndex);
                String extra;
                if(cursor.isNull(extraIndex)) {
                    extra = null;
                }
                else {
                    extra = cursor.getString(extraIndex);
                }
                // update_time is read as a long, like the ids.
                long updateTime = cursor.getLong(updateTimeIndex);
                int flag1 = cursor.getInt(flag1Index);
                int flag2 = cursor.getInt(flag2Index);
                int flag3 = cursor.getInt(flag3Index);
                int flag4 = cursor.getInt(flag4Index);
                int flag5 = cursor.getInt(flag5Index);
                String value1 = cursor.isNull(value1Index) ? null : cursor.getString(value1Index);
                String value2 = cursor.isNull(value2Index) ? null : cursor.getString(value2Index);
                String value3 = cursor.isNull(value3Index) ? null : cursor.getString(value3Index);
                String value4 = cursor.isNull(value4Index) ? null : cursor.getString(value4Index);
                String value5 = cursor.isNull(value5Index) ? null : cursor.getString(value5Index);
                // Arguments follow the TUser constructor order: sex after comment, and updateTime
                // after extra, ahead of the flags.
                user = new TUser(userId, avatarUrl, nickname, comment, sex, age, videoBgUrl, isVip, isOnline, isBusy, hasCoin, isFriend, isNameAuth, isHumanAuth, isMobileAuth, videoPrice, voicePrice, extra, updateTime, flag1, flag2, flag3, flag4, flag5, value1, value2, value3, value4, value5);
            }
            return user;
        }
        finally {
            // The cursor is closed before the query is released, and both steps run even when a
            // read throws.
            cursor.close();
            this.statement.release();
        }
    }
}
