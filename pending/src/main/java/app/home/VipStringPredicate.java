package app.home;

public final class VipStringPredicate extends h0.t.d.l implements h0.t.c.l {
    public static final VipStringPredicate INSTANCE = new VipStringPredicate();

    @Override
    public Object i(Object o) {
        String legend = (String) o;
        h0.t.d.k.e(legend, "$receiver");
        return h0.z.j.D(legend, "vip", false, 2);
    }

    public VipStringPredicate() {
        super(1);
    }
}
