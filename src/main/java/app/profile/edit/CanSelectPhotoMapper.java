/*
 * Supplies one shared, stateless function that sets canSelectPhoto to true in the map it is given
 * and returns Unit.
 */
package app.profile.edit;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CanSelectPhotoMapper extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public static final CanSelectPhotoMapper INSTANCE = new CanSelectPhotoMapper();

    public CanSelectPhotoMapper() {
        super(1);
    }

    @Override
    public Unit invoke(Map<String, Object> receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Replaces any earlier value under that key; put throws if the map passed in is read-only.
        receiver.put("canSelectPhoto", true);
        return Unit.INSTANCE;
    }
}
