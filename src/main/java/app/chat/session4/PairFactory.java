package app.chat.session4;

import java.util.List;

public final class PairFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        Long value = (Long) obj2;
        // Pairs the list with the Long into an kotlin.Pair as given; neither value is checked for null.
        return new kotlin.Pair<>(list, value);
    }
}
