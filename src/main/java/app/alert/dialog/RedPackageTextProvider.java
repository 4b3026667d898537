/*
 * Supplies the lazy texts of a RedPackageModal: kind 0 reads the "content" argument, kind 1 "desc"
 * and kind 2 "title". Each value comes from requireArguments(), which throws when the fragment has
 * no arguments, and getString returns null for an absent key.
 */
package app.alert.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedPackageTextProvider extends Lambda implements Function0 {
    public final Object $owner;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((RedPackageModal) this.$owner).requireArguments().getString("content");
            case 1:
                return ((RedPackageModal) this.$owner).requireArguments().getString("desc");
            case 2:
                return ((RedPackageModal) this.$owner).requireArguments().getString("title");
            default:
                throw null;
        }
    }

    public RedPackageTextProvider(int kind, Object obj) {
        super(0);
        this.kind = kind;
        this.$owner = obj;
    }
}
