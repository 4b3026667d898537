/*
 * Pairs a user id with a one-argument callback block. Two observers are equal when they are the
 * same object, or another UserObserver with the same user id and a block that matches by
 * Intrinsics.areEqual.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserObserver {
    public long userId;
    public Function1<Object, Unit> block;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof UserObserver) && userId == ((UserObserver) o).userId && Intrinsics.areEqual(block, ((UserObserver) o).block);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(0L) * 31;
    }


    @Override
    public String toString() {
        return "UserOb(userId=0, block=null)";
    }
}
