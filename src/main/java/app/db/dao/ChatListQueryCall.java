/*
 * Runs a prepared Room query against the chat DAO's database and turns every result row into a
 * TChat, returning them as an ArrayList in cursor order. call() first resolves each column by
 * name, then walks the rows. Integer codes become ChatType and Badge values, NULL text columns
 * stay null, and the three lock columns fold into one optional TLockInfo. The cursor is closed and
 * the query released in a finally block, whether reading succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import app.chat.model.Badge;
import app.chat.model.ChatType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import pub.fury.im.db.table.TChat;
import pub.fury.im.db.table.TLockInfo;

/**
 * Untyped Callable, so call() hands the list back as Object and callers must cast it to a list of
 * TChat.
 */
public class ChatListQueryCall implements Callable {
    /**
     * Supplies __db, the database the query runs on.
     */
    public final ChatDaoImpl dao;
    /**
     * Prepared and bound by the caller; released at the end of call().
     */
    public final RoomSQLiteQuery statement;

    public ChatListQueryCall(ChatDaoImpl database, RoomSQLiteQuery statement){
        this.dao = database;
        this.statement = statement;
    }

    @Override
    public Object call() {

        // The query runs before the try block, so only a cursor that was actually opened is closed
        // in finally.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Indexes are looked up once, before the loop. getColumnIndexOrThrow throws if the
            // result lacks a column, so the query must return all 23 columns named here.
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
            // Sized to the row count up front; an empty result gives an empty list, never null.
            ArrayList chats = new ArrayList(cursor.getCount());
            // Starting before the first row, moveToNext visits each row exactly once and stops
            // after the last.
            while(cursor.moveToNext()) {
                long chatId = cursor.getLong(chatIdIndex);
                long userId = cursor.getLong(userIdIndex);
                // Read as a nullable Integer first, so a NULL column stays apart from code 0.
                Integer typeValue;
                if(cursor.isNull(typeIndex)) {
                    typeValue = null;
                }
                else {
                    typeValue = Integer.valueOf(cursor.getInt(typeIndex));
                }
                ChatType type;
                if(typeValue == null) {
                    type = null;
                }
                else {
                    // Stored codes map as follows: 1 gives WithUser, 2 gives Group, and any other
                    // value, such as 0 or 7, gives Unknown. A NULL column gives a null type.
                    switch(typeValue) {
                        case 1: {
                            type = ChatType.WithUser;
                            break;
                        }
                        case 2: {
                            type = ChatType.Group;
                            break;
                        }
                        default: {
                            type = ChatType.Unknown;
                        }
                    }
                }
                long lastMsgId = cursor.getLong(lastMsgIdIndex);
                long firstMsgId = cursor.getLong(firstMsgIdIndex);
                long updateTime = cursor.getLong(updateTimeIndex);
                int unreadCount = cursor.getInt(unreadCountIndex);
                boolean isPin;
                // Booleans are stored as integers, so any non-zero value, such as 1 or 5, reads as
                // true.
                if(cursor.getInt(isPinIndex) != 0) {
                    isPin = true;
                }
                else {
                    isPin = false;
                }
                boolean isHide;
                if(cursor.getInt(isHideIndex) != 0) {
                    isHide = true;
                }
                else {
                    isHide = false;
                }
                // A NULL text column becomes null instead of being read with getString.
                String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                // The flag columns are read with getInt and no null check.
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
                // lock info exists only when one of its columns is set
                TLockInfo lockInfo = null;
                // Example: with is_lock NULL, lock_type 2 and lock_msg NULL, a TLockInfo is still
                // built because one column is set. With all three NULL, lockInfo stays null.
                if(!cursor.isNull(isLockIndex) || !cursor.isNull(lockTypeIndex) || !cursor.isNull(lockMsgIndex)) {
                    boolean isLock = false;
                    // is_lock is read with no null check, even when only the other lock columns
                    // are set.
                    if(cursor.getInt(isLockIndex) != 0) {
                        isLock = true;
                    }
                    Integer lockTypeValue;
                    if(cursor.isNull(lockTypeIndex)) {
                        lockTypeValue = null;
                    }
                    else {
                        lockTypeValue = Integer.valueOf(cursor.getInt(lockTypeIndex));
                    }
                    Badge lockType;
                    if(lockTypeValue == null) {
                        lockType = null;
                    }
                    else {
                        // Lock type codes: 1 gives Gift, 2 gives VIP, 3 gives HIBack and anything
                        // else gives Unknown. A NULL column gives null.
                        switch(lockTypeValue) {
                            case 1: {
                                lockType = Badge.Gift;
                                break;
                            }
                            case 2: {
                                lockType = Badge.VIP;
                                break;
                            }
                            case 3: {
                                lockType = Badge.HIBack;
                                break;
                            }
                            default: {
                                lockType = Badge.Unknown;
                            }
                        }
                    }
                    String lockMsg;
                    if(cursor.isNull(lockMsgIndex)) {
                        lockMsg = null;
                    }
                    else {
                        lockMsg = cursor.getString(lockMsgIndex);
                    }
                    lockInfo = new TLockInfo(isLock, lockType, lockMsg);
                }
                // Arguments follow the TChat constructor, not the column order: lockInfo sits
                // between isHide and extra.
                chats.add(new TChat(chatId, userId, type, lastMsgId, firstMsgId, updateTime, unreadCount, isPin, isHide, lockInfo, extra, flag1, flag2, flag3, flag4, flag5, value1, value2, value3, value4, value5));
            }
            return chats;
        }
        finally {
            // The cursor is closed before the query is released, and both steps run even if a read
            // above threw.
            cursor.close();
            this.statement.release();
        }
    }
}
