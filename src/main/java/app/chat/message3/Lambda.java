package app.chat.message3;

/**
 * Base of this package's decompiled click lambdas (`extends Lambda implements Function1<View, Unit>`): kotlin's
 * kotlin.jvm.internal.Lambda is generic (Lambda<R> : Function<R>), so javac refuses it raw beside a typed Function1.
 * Like kotlin's, it keeps the arity.
 */
public abstract class Lambda {
    private final int arity;

    protected Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
