/*
 * Reads and writes rows of the SQLite `chats` table through Room, for use from Kotlin coroutines.
 * The constructor builds every adapter and shared statement once on the given RoomDatabase, and
 * the methods reuse them. Every method hands its work to CoroutinesRoom.execute. Writes pass true
 * so they run inside a transaction, and reads pass false with a CancellationSignal. Reads acquire
 * a pooled RoomSQLiteQuery, bind it, map cursor rows into TChat or ChatLocalStatus, and close and
 * release everything in finally. Writes acquire a shared statement, bind it, run it in a
 * transaction and release it afterwards.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.chat.model.Badge;
import app.chat.model.ChatType;
import app.db.model.ChatLocalStatus;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;
import pub.fury.im.db.table.TChat;
import pub.fury.im.db.table.TLockInfo;

/**
 * Each public method returns Object because, as a coroutine entry point, it either returns the
 * finished result or returns after suspending and resumes the continuation later.
 */
public final class ChatDaoImpl extends ChatDao {
    /**
     * The one database used by every adapter, statement and transaction in this class.
     */
    public final RoomDatabase __db;
    /**
     * Writes a whole TChat into all 23 columns, and is built once and reused for each insert.
     */
    public final EntityInsertionAdapter<TChat> __insertionAdapterOfTChat;
    public final EntityDeletionOrUpdateAdapter<TChat> __updateAdapterOfTChat;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and hands it out through acquire. Every
     * acquire must be paired with release, or the statement cannot be reused.
     */
    public final SharedSQLiteStatement deleteChatStatement;
    public final SharedSQLiteStatement insertLockStatement;
    public final SharedSQLiteStatement updateLastMessageStatement;
    public final SharedSQLiteStatement updateLockStatement;
    public final SharedSQLiteStatement updatePinStatement;
    public final SharedSQLiteStatement updateUnreadStatement;

