/*
 * Wraps an ImChatPresenter as a one-argument function. invoke casts its argument to a lifecycle
 * event and passes it, with the presenter given to the constructor, to the static
 * ImChatPresenter.onLifecycleChanged, then returns Unit.
 */
package app.im.client;

public final class LifecycleRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public LifecycleRef(ImChatPresenter receiver) {
        super(1, receiver, ImChatPresenter.class, "onLifecycleChanged", "onLifecycleChanged(Landroidx/lifecycle/Lifecycle$Event;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        androidx.lifecycle.Lifecycle.Event event = (androidx.lifecycle.Lifecycle.Event) p1;
        ImChatPresenter.onLifecycleChanged((ImChatPresenter) this.receiver, event);
        return kotlin.Unit.INSTANCE;
    }
}
