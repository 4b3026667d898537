package app.chat.session4;

import java.util.List;

public final class PairFactory extends h0.t.d.l implements h0.t.c.p {
    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2);
    }

    @Override
    public Object y(Object obj, Object obj2) {
        List list = (List) obj;
        Long value = (Long) obj2;
        // Pairs the list with the Long into an h0.f as given; neither value is checked for null.
        return new h0.f<>(list, value);
    }
}
