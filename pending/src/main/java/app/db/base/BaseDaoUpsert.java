package app.db.base;

import h0.q.d_2;
import h0.q.k.a.c;
import h0.q.k.a.e_2;

// Continuation state of BaseDao.upsert$suspendImpl.
@e_2(c = "pub.fury.platform.db.base.BaseDao", f = "BaseDao.kt", l = {37, 42}, m = "upsert$suspendImpl")
public final class BaseDaoUpsert extends c {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object result;
    public final BaseDao dao;

    public BaseDaoUpsert(BaseDao dao, d_2 completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object m(Object result) {
        // Stores the resumed value, then re-enters upsert$suspendImpl with this same state object.
        this.result = result;
        // Setting the sign bit marks a resumption, while the lower bits keep the state label.
        this.label |= Integer.MIN_VALUE;
        return BaseDao.upsert$suspendImpl(this.dao, null, this);
    }
}
