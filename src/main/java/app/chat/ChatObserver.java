/*
 * Pairs a chat id with a one-argument callback block. Two observers are equal when they are the
 * same object, or when their ids are equal and their blocks match by Intrinsics.areEqual.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatObserver {
    public long chatId;
    public Function1<Object, Unit> block;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof ChatObserver) && chatId == ((ChatObserver) o).chatId && Intrinsics.areEqual(block, ((ChatObserver) o).block);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(0L) * 31;
    }

    @Override
    public String toString() {
        return "ChatOb(chatId=0, block=null)";
    }
}
