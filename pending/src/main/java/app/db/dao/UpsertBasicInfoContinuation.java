/*
 * Holds the saved state of one suspended upsertBasicInfo$suspendImpl call on a ChatDao, so that
 * the call can resume with its dao and its working values kept in these fields.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pub.fury.im.db.dao.ChatDao", f = "ChatDao.kt", l = {72, 77}, m = "upsertBasicInfo$suspendImpl")
public final class UpsertBasicInfoContinuation extends ContinuationImpl {
    public Object basicInfo;
    public Object chat;
    public final ChatDao dao;
    public Object info;
    public int label;
    public Object lockInfo;
    public Object result;
    public long userId;

    public UpsertBasicInfoContinuation(ChatDao chatDao, Continuation continuation) {
        super(continuation);
        this.dao = chatDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering with this continuation, and leaves the
        // other bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return ChatDao.upsertBasicInfo$suspendImpl(this.dao, 0L, 0L, null, null, null, this);
    }
}
