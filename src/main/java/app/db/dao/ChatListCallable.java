/*
 * Runs one Room query against the DAO's database and turns each result row into a TChat, returning
 * all of them in an ArrayList in cursor order. Column positions are looked up by name once before
 * the rows are read. For each row, the integer chat type and lock type codes are mapped to
 * ChatType and Badge values, and the three lock columns are folded into an optional TLockInfo. The
 * cursor and the query are both given up once the read ends, whether it succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.chat.model.Badge;
import app.chat.model.ChatType;
import pub.fury.im.db.table.TChat;
import pub.fury.im.db.table.TLockInfo;

/**
 * Implements the raw Callable, so call() returns the list typed only as Object, and callers must
 * cast it to a list of TChat.
 */
public class ChatListCallable implements Callable {
    /**
     * Only this DAO's __db is used, as the database the query runs on.
     */
    public final ChatDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ChatListCallable(ChatDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        ChatType chatType;
        Badge badge;
        // The false argument tells Room not to copy the cursor into memory first, and the null
        // passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Each lookup throws if the query's result lacks that column name; because this is
            // already inside try, the finally block still closes the cursor when that happens.
            int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int lastMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_msg_id");
            int firstMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_msg_id");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread_count");
            int isPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_pin");
            int isHideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_hide");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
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
            int isLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_lock");
            int lockTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock_type");
            int lockMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock_msg");
            // Sized to the row count up front; a query with no rows returns an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long chatId = cursor.getLong(chatIdIndex);
                long userId = cursor.getLong(userIdIndex);
                // Reading through a nullable Integer keeps SQL NULL apart from the code 0.
                Integer typeValue = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                if (typeValue != null) {
                    int intValue = typeValue.intValue();
                    // For example, 1 gives WithUser, 2 gives Group, any other value such as 0 or 7
                    // gives Unknown, and a NULL column leaves chatType null.
                    if (intValue == 1) {
                        chatType = ChatType.WithUser;
                    } else if (intValue != 2) {
                        chatType = ChatType.Unknown;
                    } else {
                        chatType = ChatType.Group;
                    }
                } else {
                    chatType = null;
                }
                // These numeric columns are read with no null check, unlike the nullable text
                // columns.
                long lastMsgId = cursor.getLong(lastMsgIdIndex);
                long firstMsgId = cursor.getLong(firstMsgIdIndex);
                long updateTime = cursor.getLong(updateTimeIndex);
                int unreadCount = cursor.getInt(unreadCountIndex);
                // Booleans are stored as integers; any nonzero value, not just 1, reads as true.
                boolean isPin = cursor.getInt(isPinIndex) != 0;
                boolean isHide = cursor.getInt(isHideIndex) != 0;
                String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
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
                // The embedded lock info is null only when all of its columns are null
                TLockInfo lockInfo;
                if (cursor.isNull(isLockIndex) && cursor.isNull(lockTypeIndex) && cursor.isNull(lockMsgIndex)) {
                    lockInfo = null;
                } else {
                    // This branch runs when at least one lock column is non-null, so is_lock is
                    // read even if only lock_type or lock_msg is present.
                    boolean isLock = cursor.getInt(isLockIndex) != 0;
                    Integer lockTypeValue = cursor.isNull(lockTypeIndex) ? null : Integer.valueOf(cursor.getInt(lockTypeIndex));
                    if (lockTypeValue != null) {
                        int lockType = lockTypeValue.intValue();
                        // For example, 1 gives Gift, 2 gives VIP, 3 gives HIBack, any other value
                        // such as 4 gives Unknown, and a NULL lock_type leaves badge null.
                        if (lockType == 1) {
                            badge = Badge.Gift;
                        } else if (lockType == 2) {
                            badge = Badge.VIP;
                        } else if (lockType != 3) {
                            badge = Badge.Unknown;
                        } else {
                            badge = Badge.HIBack;
                        }
                    } else {
                        badge = null;
                    }
                    lockInfo = new TLockInfo(isLock, badge, cursor.isNull(lockMsgIndex) ? null : cursor.getString(lockMsgIndex));
                }
                // The arguments are positional and not in column order; lockInfo comes before
                // extra, so this call must match TChat's constructor whenever columns change.
                arrayList.add(new TChat(chatId, userId, chatType, lastMsgId, firstMsgId, updateTime, unreadCount, isPin, isHide, lockInfo, extra, flag1, flag2, flag3, flag4, flag5, value1, value2, value3, value4, value5));
            }
            return arrayList;
        } finally {
            // Runs on every exit path, including a failed row, so cursor.close and query.release always
            // both run.
            cursor.close();
            // release hands the query back to Room's shared pool, so it must not be used after
            // this call.
            this.query.release();
        }
    }
}
