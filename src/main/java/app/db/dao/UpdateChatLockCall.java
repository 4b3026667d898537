/*
 * Writes one chat's lock state through the DAO's shared prepared update statement. It binds the
 * lock flag, lock type code, message and chat id, then runs the update in a transaction and
 * returns Unit.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.chat.model.Badge;
import kotlin.Unit;

public class UpdateChatLockCall implements Callable {
    public final ChatDaoImpl dao;
    public final Boolean isLock;
    public final Badge lockType;
    public final String lockMsg;
    public final long chatId;

    public UpdateChatLockCall(ChatDaoImpl database, Boolean isLock, Badge lockType, String lockMsg, long chatId){
        this.dao = database;
        this.isLock = isLock;
        this.lockType = lockType;
        this.lockMsg = lockMsg;
        this.chatId = chatId;
    }

    @Override
    public Object call() {

        // The shared statement is taken from the DAO, and all binding happens before the
        // transaction begins.
        SupportSQLiteStatement statement = this.dao.updateLockStatement.acquire();
        Boolean isLock = this.isLock;
        Integer lockTypeCode = null;
        Integer lockValue;
        if(isLock == null) {
            lockValue = null;
        }
        else {
            // The flag is stored as an integer: true binds 1, false binds 0 and null binds SQL
            // NULL.
            lockValue = isLock.booleanValue() ? 1 : 0;
        }
        if(lockValue == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindLong(1, lockValue.intValue());
        }
        Badge lockType = this.lockType;
        if(lockType != null) {
            // The badge's code is bound as the lock type; a null badge binds NULL.
            lockTypeCode = lockType.code;
        }
        if(lockTypeCode == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindLong(2, lockTypeCode.intValue());
        }
        String lockMsg = this.lockMsg;
        if(lockMsg == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, lockMsg);
        }
        // The chat id is always bound, to parameter 4, while parameters 1 to 3 may be NULL.
        statement.bindLong(4, this.chatId);
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only when the update returns without throwing. endTransaction() runs either way.
            this.dao.__db.setTransactionSuccessful();
            // The update count is discarded, so Unit is the result.
            return Unit.INSTANCE;
        }
        finally {
            this.dao.__db.endTransaction();
            // hand the shared statement back so it can be acquired again
            this.dao.updateLockStatement.release(statement);
        }
    }
}
