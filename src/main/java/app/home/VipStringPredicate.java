/*
 * Shared predicate that returns true when its string receiver contains "vip". The match is
 * case-sensitive because ignoreCase is false, so "VIP" returns false, and a null string fails the
 * receiver check.
 */
package app.home;

public final class VipStringPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final VipStringPredicate INSTANCE = new VipStringPredicate();

    @Override
    public Object invoke(Object o) {
        String legend = (String) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legend, "$receiver");
        return kotlin.text.StringsKt.contains(legend, "vip", false);
    }

    public VipStringPredicate() {
        super(1);
    }
}
