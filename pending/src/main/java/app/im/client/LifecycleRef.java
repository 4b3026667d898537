package app.im.client;

public final class LifecycleRef extends h0.t.d.j implements h0.t.c.l {
    /**
     * Forwards each lifecycle event to onLifecycleChanged on the presenter given here.
     */
    public LifecycleRef(ImChatPresenter receiver) {
        super(1, receiver, ImChatPresenter.class, "onLifecycleChanged", "onLifecycleChanged(Landroidx/lifecycle/Lifecycle$Event;)V", 0);
    }

    @Override
    public Object i(Object p1) {
        b0.p.k.a event = (b0.p.k.a) p1;
        ImChatPresenter.onLifecycleChanged((ImChatPresenter) this.b_3, event);
        return h0.m.a;
    }
}
