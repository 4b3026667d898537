/*
 * Holds gift double-hit models in a list with a fixed cap of 500; adding to the list does not
 * check the cap.
 */
package app.chat.session3;

import java.util.ArrayList;
import java.util.List;

public final class DoubleHitBuffer {

    public final int maxHits = 500;

    public final List<GiftDoubleHitModel> hits = new ArrayList<>();

    /** The controller's name of maxHits. */
    public final int getMaxSize() {
        return maxHits;
    }
}
