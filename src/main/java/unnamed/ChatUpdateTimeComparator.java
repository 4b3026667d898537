/*
 * Comparator for TChat rows by update time. It passes second's time before first's to
 * compareNullable, so the resulting order is the reverse of compareNullable's order.
 */
package unnamed;

import app.message.util.ChatUtilsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pub.fury.im.db.table.TChat;

public final class ChatUpdateTimeComparator<T> implements Comparator<T> {
    public final int id;

    public ChatUpdateTimeComparator(int id) {
        this.id = id;
    }

    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        // Both ids compare identically. Elements must be TChat despite the generic T, or the cast
        // throws ClassCastException.
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            return ChatUtilsKt.compareNullable(((TChat) second).getUpdateTime(), ((TChat) first).getUpdateTime());
        }
        return ChatUtilsKt.compareNullable(((TChat) second).getUpdateTime(), ((TChat) first).getUpdateTime());
    }
}
