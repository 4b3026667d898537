/*
 * Maps rows of the messages table to and from TMessage objects and exposes them as Kotlin suspend
 * calls that run through Room's coroutine executor. The constructor builds one insertion adapter,
 * one update adapter and six reusable SQL statements, all tied to the single RoomDatabase held in
 * __db. Every write method passes the transaction flag to CoroutinesRoom.execute; every read
 * passes no transaction flag but a fresh CancellationSignal. Several methods only bind arguments
 * and hand the query, or the DAO itself, to a separate callable class that does the cursor or
 * statement work. Enum columns are stored as integer codes, booleans as 1 or 0 and send_time as
 * whole seconds, and findById, findByMessageId and findBySeq reverse those encodings when they
 * build a TMessage.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.chat.model.ChatType;
import app.chat.model.MessageKind;
import app.chat.model.SendStatus;
import app.db.model.MessageLocalStatus;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import pub.fury.im.db.table.TMessage;

/**
 * Each public method returns Object because it implements a Kotlin suspend function: the
 * Continuation parameter receives the result, and the returned Object is either that result or the
 * coroutine suspension marker while the work runs on Room's executor.
 */
public final class MessageDaoImpl extends MessageDao {
    /**
     * The one database that every adapter, shared statement and query here is built against; the
     * transactional updates below also begin and end their transactions on it directly.
     */
    public final RoomDatabase __db;

    /**
     * Writes a complete TMessage into all 25 columns using INSERT OR IGNORE; built once in the
     * constructor and reused for every insert.
     */
    public final EntityInsertionAdapter<TMessage> __insertAdapterOfTMessage;

    /**
     * Rewrites every column of the row whose id equals the entity's primary id; built once and
     * reused.
     */
    public final EntityDeletionOrUpdateAdapter<TMessage> __updateAdapterOfTMessage;

    /**
     * Shared statement that sets send_state on rows matched by chat and seq, restricted to rows
     * whose message_id is zero or negative.
     */
    public final SharedSQLiteStatement __updateSendStateBySeq;

    /**
     * Shared statement that sets send_state on the single row with a given primary id.
     */
    public final SharedSQLiteStatement __updateSendStateById;

    /**
     * Shared statement that marks every unread row from one sender in one chat as read, with no
     * upper bound on id.
     */
    public final SharedSQLiteStatement __markReadBySender;

    /**
     * Like the previous statement, but only rows whose primary id is at or below a given value are
     * marked read.
     */
    public final SharedSQLiteStatement __markReadBySenderUpTo;

    /**
     * Shared statement that physically removes every row belonging to one chat.
     */
    public final SharedSQLiteStatement __deleteByChatId;

    /**
     * Shared statement for a soft delete: it sets is_delete to 1 and leaves the row in the table;
     * the list queries in this class filter on is_delete = 0 and so stop returning it.
     */
    public final SharedSQLiteStatement __markDeletedById;

