/*
 * Orders EMessage objects by ascending id through compareValues, which puts null ids first. Each
 * argument is cast, so anything other than an EMessage throws ClassCastException.
 */
package app.chat;

import kotlin.comparisons.ComparisonsKt;
import pub.fury.im.domain.entity.EMessage;

import java.util.Comparator;

/**
 * Compares two {@link EMessage} objects.
 */
public final class MessageDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((EMessage) first).id, ((EMessage) second).id);
    }
}
