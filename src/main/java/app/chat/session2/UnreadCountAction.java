/*
 * Maps a number to its int value minus the owner's current offset. For example, 10 with offset 3
 * gives 7.
 */
package app.chat.session2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnreadCountAction extends Lambda implements Function1 {
    public final OffsetHolder session;


    @Override
    public Object invoke(Object any) {
        // Any Number is accepted. A Long or Double is narrowed by intValue before the subtraction.
        return ((Number) any).intValue() - this.session.owner.offset();
    }

    public UnreadCountAction(OffsetHolder session) {
        super(1);
        this.session = session;
    }
}