    public ChatDaoImpl(RoomDatabase database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfTChat = new EntityInsertionAdapter<TChat>(database) {

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a table constraint, such as a duplicate key,
                // is skipped silently instead of throwing.
                return "INSERT OR IGNORE INTO `chats` (`chat_id`,`user_id`,`type`,`last_msg_id`,`first_msg_id`,`update_time`,`unread_count`,`is_pin`,`is_hide`,`extra`,`flag1`,`flag2`,`flag3`,`flag4`,`flag5`,`value1`,`value2`,`value3`,`value4`,`value5`,`is_lock`,`lock_type`,`lock_msg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TChat chat) {
                statement.bindLong(1, chat.getChatId());
                statement.bindLong(2, chat.getUserId());
                ChatType type = chat.getType();
                // A null ChatType is stored as NULL rather than a code, and getChat reads a NULL
                // type back as null.
                Integer typeCode = type != null ? type.code : null;
                if (typeCode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, typeCode.intValue());
                }
                statement.bindLong(4, chat.getLastMessageId());
                statement.bindLong(5, chat.getFirstMsgId());
                statement.bindLong(6, chat.getUpdateTime());
                statement.bindLong(7, chat.getUnreadCount());
                statement.bindLong(8, chat.isPin() ? 1 : 0);
                statement.bindLong(9, chat.isHide() ? 1 : 0);
                if (chat.getExtraInfo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, chat.getExtraInfo());
                }
                statement.bindLong(11, chat.getFlag1());
                statement.bindLong(12, chat.getFlag2());
                statement.bindLong(13, chat.getFlag3());
                statement.bindLong(14, chat.getFlag4());
                statement.bindLong(15, chat.getFlag5());
                if (chat.getValue1() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, chat.getValue1());
                }
                if (chat.getValue2() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, chat.getValue2());
                }
                if (chat.getValue3() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, chat.getValue3());
                }
                if (chat.getValue4() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, chat.getValue4());
                }
                if (chat.getValue5() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, chat.getValue5());
                }
                // The lock fields are spread over columns 21 to 23. A null TLockInfo writes NULL
                // to all three, and getChat turns exactly that all-NULL case back into a null
                // TLockInfo.
                TLockInfo lockInfo = chat.getLockInfo();
                if (lockInfo != null) {
                    statement.bindLong(21, lockInfo.isLock() ? 1 : 0);
                    Badge lockType = lockInfo.getLockType();
                    Integer lockTypeCode = lockType != null ? lockType.code : null;
                    if (lockTypeCode == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindLong(22, lockTypeCode.intValue());
                    }
                    if (lockInfo.getLockMessage() == null) {
                        statement.bindNull(23);
                        return;
                    } else {
                        statement.bindString(23, lockInfo.getLockMessage());
                        return;
                    }
                } else {
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfTChat = new EntityDeletionOrUpdateAdapter<TChat>(database) {

            @Override
            public String createQuery() {
                // The WHERE key is placeholder 24, bound to the same chat id as placeholder 1, so
                // chat_id is rewritten to its own value and the row keeps its identity.
                return "UPDATE OR IGNORE `chats` SET `chat_id` = ?,`user_id` = ?,`type` = ?,`last_msg_id` = ?,`first_msg_id` = ?,`update_time` = ?,`unread_count` = ?,`is_pin` = ?,`is_hide` = ?,`extra` = ?,`flag1` = ?,`flag2` = ?,`flag3` = ?,`flag4` = ?,`flag5` = ?,`value1` = ?,`value2` = ?,`value3` = ?,`value4` = ?,`value5` = ?,`is_lock` = ?,`lock_type` = ?,`lock_msg` = ? WHERE `chat_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TChat chat) {
                statement.bindLong(1, chat.getChatId());
                statement.bindLong(2, chat.getUserId());
                ChatType type = chat.getType();
                Integer typeCode = type != null ? type.code : null;
                if (typeCode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, typeCode.intValue());
                }
                statement.bindLong(4, chat.getLastMessageId());
                statement.bindLong(5, chat.getFirstMsgId());
                statement.bindLong(6, chat.getUpdateTime());
                statement.bindLong(7, chat.getUnreadCount());
                statement.bindLong(8, chat.isPin() ? 1 : 0);
                statement.bindLong(9, chat.isHide() ? 1 : 0);
                if (chat.getExtraInfo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, chat.getExtraInfo());
                }
                statement.bindLong(11, chat.getFlag1());
                statement.bindLong(12, chat.getFlag2());
                statement.bindLong(13, chat.getFlag3());
                statement.bindLong(14, chat.getFlag4());
                statement.bindLong(15, chat.getFlag5());
                if (chat.getValue1() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, chat.getValue1());
                }
                if (chat.getValue2() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, chat.getValue2());
                }
                if (chat.getValue3() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, chat.getValue3());
                }
                if (chat.getValue4() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, chat.getValue4());
                }
                if (chat.getValue5() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, chat.getValue5());
                }
                TLockInfo lockInfo = chat.getLockInfo();
                if (lockInfo != null) {
                    statement.bindLong(21, lockInfo.isLock() ? 1 : 0);
                    Badge lockType = lockInfo.getLockType();
                    Integer lockTypeCode = lockType != null ? lockType.code : null;
                    if (lockTypeCode == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindLong(22, lockTypeCode.intValue());
                    }
                    if (lockInfo.getLockMessage() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, lockInfo.getLockMessage());
                    }
                } else {
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                // Must be bound last and must be the same id, or the update would hit a different
                // row.
                statement.bindLong(24, chat.getChatId());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updatePinStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Placeholder order is is_pin, then chat_id, and updatePin passes its values to
                // executeUpdate in that order.
                return "UPDATE chats SET is_pin = ? WHERE chat_id = ?";
            }
        };
        this.updateLastMessageStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Placeholder order is last_msg_id, update_time, chat_id, which is the order
                // updateLastMessage passes to executeUpdate.
                return "UPDATE chats SET last_msg_id = ?, update_time= ? WHERE chat_id = ?";
            }
        };
        this.deleteChatStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // A single chat_id placeholder, bound by deleteChat.
                return "DELETE FROM chats WHERE chat_id = ?";
            }
        };
        new AtomicBoolean(false);
        this.updateUnreadStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Placeholder order is unread_count, then chat_id.
                return "UPDATE chats SET unread_count = ? WHERE chat_id = ?";
            }
        };
        this.insertLockStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Sets only five columns, and the columns not listed take their table defaults.
                // This plain INSERT has no OR IGNORE, so a constraint conflict throws instead of
                // being skipped.
                return "INSERT INTO chats (chat_id, user_id, is_lock, lock_type, lock_msg) VALUES (?,?,?,?,?)";
            }
        };
        this.updateLockStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Placeholder order is is_lock, lock_type, lock_msg, then chat_id as the WHERE
                // key.
                return "UPDATE chats SET is_lock =?, lock_type= ?, lock_msg=? WHERE chat_id = ?";
            }
        };
    }

    @Override
    public Object insertChat(TChat tChat, Continuation<? super Long> continuation) {
        // Passes this DAO and the row to ChatInsertTask, which runs inside a transaction because
        // the second argument is true.
        return CoroutinesRoom.execute(this.__db, true, new ChatInsertTask(this, tChat), continuation);
    }

    @Override
    public Object upsertLockInfo(TChat tChat, Continuation<? super Integer> continuation) {
        // Passes this DAO and the row to ChatUpdateTask, which also runs inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, new ChatUpdateTask(this, tChat), continuation);
    }

    @Override
    public Object getChat(long userId, Continuation<? super TChat> continuation) {
        // The filter is user_id, not chat_id. With no ORDER BY, if several rows share a user id,
        // which one moveToFirst lands on is not fixed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE user_id = ?", 1);
        statement.bindLong(1, userId);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<TChat>() {

            @Override
            public TChat call() {
                TChat tChat;
                // The pooled query is acquired outside the Callable and released only in this
                // finally block, so the Callable owns its release.
                Cursor cursor = DBUtil.query(ChatDaoImpl.this.__db, statement, false, null);
                try {
                    // Column positions are looked up by name once before reading.
                    // getColumnIndexOrThrow throws if the result set lacks a column, so a schema
                    // change fails loudly here.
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
                    if (cursor.moveToFirst()) {
                        long chatId = cursor.getLong(chatIdIndex);
                        long chatUserId = cursor.getLong(userIdIndex);
                        Integer typeValue = cursor.isNull(typeIndex) ? null : cursor.getInt(typeIndex);
                        ChatType type;
                        if (typeValue != null) {
                            int code = typeValue.intValue();
                            // Maps the stored type code: 1 gives WithUser, 2 gives Group, and any
                            // other non-NULL code gives Unknown. For example, a stored 7 reads as
                            // Unknown, while NULL stays null.
                            type = code != 1 ? code != 2 ? ChatType.Unknown : ChatType.Group : ChatType.WithUser;
                        } else {
                            type = null;
                        }
                        long lastMsgId = cursor.getLong(lastMsgIdIndex);
                        long firstMsgId = cursor.getLong(firstMsgIdIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        int unreadCount = cursor.getInt(unreadCountIndex);
                        // Any non-zero integer reads as true, not only the 1 that the adapters
                        // write.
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
                        TLockInfo lockInfo;
                        // lockInfo is null only when all three lock columns are NULL. If only some
                        // are NULL, a TLockInfo is still built, and a NULL is_lock read through
                        // getInt counts as 0, so false.
                        if (cursor.isNull(isLockIndex) && cursor.isNull(lockTypeIndex) && cursor.isNull(lockMsgIndex)) {
                            lockInfo = null;
                        } else {
                            boolean isLock = cursor.getInt(isLockIndex) != 0;
                            Integer lockTypeValue = cursor.isNull(lockTypeIndex) ? null : cursor.getInt(lockTypeIndex);
                            Badge lockType;
                            if (lockTypeValue != null) {
                                int code = lockTypeValue.intValue();
                                // Maps the lock code: 1 gives Gift, 2 gives VIP, 3 gives HIBack,
                                // and any other non-NULL code gives Unknown. For example, code 3
                                // fails the first two tests and matches HIBack.
                                lockType = code != 1
                                        ? code != 2 ? code != 3 ? Badge.Unknown : Badge.HIBack
                                        : Badge.VIP : Badge.Gift;
                            } else {
                                lockType = null;
                            }
                            String lockMsg = cursor.isNull(lockMsgIndex) ? null : cursor.getString(lockMsgIndex);
                            lockInfo = new TLockInfo(isLock, lockType, lockMsg);
                        }
                        // The argument order differs from the column order: lockInfo sits between
                        // isHide and extra. Keep this in mind when editing the call.
                        tChat = new TChat(chatId, chatUserId, type, lastMsgId, firstMsgId, updateTime, unreadCount, isPin, isHide, lockInfo, extra, flag1, flag2, flag3, flag4, flag5, value1, value2, value3, value4, value5);
                    } else {
                        // Returns null when no row matches the user id.
                        tChat = null;
                    }
                    return tChat;
                } finally {
                    // Runs even when mapping throws, so the cursor is always closed and the pooled
                    // query returned.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getChatInfo(long chatId, Continuation<? super ChatLocalStatus> continuation) {
        // Reads only seven columns. The ChatLocalStatus constructor below takes them in the order
        // chat_id, last_msg_id, update_time, unread_count, is_pin, is_hide, first_msg_id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT chat_id, last_msg_id, update_time, unread_count, is_pin, is_hide, first_msg_id FROM chats WHERE chat_id = ?", 1);
        statement.bindLong(1, chatId);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<ChatLocalStatus>() {

            @Override
            public ChatLocalStatus call() {
                ChatLocalStatus chatLocalStatus = null;
                Cursor cursor = DBUtil.query(ChatDaoImpl.this.__db, statement, false, null);
                try {
                    int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                    int lastMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_msg_id");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                    int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread_count");
                    int isPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_pin");
                    int isHideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_hide");
                    int firstMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_msg_id");
                    if (cursor.moveToFirst()) {
                        chatLocalStatus = new ChatLocalStatus(cursor.getLong(chatIdIndex), cursor.getLong(lastMsgIdIndex), cursor.getLong(updateTimeIndex), cursor.getInt(unreadCountIndex), cursor.getInt(isPinIndex) != 0, cursor.getInt(isHideIndex) != 0, cursor.getLong(firstMsgIdIndex));
                    }
                    // Stays null when no row has this chat id.
                    return chatLocalStatus;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrUpdateChat(final long chatId, final long memberHasRead, final Boolean needLock,
            final Badge lockContent, final String lockHint, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {

            @Override
            public Long call() {
                // Runs only the five-column INSERT of insertLockStatement, with memberHasRead
                // bound into user_id. It never issues an UPDATE.
                final SupportSQLiteStatement statement = insertLockStatement.acquire();
                statement.bindLong(1, chatId);
                statement.bindLong(2, memberHasRead);
                // A null needLock stores NULL in is_lock. Together with NULL lock_type and
                // lock_msg, getChat then reads no TLockInfo for the row.
                if (needLock == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, needLock ? 1 : 0);
                }
                if (lockContent == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, lockContent.code);
                }
                if (lockHint == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, lockHint);
                }
                // The transaction starts only after binding. If executeInsert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
                __db.beginTransaction();
                try {
                    long id = statement.executeInsert();
                    __db.setTransactionSuccessful();
                    // Returns the row id that executeInsert reports for the new row.
                    return id;
                } finally {
                    __db.endTransaction();
                    insertLockStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateChat(long chatId, Boolean needLock, Badge lockContent, String lockHint, Continuation<? super kotlin.Unit> continuation) {
        // Passes this DAO, the lock values and the chat id to UpdateChatLockCall, which runs
        // inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, new UpdateChatLockCall(this, needLock, lockContent, lockHint, chatId), continuation);
    }

    @Override
    public Object getChatsByIds(final List<Long> chatIds, final Continuation<? super List<TChat>> continuation) {
        // Builds one placeholder per id. For example, 3 ids give "IN (?,?,?)", and the query is
        // acquired with 3 arguments to match.
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM chats WHERE chat_id IN (");
        StringUtil.appendPlaceholders(sql, chatIds.size());
        sql.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), chatIds.size());
        int index = 1;
        for (Long chatId : chatIds) {
            // A null id is bound as NULL. chat_id IN (NULL) is never true in SQL, so that entry
            // matches no row.
            if (chatId == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, chatId);
            }
            index++;
        }
        // ChatListQueryCall receives the bound statement and maps the rows into the returned list.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new ChatListQueryCall(this, statement), continuation);
    }

    @Override
    public Object getChatsPage(int offset, int limit, Continuation<? super List<TChat>> continuation) {
        // Hidden chats are left out, and pinned chats come first, then the most recently updated.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE is_hide = 0 ORDER BY is_pin DESC, update_time DESC LIMIT ? OFFSET ?", 2);
        // LIMIT is placeholder 1 and OFFSET is placeholder 2, the reverse of the parameter order.
        // For example, offset 20 and limit 10 return rows 21 to 30 of the ordering.
        statement.bindLong(1, limit);
        statement.bindLong(2, offset);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new ChatListQueryCall(this, statement), continuation);
    }

    @Override
    public Object getChatsNotIn(final List<Long> excludedIds, int limit, final Continuation<? super List<TChat>> continuation) {
        final StringBuilder sql = StringUtil.newStringBuilder();
        // Unlike getChatsPage, this query orders only by update_time, so pinned chats get no
        // priority.
        sql.append("SELECT * FROM chats WHERE is_hide = 0 AND chat_id NOT IN (");
        StringUtil.appendPlaceholders(sql, excludedIds.size());
        sql.append(") ORDER BY update_time DESC LIMIT ?");
        // Needs one argument per excluded id plus one for LIMIT. For example, 2 ids give "NOT IN
        // (?,?) ... LIMIT ?" with 3 arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), excludedIds.size() + 1);
        int index = 1;
        for (Long chatId : excludedIds) {
            // A NULL inside NOT IN makes the test NULL for every id not in the list, so a single
            // null id causes the query to return no rows.
            if (chatId == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, chatId);
            }
            index++;
        }
        // After the loop, index equals excludedIds.size() + 1, which is the LIMIT placeholder.
        // With 2 ids, limit is bound at 3.
        statement.bindLong(index, limit);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new ChatListQueryCall(this, statement), continuation);
    }

    @Override
    public Object getLatestUnreadChat(Continuation<? super TChat> continuation) {
        // Takes no arguments. LIMIT 1 yields at most the newest visible chat with unread messages,
        // and ChatQueryCall maps that row.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE unread_count > 0 AND is_hide = 0 ORDER BY update_time DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new ChatQueryCall(this, statement), continuation);
    }

    @Override
    public Object updatePin(long chatId, boolean pinned, Continuation<? super Integer> continuation) {
        // The boolean becomes 1 or 0, and the values go in placeholder order: is_pin, then
        // chat_id.
        return executeUpdate(this.updatePinStatement, continuation, pinned ? 1 : 0, chatId);
    }

    @Override
    public Object updateLastMessage(long chatId, long lastMessageId, long updateTime, Continuation<? super Integer> continuation) {
        // The argument order lastMessageId, updateTime, chatId must match the placeholders of
        // updateLastMessageStatement.
        return executeUpdate(this.updateLastMessageStatement, continuation, lastMessageId, updateTime, chatId);
    }

    @Override
    public Object updateUnread(long chatId, int unreadCount, Continuation<? super Integer> continuation) {
        // The int count is widened to long, since executeUpdate binds every value with bindLong.
        return executeUpdate(this.updateUnreadStatement, continuation, unreadCount, chatId);
    }

    @Override
    public Object deleteChat(long chatId, Continuation<? super Integer> continuation) {
        // Returns the number of rows deleted, which is 0 when no chat has this id.
        return executeUpdate(this.deleteChatStatement, continuation, chatId);
    }

    /**
     * Runs one of the shared statements in a transaction, binding the values in order, and returns the
     * changed row count.
     */
    private Object executeUpdate(final SharedSQLiteStatement shared, Continuation<? super Integer> continuation, final long... values) {
        // Every value is a long, so callers must pass their values in the placeholder order of
        // their statement.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {

            @Override
            public Integer call() {
                final SupportSQLiteStatement statement = shared.acquire();
                // Binds values[0] to placeholder 1, values[1] to 2, and so on, since SQLite
                // placeholders count from 1.
                for (int i = 0; i < values.length; i++) {
                    statement.bindLong(i + 1, values[i]);
                }
                __db.beginTransaction();
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                    // endTransaction rolls back and the statement is still released.
                    int count = statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return count;
                } finally {
                    __db.endTransaction();
                    shared.release(statement);
                }
            }
        }, continuation);
    }
}
