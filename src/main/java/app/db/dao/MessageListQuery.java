/*
 * Executes a prepared Room query against the message DAO's database and turns every result row
 * into a TMessage, collecting them in result order into an ArrayList. Column indexes are resolved
 * by name once before the loop and reused for each row. Each row goes through the same decoding:
 * integer codes to MessageKind, ChatType and SendStatus, send time in seconds to a Date, and
 * integer flags to booleans. An empty result produces an empty list rather than null.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.chat.model.ChatType;
import app.chat.model.MessageKind;
import app.chat.model.SendStatus;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import pub.fury.im.db.table.TMessage;

public class MessageListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final MessageDaoImpl dao;

    public MessageListQuery(MessageDaoImpl messageDaoImpl, RoomSQLiteQuery query) {
        this.dao = messageDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        SendStatus sendStatus;
        ChatType chatType;
        MessageKind messageKind;
        // The false and null arguments request the plain cursor with no copying and no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw, so the query must select all 25
            // named columns; the finally block still closes the cursor.
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
            int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
            int seqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seq");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int chatTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_type");
            int sendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_time");
            int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_id");
            int receiverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiver_id");
            int isRevokeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_revoke");
            int isDeleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_delete");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
            int sendStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_state");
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
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Sizing the list with getCount() avoids regrowth; for 40 rows the backing array
            // starts at capacity 40.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so every row is visited once; zero rows
            // leave the list empty.
            while (cursor.moveToNext()) {
                long messageId = cursor.getLong(messageIdIndex);
                long chatId = cursor.getLong(chatIdIndex);
                long seq = cursor.getLong(seqIndex);
                // NULL content is kept as null, not as an empty byte array.
                byte[] blob = cursor.isNull(contentIndex) ? null : cursor.getBlob(contentIndex);
                Integer typeValue = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                // Only a non-NULL type code reaches MessageKind.Companion.fromCode; NULL gives a
                // null kind.
                if (typeValue != null) {
                    messageKind = MessageKind.Companion.fromCode(typeValue.intValue());
                } else {
                    messageKind = null;
                }
                Integer chatTypeValue = cursor.isNull(chatTypeIndex) ? null : Integer.valueOf(cursor.getInt(chatTypeIndex));
                if (chatTypeValue != null) {
                    int intValue = chatTypeValue.intValue();
                    // 1 becomes WithUser, 2 becomes Group, other codes such as 3 become Unknown,
                    // and NULL stays null.
                    chatType = intValue != 1 ? intValue != 2 ? ChatType.Unknown : ChatType.Group : ChatType.WithUser;
                } else {
                    chatType = null;
                }
                // send_time is stored in seconds
                Long sendTime = cursor.isNull(sendTimeIndex) ? null : Long.valueOf(cursor.getLong(sendTimeIndex));
                // Seconds are scaled to milliseconds in long arithmetic: a stored 60 gives new
                // Date(60000).
                Date date = sendTime != null ? new Date(sendTime.longValue() * 1000) : null;
                long senderId = cursor.getLong(senderIdIndex);
                long receiverId = cursor.getLong(receiverIdIndex);
                // Any nonzero value, such as 2, counts as true.
                boolean isRevoke = cursor.getInt(isRevokeIndex) != 0;
                boolean isDelete = cursor.getInt(isDeleteIndex) != 0;
                boolean isRead = cursor.getInt(isReadIndex) != 0;
                Integer sendStateValue = cursor.isNull(sendStateIndex) ? null : Integer.valueOf(cursor.getInt(sendStateIndex));
                if (sendStateValue != null) {
                    int intValue = sendStateValue.intValue();
                    // 0 is INIT, 1 is SENDING, 2 is FAILED, and every other code, for example -1,
                    // falls through to FINISHED.
                    sendStatus = intValue != 0
                            ? intValue != 1 ? intValue != 2 ? SendStatus.FINISHED : SendStatus.FAILED
                            : SendStatus.SENDING : SendStatus.INIT;
                } else {
                    sendStatus = null;
                }
                // Constructor arguments are positional and must line up with the TMessage
                // parameter order; nullable string columns are checked for NULL, but flag1 to
                // flag5 and id are read directly.
                TMessage tMessage = new TMessage(messageId, chatId, seq, blob, messageKind, chatType, date, senderId, receiverId, isRevoke, isDelete, isRead, sendStatus, cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex), cursor.getInt(flag1Index), cursor.getInt(flag2Index), cursor.getInt(flag3Index), cursor.getInt(flag4Index), cursor.getInt(flag5Index), cursor.isNull(value1Index) ? null : cursor.getString(value1Index), cursor.isNull(value2Index) ? null : cursor.getString(value2Index), cursor.isNull(value3Index) ? null : cursor.getString(value3Index), cursor.isNull(value4Index) ? null : cursor.getString(value4Index), cursor.isNull(value5Index) ? null : cursor.getString(value5Index), cursor.getLong(idIndex));
                // Rows are appended in cursor order, so the list follows whatever ordering the SQL
                // imposes.
                arrayList.add(tMessage);
            }
            return arrayList;
        } finally {
            // The cursor is closed and query.release() runs even when a row read or the constructor
            // throws.
            cursor.close();
            this.query.release();
        }
    }
}
