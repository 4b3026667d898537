/*
 * Holds the resume state for BaseDao.upsert$suspendImpl. When resumed, invokeSuspend stores the
 * delivered result, flags label, and calls that function again with this object and a null second
 * argument.
 */
package app.db.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of BaseDao.upsert$suspendImpl.
@DebugMetadata(c = "pub.fury.platform.db.base.BaseDao", f = "BaseDao.kt", l = {37, 42}, m = "upsert$suspendImpl")
public final class BaseDaoUpsert extends ContinuationImpl {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object result;
    public final BaseDao dao;

    public BaseDaoUpsert(BaseDao dao, Continuation completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set; its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return BaseDao.upsert$suspendImpl(this.dao, null, this);
    }
}