    /**
     * Nothing touches the database here; each adapter and statement only supplies its SQL through
     * createQuery, and Room compiles that SQL when the object is first used.
     */
    public MessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTMessage = new EntityInsertionAdapter<TMessage>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE means a row that breaks a unique or primary key constraint is
                // skipped instead of replacing the stored row or throwing. The last placeholder is
                // wrapped in nullif(?, 0), so a primary id of 0 is written as NULL and the id is
                // left to the database, while any other value is inserted exactly as given.
                return "INSERT OR IGNORE INTO `messages` (`message_id`,`chat_id`,`seq`,`content`,`type`,`chat_type`,`send_time`,`sender_id`,`receiver_id`,`is_revoke`,`is_delete`,`is_read`,`send_state`,`extra`,`flag1`,`flag2`,`flag3`,`flag4`,`flag5`,`value1`,`value2`,`value3`,`value4`,`value5`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TMessage value) {
                // Placeholders 1 to 25 follow the column list in createQuery in order; changing
                // the order on one side without the other silently writes values into the wrong
                // columns.
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getChatId());
                stmt.bindLong(3, value.getSeq());
                // content is a nullable blob; a null array binds SQL NULL, not an empty blob, and
                // the finders turn NULL back into null.
                if (value.getRawContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindBlob(4, value.getRawContent());
                }
                final Integer _tmp;
                // The kind is stored by its integer code, and a null kind stores NULL; the finders
                // turn the code back into a MessageKind through MessageKind.Companion.fromCode.
                _tmp = value.getType() != null ? value.getType().code : null;
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                final Integer _tmp_1;
                // The chat type is stored by its code; the finders map 1 to WithUser, 2 to Group
                // and any other code to Unknown, so a ChatType whose code is neither 1 nor 2 reads
                // back as Unknown.
                _tmp_1 = value.getChatType() != null ? value.getChatType().code : null;
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                // send_time is stored in seconds
                final Long _tmp_2;
                // Integer division drops the milliseconds: a Date of 1234567 ms is stored as 1234,
                // and the finders multiply by 1000, so it reads back as 1234000 ms.
                _tmp_2 = value.getSendTime() != null ? value.getSendTime().getTime() / 1000 : null;
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                stmt.bindLong(8, value.getSenderId());
                stmt.bindLong(9, value.getReceiverId());
                final int _tmp_3;
                // Booleans are stored as 1 or 0; the finders treat any nonzero value as true.
                _tmp_3 = value.isRevoke() ? 1 : 0;
                stmt.bindLong(10, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDelete() ? 1 : 0;
                stmt.bindLong(11, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isRead() ? 1 : 0;
                stmt.bindLong(12, _tmp_5);
                final Integer _tmp_6;
                // The send state is stored by its code; the finders read 0 as INIT, 1 as SENDING,
                // 2 as FAILED and every other code as FINISHED.
                _tmp_6 = value.getState() != null ? value.getState().code : null;
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_6);
                }
                // extra is a nullable string; null binds SQL NULL.
                if (value.getExtraInfo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExtraInfo());
                }
                // The five flag ints have no null case; each is widened to long by bindLong.
                stmt.bindLong(15, value.getFlag1());
                stmt.bindLong(16, value.getFlag2());
                stmt.bindLong(17, value.getFlag3());
                stmt.bindLong(18, value.getFlag4());
                stmt.bindLong(19, value.getFlag5());
                // The five value strings are each nullable and bind NULL when absent.
                if (value.getValue1() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getValue1());
                }
                if (value.getValue2() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getValue2());
                }
                if (value.getValue3() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getValue3());
                }
                if (value.getValue4() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getValue4());
                }
                if (value.getValue5() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getValue5());
                }
                // The entity's primary id; through nullif in the SQL a value of 0 becomes NULL.
                stmt.bindLong(25, value.getPrimaryId());
            }
        };
        // Created and discarded; never stored
        new AtomicBoolean(false);
        this.__updateAdapterOfTMessage = new EntityDeletionOrUpdateAdapter<TMessage>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR IGNORE skips the change instead of throwing if the new values break a
                // constraint. The row is picked by id, and id is also in the SET list, so it is
                // rewritten with the same value. An entity whose primary id matches no row changes
                // nothing.
                return "UPDATE OR IGNORE `messages` SET `message_id` = ?,`chat_id` = ?,`seq` = ?,`content` = ?,`type` = ?,`chat_type` = ?,`send_time` = ?,`sender_id` = ?,`receiver_id` = ?,`is_revoke` = ?,`is_delete` = ?,`is_read` = ?,`send_state` = ?,`extra` = ?,`flag1` = ?,`flag2` = ?,`flag3` = ?,`flag4` = ?,`flag5` = ?,`value1` = ?,`value2` = ?,`value3` = ?,`value4` = ?,`value5` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TMessage value) {
                // Placeholders 1 to 24 are bound exactly as in the insertion adapter; both bind
                // methods must stay in step with their column lists and with each other.
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getChatId());
                stmt.bindLong(3, value.getSeq());
                if (value.getRawContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindBlob(4, value.getRawContent());
                }
                final Integer _tmp;
                _tmp = value.getType() != null ? value.getType().code : null;
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                final Integer _tmp_1;
                _tmp_1 = value.getChatType() != null ? value.getChatType().code : null;
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                // send_time is stored in seconds
                final Long _tmp_2;
                // The same truncation to whole seconds as on insert, so updating a message
                // re-stores its time without the sub-second part: 1234567 ms becomes 1234.
                _tmp_2 = value.getSendTime() != null ? value.getSendTime().getTime() / 1000 : null;
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                stmt.bindLong(8, value.getSenderId());
                stmt.bindLong(9, value.getReceiverId());
                final int _tmp_3;
                _tmp_3 = value.isRevoke() ? 1 : 0;
                stmt.bindLong(10, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDelete() ? 1 : 0;
                stmt.bindLong(11, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isRead() ? 1 : 0;
                stmt.bindLong(12, _tmp_5);
                final Integer _tmp_6;
                _tmp_6 = value.getState() != null ? value.getState().code : null;
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_6);
                }
                if (value.getExtraInfo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExtraInfo());
                }
                stmt.bindLong(15, value.getFlag1());
                stmt.bindLong(16, value.getFlag2());
                stmt.bindLong(17, value.getFlag3());
                stmt.bindLong(18, value.getFlag4());
                stmt.bindLong(19, value.getFlag5());
                if (value.getValue1() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getValue1());
                }
                if (value.getValue2() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getValue2());
                }
                if (value.getValue3() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getValue3());
                }
                if (value.getValue4() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getValue4());
                }
                if (value.getValue5() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getValue5());
                }
                // Placeholder 25 is the new value for id in the SET list and 26 is the WHERE key;
                // both take the same primary id. There is no nullif here, so an entity with id 0
                // matches only a row whose id is 0.
                stmt.bindLong(25, value.getPrimaryId());
                stmt.bindLong(26, value.getPrimaryId());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__updateSendStateBySeq = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The message_id <= 0 condition leaves any row with a positive message_id
                // untouched even when its chat and seq match the arguments.
                return "UPDATE messages SET send_state = ? WHERE chat_id = ? AND seq = ? AND message_id <= 0";
            }
        };
        this.__updateSendStateById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by primary key, so at most one row changes.
                return "UPDATE messages SET send_state = ? WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
        this.__markReadBySender = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows already read are excluded by is_read == 0, so they are not counted among
                // the changed rows.
                return "UPDATE messages SET is_read = 1 WHERE chat_id = ? AND sender_id = ? AND is_read == 0";
            }
        };
        this.__markReadBySenderUpTo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // id <= ? bounds the update by primary id: with 50 bound, unread rows with id 51
                // and above stay unread.
                return "UPDATE messages SET is_read = 1 WHERE chat_id = ? AND sender_id = ? AND is_read == 0 AND id <= ?";
            }
        };
        this.__deleteByChatId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A physical delete: it removes the chat's rows whether or not they were
                // soft-deleted before.
                return "DELETE FROM messages WHERE chat_id = ?";
            }
        };
        this.__markDeletedById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only is_delete changes; the row and its content stay in the table.
                return "UPDATE messages SET is_delete = 1 WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(final TMessage message, final Continuation<? super Long> arg1) {
        // Hands the entity and this DAO to InsertMessageCallable; the true flag makes
        // CoroutinesRoom run it inside a transaction on Room's executor, and the Long result goes
        // to the Continuation.
        return CoroutinesRoom.execute(__db, true, new InsertMessageCallable(this, message), arg1);
    }

    @Override
    public Object update(final TMessage message, final Continuation<? super Integer> arg1) {
        // Hands the entity and this DAO to UpdateMessageCallable, run inside a transaction the
        // same way as insert; the Integer result goes to the Continuation.
        return CoroutinesRoom.execute(__db, true, new UpdateMessageCallable(this, message), arg1);
    }

    @Override
    public Object findById(final long id, final Continuation<? super TMessage> arg1) {
        // id is the primary key; the query has no LIMIT, but only the first row the cursor returns
        // is decoded.
        final String _sql = "SELECT * FROM messages WHERE id = ?";
        // acquire takes a pooled query sized for one argument; it must be released exactly once,
        // which the finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means a plain read with no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (new Callable<TMessage>() {
            @Override
            public TMessage call() {
                // The false argument uses the cursor as returned rather than a copied one.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up by name once before any value is read; a
                    // column missing from the result throws IllegalArgumentException instead of
                    // reading a wrong index.
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
                    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
                    final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
                    final int _cursorIndexOfRawContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
                    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
                    final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
                    final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
                    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                    final int _cursorIndexOfFlag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag1");
                    final int _cursorIndexOfFlag2 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag2");
                    final int _cursorIndexOfFlag3 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag3");
                    final int _cursorIndexOfFlag4 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag4");
                    final int _cursorIndexOfFlag5 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag5");
                    final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
                    final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
                    final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
                    final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
                    final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
                    final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final TMessage _result;
                    // moveToFirst returns false on an empty result, so an unknown id yields null
                    // rather than an exception.
                    if (_cursor.moveToFirst()) {
                        final long _tmpMessageId;
                        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                        final long _tmpChatId;
                        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                        final long _tmpSeq;
                        _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
                        final byte[] _tmpRawContent;
                        // Each nullable column is checked with isNull first so SQL NULL maps to
                        // Java null instead of an empty array or zero.
                        if (_cursor.isNull(_cursorIndexOfRawContent)) {
                            _tmpRawContent = null;
                        } else {
                            _tmpRawContent = _cursor.getBlob(_cursorIndexOfRawContent);
                        }
                        final MessageKind _tmpType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfType);
                        }
                        // The kind is decoded only when the column is non-null; what each code
                        // means is left to fromCode.
                        if (_tmp != null) {
                            _tmpType = MessageKind.Companion.fromCode(_tmp);
                        } else {
                            _tmpType = null;
                        }
                        final ChatType _tmpChatType;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        if (_tmp_1 != null) {
                            final int _chatTypeCode = _tmp_1;
                            // Example: code 1 gives WithUser, 2 gives Group, and 0 or 3 both give
                            // Unknown.
                            _tmpChatType = _chatTypeCode != 1 ? _chatTypeCode != 2 ? ChatType.Unknown : ChatType.Group
                                    : ChatType.WithUser;
                        } else {
                            _tmpChatType = null;
                        }
                        final Date _tmpSendTime;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSendTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSendTime);
                        }
                        if (_tmp_2 != null) {
                            // Stored seconds back to milliseconds: 1234 becomes Date(1234000).
                            _tmpSendTime = new Date(_tmp_2 * 1000);
                        } else {
                            _tmpSendTime = null;
                        }
                        final long _tmpSenderId;
                        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
                        final long _tmpReceiverId;
                        _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
                        final boolean _tmpIsRevoke;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevoke);
                        // Any nonzero value reads as true, so a stored 1 or 2 both mean revoked.
                        _tmpIsRevoke = _tmp_3 != 0;
                        final boolean _tmpIsDelete;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDelete);
                        _tmpIsDelete = _tmp_4 != 0;
                        final boolean _tmpIsRead;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_5 != 0;
                        final SendStatus _tmpState;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfState);
                        }
                        if (_tmp_6 != null) {
                            final int _stateCode = _tmp_6;
                            // Example: 0 gives INIT, 1 SENDING, 2 FAILED; codes 3 and -1 both fall
                            // through to FINISHED.
                            _tmpState = _stateCode != 0
                                    ? _stateCode != 1 ? _stateCode != 2 ? SendStatus.FINISHED : SendStatus.FAILED
                                    : SendStatus.SENDING : SendStatus.INIT;
                        } else {
                            _tmpState = null;
                        }
                        final String _tmpExtraInfo;
                        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
                            _tmpExtraInfo = null;
                        } else {
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                        }
                        final int _tmpFlag1;
                        _tmpFlag1 = _cursor.getInt(_cursorIndexOfFlag1);
                        final int _tmpFlag2;
                        _tmpFlag2 = _cursor.getInt(_cursorIndexOfFlag2);
                        final int _tmpFlag3;
                        _tmpFlag3 = _cursor.getInt(_cursorIndexOfFlag3);
                        final int _tmpFlag4;
                        _tmpFlag4 = _cursor.getInt(_cursorIndexOfFlag4);
                        final int _tmpFlag5;
                        _tmpFlag5 = _cursor.getInt(_cursorIndexOfFlag5);
                        final String _tmpValue1;
                        if (_cursor.isNull(_cursorIndexOfValue1)) {
                            _tmpValue1 = null;
                        } else {
                            _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
                        }
                        final String _tmpValue2;
                        if (_cursor.isNull(_cursorIndexOfValue2)) {
                            _tmpValue2 = null;
                        } else {
                            _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
                        }
                        final String _tmpValue3;
                        if (_cursor.isNull(_cursorIndexOfValue3)) {
                            _tmpValue3 = null;
                        } else {
                            _tmpValue3 = _cursor.getString(_cursorIndexOfValue3);
                        }
                        final String _tmpValue4;
                        if (_cursor.isNull(_cursorIndexOfValue4)) {
                            _tmpValue4 = null;
                        } else {
                            _tmpValue4 = _cursor.getString(_cursorIndexOfValue4);
                        }
                        final String _tmpValue5;
                        if (_cursor.isNull(_cursorIndexOfValue5)) {
                            _tmpValue5 = null;
                        } else {
                            _tmpValue5 = _cursor.getString(_cursorIndexOfValue5);
                        }
                        final long _tmpPrimaryId;
                        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
                        // Arguments follow the table's column order and end with the primary id;
                        // each call builds a new TMessage, and changing it does not touch the
                        // database until it is passed to update.
                        _result = new TMessage(_tmpMessageId,_tmpChatId,_tmpSeq,_tmpRawContent,_tmpType,_tmpChatType,_tmpSendTime,_tmpSenderId,_tmpReceiverId,_tmpIsRevoke,_tmpIsDelete,_tmpIsRead,_tmpState,_tmpExtraInfo,_tmpFlag1,_tmpFlag2,_tmpFlag3,_tmpFlag4,_tmpFlag5,_tmpValue1,_tmpValue2,_tmpValue3,_tmpValue4,_tmpValue5,_tmpPrimaryId
                        );
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even when decoding
                    // throws; after release the query belongs to Room's pool and must not be used
                    // again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }), arg1);
    }

    @Override
    public Object findByMessageId(final long chatId, final long messageId,
            final Continuation<? super TMessage> arg2) {
        // Matches on chat and message id together; with limit 1 and no ORDER BY, if two rows share
        // both values which one is returned is not fixed by the query.
        final String _sql = "SELECT * FROM messages WHERE chat_id = ? AND message_id = ? limit 1";
        // Two arguments bound in placeholder order: chat first, then message id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chatId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, messageId);
        // Cancelled by CoroutinesRoom.execute when the calling coroutine is cancelled; the query
        // itself runs without a transaction.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (new Callable<TMessage>() {
            @Override
            public TMessage call() {
                // Same cursor handling as findById: used directly and closed in the finally block
                // below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
                    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
                    final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
                    final int _cursorIndexOfRawContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
                    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
                    final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
                    final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
                    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                    final int _cursorIndexOfFlag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag1");
                    final int _cursorIndexOfFlag2 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag2");
                    final int _cursorIndexOfFlag3 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag3");
                    final int _cursorIndexOfFlag4 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag4");
                    final int _cursorIndexOfFlag5 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag5");
                    final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
                    final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
                    final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
                    final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
                    final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
                    final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final TMessage _result;
                    // No matching row yields null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpMessageId;
                        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                        final long _tmpChatId;
                        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                        final long _tmpSeq;
                        _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
                        final byte[] _tmpRawContent;
                        if (_cursor.isNull(_cursorIndexOfRawContent)) {
                            _tmpRawContent = null;
                        } else {
                            _tmpRawContent = _cursor.getBlob(_cursorIndexOfRawContent);
                        }
                        final MessageKind _tmpType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfType);
                        }
                        if (_tmp != null) {
                            _tmpType = MessageKind.Companion.fromCode(_tmp);
                        } else {
                            _tmpType = null;
                        }
                        final ChatType _tmpChatType;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        if (_tmp_1 != null) {
                            final int _chatTypeCode = _tmp_1;
                            // The ChatType mapping is written out inline in each of the three
                            // finders, so a new chat type code has to be added in all three places
                            // or it reads back as Unknown.
                            _tmpChatType = _chatTypeCode != 1 ? _chatTypeCode != 2 ? ChatType.Unknown : ChatType.Group
                                    : ChatType.WithUser;
                        } else {
                            _tmpChatType = null;
                        }
                        final Date _tmpSendTime;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSendTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSendTime);
                        }
                        if (_tmp_2 != null) {
                            _tmpSendTime = new Date(_tmp_2 * 1000);
                        } else {
                            _tmpSendTime = null;
                        }
                        final long _tmpSenderId;
                        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
                        final long _tmpReceiverId;
                        _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
                        final boolean _tmpIsRevoke;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevoke);
                        _tmpIsRevoke = _tmp_3 != 0;
                        final boolean _tmpIsDelete;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDelete);
                        _tmpIsDelete = _tmp_4 != 0;
                        final boolean _tmpIsRead;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_5 != 0;
                        final SendStatus _tmpState;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfState);
                        }
                        if (_tmp_6 != null) {
                            final int _stateCode = _tmp_6;
                            // The SendStatus mapping is also inline in each finder; a new status
                            // code added to only one place reads back as FINISHED in the others.
                            _tmpState = _stateCode != 0
                                    ? _stateCode != 1 ? _stateCode != 2 ? SendStatus.FINISHED : SendStatus.FAILED
                                    : SendStatus.SENDING : SendStatus.INIT;
                        } else {
                            _tmpState = null;
                        }
                        final String _tmpExtraInfo;
                        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
                            _tmpExtraInfo = null;
                        } else {
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                        }
                        final int _tmpFlag1;
                        _tmpFlag1 = _cursor.getInt(_cursorIndexOfFlag1);
                        final int _tmpFlag2;
                        _tmpFlag2 = _cursor.getInt(_cursorIndexOfFlag2);
                        final int _tmpFlag3;
                        _tmpFlag3 = _cursor.getInt(_cursorIndexOfFlag3);
                        final int _tmpFlag4;
                        _tmpFlag4 = _cursor.getInt(_cursorIndexOfFlag4);
                        final int _tmpFlag5;
                        _tmpFlag5 = _cursor.getInt(_cursorIndexOfFlag5);
                        final String _tmpValue1;
                        if (_cursor.isNull(_cursorIndexOfValue1)) {
                            _tmpValue1 = null;
                        } else {
                            _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
                        }
                        final String _tmpValue2;
                        if (_cursor.isNull(_cursorIndexOfValue2)) {
                            _tmpValue2 = null;
                        } else {
                            _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
                        }
                        final String _tmpValue3;
                        if (_cursor.isNull(_cursorIndexOfValue3)) {
                            _tmpValue3 = null;
                        } else {
                            _tmpValue3 = _cursor.getString(_cursorIndexOfValue3);
                        }
                        final String _tmpValue4;
                        if (_cursor.isNull(_cursorIndexOfValue4)) {
                            _tmpValue4 = null;
                        } else {
                            _tmpValue4 = _cursor.getString(_cursorIndexOfValue4);
                        }
                        final String _tmpValue5;
                        if (_cursor.isNull(_cursorIndexOfValue5)) {
                            _tmpValue5 = null;
                        } else {
                            _tmpValue5 = _cursor.getString(_cursorIndexOfValue5);
                        }
                        final long _tmpPrimaryId;
                        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
                        _result = new TMessage(_tmpMessageId,_tmpChatId,_tmpSeq,_tmpRawContent,_tmpType,_tmpChatType,_tmpSendTime,_tmpSenderId,_tmpReceiverId,_tmpIsRevoke,_tmpIsDelete,_tmpIsRead,_tmpState,_tmpExtraInfo,_tmpFlag1,_tmpFlag2,_tmpFlag3,_tmpFlag4,_tmpFlag5,_tmpValue1,_tmpValue2,_tmpValue3,_tmpValue4,_tmpValue5,_tmpPrimaryId
                        );
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing before release keeps the pooled query from being reused while its
                    // cursor is still open.
                    _cursor.close();
                    _statement.release();
                }
            }
        }), arg2);
    }

    @Override
    public Object findBySeq(final long chatId, final long serverSeq,
            final Continuation<? super TMessage> arg2) {
        // Matches by the seq column within one chat; as in findByMessageId, rows sharing chat and
        // seq return one row not fixed by the query.
        final String _sql = "SELECT * FROM messages WHERE chat_id = ? AND seq = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chatId);
        _argIndex = 2;
        // serverSeq is bound to the seq column.
        _statement.bindLong(_argIndex, serverSeq);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (new Callable<TMessage>() {
            @Override
            public TMessage call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
                    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
                    final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
                    final int _cursorIndexOfRawContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
                    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
                    final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
                    final int _cursorIndexOfIsRevoke = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revoke");
                    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                    final int _cursorIndexOfFlag1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag1");
                    final int _cursorIndexOfFlag2 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag2");
                    final int _cursorIndexOfFlag3 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag3");
                    final int _cursorIndexOfFlag4 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag4");
                    final int _cursorIndexOfFlag5 = CursorUtil.getColumnIndexOrThrow(_cursor, "flag5");
                    final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
                    final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
                    final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
                    final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
                    final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
                    final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final TMessage _result;
                    // An empty result yields null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpMessageId;
                        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                        final long _tmpChatId;
                        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                        final long _tmpSeq;
                        _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
                        final byte[] _tmpRawContent;
                        if (_cursor.isNull(_cursorIndexOfRawContent)) {
                            _tmpRawContent = null;
                        } else {
                            _tmpRawContent = _cursor.getBlob(_cursorIndexOfRawContent);
                        }
                        final MessageKind _tmpType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfType);
                        }
                        if (_tmp != null) {
                            _tmpType = MessageKind.Companion.fromCode(_tmp);
                        } else {
                            _tmpType = null;
                        }
                        final ChatType _tmpChatType;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        if (_tmp_1 != null) {
                            final int _chatTypeCode = _tmp_1;
                            _tmpChatType = _chatTypeCode != 1 ? _chatTypeCode != 2 ? ChatType.Unknown : ChatType.Group
                                    : ChatType.WithUser;
                        } else {
                            _tmpChatType = null;
                        }
                        final Date _tmpSendTime;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSendTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSendTime);
                        }
                        if (_tmp_2 != null) {
                            _tmpSendTime = new Date(_tmp_2 * 1000);
                        } else {
                            _tmpSendTime = null;
                        }
                        final long _tmpSenderId;
                        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
                        final long _tmpReceiverId;
                        _tmpReceiverId = _cursor.getLong(_cursorIndexOfReceiverId);
                        final boolean _tmpIsRevoke;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevoke);
                        _tmpIsRevoke = _tmp_3 != 0;
                        final boolean _tmpIsDelete;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDelete);
                        _tmpIsDelete = _tmp_4 != 0;
                        final boolean _tmpIsRead;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_5 != 0;
                        final SendStatus _tmpState;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfState);
                        }
                        if (_tmp_6 != null) {
                            final int _stateCode = _tmp_6;
                            _tmpState = _stateCode != 0
                                    ? _stateCode != 1 ? _stateCode != 2 ? SendStatus.FINISHED : SendStatus.FAILED
                                    : SendStatus.SENDING : SendStatus.INIT;
                        } else {
                            _tmpState = null;
                        }
                        final String _tmpExtraInfo;
                        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
                            _tmpExtraInfo = null;
                        } else {
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                        }
                        final int _tmpFlag1;
                        _tmpFlag1 = _cursor.getInt(_cursorIndexOfFlag1);
                        final int _tmpFlag2;
                        _tmpFlag2 = _cursor.getInt(_cursorIndexOfFlag2);
                        final int _tmpFlag3;
                        _tmpFlag3 = _cursor.getInt(_cursorIndexOfFlag3);
                        final int _tmpFlag4;
                        _tmpFlag4 = _cursor.getInt(_cursorIndexOfFlag4);
                        final int _tmpFlag5;
                        _tmpFlag5 = _cursor.getInt(_cursorIndexOfFlag5);
                        final String _tmpValue1;
                        if (_cursor.isNull(_cursorIndexOfValue1)) {
                            _tmpValue1 = null;
                        } else {
                            _tmpValue1 = _cursor.getString(_cursorIndexOfValue1);
                        }
                        final String _tmpValue2;
                        if (_cursor.isNull(_cursorIndexOfValue2)) {
                            _tmpValue2 = null;
                        } else {
                            _tmpValue2 = _cursor.getString(_cursorIndexOfValue2);
                        }
                        final String _tmpValue3;
                        if (_cursor.isNull(_cursorIndexOfValue3)) {
                            _tmpValue3 = null;
                        } else {
                            _tmpValue3 = _cursor.getString(_cursorIndexOfValue3);
                        }
                        final String _tmpValue4;
                        if (_cursor.isNull(_cursorIndexOfValue4)) {
                            _tmpValue4 = null;
                        } else {
                            _tmpValue4 = _cursor.getString(_cursorIndexOfValue4);
                        }
                        final String _tmpValue5;
                        if (_cursor.isNull(_cursorIndexOfValue5)) {
                            _tmpValue5 = null;
                        } else {
                            _tmpValue5 = _cursor.getString(_cursorIndexOfValue5);
                        }
                        final long _tmpPrimaryId;
                        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
                        // A new TMessage is returned per call, built from the first row only.
                        _result = new TMessage(_tmpMessageId,_tmpChatId,_tmpSeq,_tmpRawContent,_tmpType,_tmpChatType,_tmpSendTime,_tmpSenderId,_tmpReceiverId,_tmpIsRevoke,_tmpIsDelete,_tmpIsRead,_tmpState,_tmpExtraInfo,_tmpFlag1,_tmpFlag2,_tmpFlag3,_tmpFlag4,_tmpFlag5,_tmpValue1,_tmpValue2,_tmpValue3,_tmpValue4,_tmpValue5,_tmpPrimaryId
                        );
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on every path, including when a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }), arg2);
    }

    @Override
    public Object findLocalStatus(long messageId, long chatId, Continuation<? super MessageLocalStatus> continuation) {
        // The placeholders here are message_id first and chat_id second, the reverse of
        // findByMessageId, and the arguments are bound in that order. Only four columns are
        // selected; the query and this DAO go to ChatStateQuery, which produces the
        // MessageLocalStatus.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, send_state, is_read, extra FROM messages WHERE message_id = ? AND chat_id = ? limit 1", 2);
        _statement.bindLong(1, messageId);
        _statement.bindLong(2, chatId);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new ChatStateQuery(this, _statement), continuation);
    }

    @Override
    public Object findLastInChat(long chatId, Continuation<? super TMessage> continuation) {
        // Soft-deleted rows are excluded; highest seq wins and higher id breaks ties. Example:
        // rows (seq 5, id 9), (seq 5, id 12) and (seq 4, id 20) return seq 5, id 12.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chat_id = ? AND is_delete = 0 ORDER BY seq DESC, id DESC limit 1", 1);
        _statement.bindLong(1, chatId);
        // The bound query and this DAO go to MessageFirstQuery, run without a transaction.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new MessageFirstQuery(this, _statement), continuation);
    }

    @Override
    public Object getMessagesByType(long chatId, MessageKind type, int limit, Continuation<? super List<TMessage>> continuation) {
        // type.code is read before any query runs, so a null type throws NullPointerException
        // here. Results are newest first by seq, then id, capped at limit and excluding
        // soft-deleted rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chat_id = ? AND type = ? AND is_delete = 0 ORDER BY seq DESC, id DESC LIMIT ?", 3);
        _statement.bindLong(1, chatId);
        _statement.bindLong(2, type.code);
        _statement.bindLong(3, limit);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new MessageListQuery(this, _statement), continuation);
    }

    @Override
    public Object getMessagesAfter(long chatId, long seq, int limit, Continuation<? super List<TMessage>> continuation) {
        // seq > ? is strict and ordering is ascending, so with seq 100 and limit 20 the result is
        // up to 20 rows from seq 101 upward, oldest first; the row with seq 100 itself is never
        // included.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chat_id = ? AND seq > ? AND is_delete = 0 ORDER BY seq ASC, id ASC LIMIT ?", 3);
        _statement.bindLong(1, chatId);
        _statement.bindLong(2, seq);
        _statement.bindLong(3, limit);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new MessageListQuery(this, _statement), continuation);
    }

    @Override
    public Object getMessagesBefore(long chatId, long seq, int limit, Continuation<? super List<TMessage>> continuation) {
        // seq < ? is strict and ordering is descending, so with seq 100 the result starts at 99
        // and goes back; this method alone passes its query to MessageListQueryAlt rather than
        // MessageListQuery.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chat_id = ? AND seq < ? AND is_delete = 0 ORDER BY seq DESC, id DESC LIMIT ?", 3);
        _statement.bindLong(1, chatId);
        _statement.bindLong(2, seq);
        _statement.bindLong(3, limit);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new MessageListQueryAlt(this, _statement), continuation);
    }

    @Override
    public Object getMessagesFrom(long chatId, int start, int limit, Continuation<? super List<TMessage>> continuation) {
        // LIMIT comes before OFFSET in the SQL, so limit binds to placeholder 2 and start to 3.
        // Example: start 20, limit 10 returns the 21st to 30th rows in newest-first order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chat_id = ? AND is_delete = 0 ORDER BY seq DESC, id DESC LIMIT ? OFFSET ?", 3);
        _statement.bindLong(1, chatId);
        _statement.bindLong(2, limit);
        _statement.bindLong(3, start);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new MessageListQuery(this, _statement), continuation);
    }

    @Override
    public Object getReadMessages(long chatId, long senderId, long upToId, int limit, Continuation<? super List<TMessage>> continuation) {
        // Returns rows from one sender that are already read and have id at or below upToId,
        // ordered by id alone, not by seq; soft-deleted rows are not filtered out here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chat_id = ? AND sender_id = ? AND is_read = 1 AND id <= ? ORDER BY id DESC LIMIT ?", 4);
        _statement.bindLong(1, chatId);
        _statement.bindLong(2, senderId);
        _statement.bindLong(3, upToId);
        _statement.bindLong(4, limit);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new MessageListQuery(this, _statement), continuation);
    }

    @Override
    public Object updateSendStateBySeq(final long chatId, final long seq, final SendStatus state, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // acquire hands out the shared compiled statement; binds follow the SQL: state
                // code, chat, seq.
                final SupportSQLiteStatement _stmt = __updateSendStateBySeq.acquire();
                // state.code is read directly, so a null state throws NullPointerException before
                // the statement runs.
                _stmt.bindLong(1, state.code);
                _stmt.bindLong(2, chatId);
                _stmt.bindLong(3, seq);
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the change back.
                __db.beginTransaction();
                try {
                    // The count of changed rows; 0 when nothing matches, for example when the
                    // matching row's message_id is already positive.
                    final int _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, on success or failure, so the shared
                    // statement is free for the next caller.
                    __updateSendStateBySeq.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSendStateById(final long id, final SendStatus state, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Binds follow the SQL: state code first, then the primary id.
                final SupportSQLiteStatement _stmt = __updateSendStateById.acquire();
                _stmt.bindLong(1, state.code);
                _stmt.bindLong(2, id);
                __db.beginTransaction();
                try {
                    // 0 or 1, since id is the primary key.
                    final int _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Returned to its owner in every case, as in updateSendStateBySeq.
                    __updateSendStateById.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object markReadBySenderUpTo(long chatId, long senderId, long upToId, Continuation<? super Integer> continuation) {
        // Passes this DAO, the chat, the sender and the id bound, in that order, to
        // DeleteByThreeIdsCallable, run inside a transaction; the Integer result goes to the
        // Continuation.
        return CoroutinesRoom.execute(__db, true, new DeleteByThreeIdsCallable(this, chatId, senderId, upToId), continuation);
    }

    @Override
    public Object deleteByChatId(long chatId, Continuation<? super Integer> continuation) {
        // Passes this DAO and the chat to DeleteByIdCallable, run inside a transaction.
        return CoroutinesRoom.execute(__db, true, new DeleteByIdCallable(this, chatId), continuation);
    }

    @Override
    public Object markDeletedById(long id, Continuation<? super Integer> continuation) {
        // Passes this DAO and the primary id to DeleteLockByIdCallable, run inside a transaction.
        return CoroutinesRoom.execute(__db, true, new DeleteLockByIdCallable(this, id), continuation);
    }

    /**
     * Empty because no TypeConverter class is needed: every conversion (enum codes, seconds,
     * booleans) is written inline in the adapters and finders.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
