/*
 * Runs a prepared Room query on the message DAO's database and turns at most the first row into a
 * MessageLocalStatus carrying the id, send state, read flag and extra text. All four column
 * indexes are resolved by name before any row is read, so a result lacking one of them throws
 * before anything is built.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.chat.model.SendStatus;
import app.db.model.MessageLocalStatus;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class ChatStateQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final MessageDaoImpl dao;

    public ChatStateQuery(MessageDaoImpl messageDaoImpl, RoomSQLiteQuery query) {
        this.dao = messageDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        SendStatus sendStatus;
        boolean isRead;
        MessageLocalStatus localStatus = null;
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sendStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_state");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            // Only the first row is used; with no rows, localStatus stays null and the call
            // returns null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                Integer sendStateValue = cursor.isNull(sendStateIndex) ? null : Integer.valueOf(cursor.getInt(sendStateIndex));
                if (sendStateValue != null) {
                    int intValue = sendStateValue.intValue();
                    // Stored codes map 0 to INIT, 1 to SENDING and 2 to FAILED, and any other
                    // value, such as 3 or -1, maps to FINISHED; a NULL column gives a null status.
                    sendStatus = intValue != 0
                            ? intValue != 1 ? intValue != 2 ? SendStatus.FINISHED : SendStatus.FAILED
                            : SendStatus.SENDING : SendStatus.INIT;
                } else {
                    sendStatus = null;
                }
                // Any nonzero is_read value, not just 1, counts as read.
                if (cursor.getInt(isReadIndex) != 0) {
                    isRead = true;
                } else {
                    isRead = false;
                }
                localStatus = new MessageLocalStatus(id, sendStatus, isRead, cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex));
            }
            return localStatus;
        } finally {
            // The cursor is closed and query.release() runs on every exit path.
            cursor.close();
            this.query.release();
        }
    }
}
