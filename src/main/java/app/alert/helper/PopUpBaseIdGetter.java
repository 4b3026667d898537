/*
 * A stateless one-argument function that returns a PopUpBase's id. INSTANCE and instance are two
 * names for the same single object.
 */
package app.alert.helper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopUpBaseIdGetter extends Lambda<String> implements Function1<PopUpBase, String> {

    public static final PopUpBaseIdGetter INSTANCE = new PopUpBaseIdGetter();
    public static final PopUpBaseIdGetter instance = INSTANCE;

    @Override
    public final String invoke(PopUpBase popUpBase) {
        // A null pop-up is rejected before its id is read.
        Intrinsics.checkNotNullParameter(popUpBase, "$receiver");
        return popUpBase.id;
    }

    public PopUpBaseIdGetter() {
        super(1);
    }
}
