/*
 * Models observers of chat messages as three nested kinds, each holding a chat id. ObserveContext
 * pairs an observer with the message it is told about and is the argument its callback receives.
 * Each kind's equals accepts only its own kind, so observers of different kinds are never equal,
 * even with the same chat id.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.domain.entity.EMessage;

public abstract class MessageObserver {
    public Function1<ObserveContext, Unit> getCallback() {
        return null;
    }

    public long getKey() {
        return 0L;
    }

    public static final class ByMessageId extends MessageObserver {
        public long chatId;


        @Override
        public boolean equals(Object o) {
            // Identity is checked first, so an observer always equals itself; otherwise o must
            // also be a ByMessageId.
            if (this != o) {
                // The chatId of both objects is compared.
                return (o instanceof ByMessageId) && this.chatId == ((ByMessageId) o).chatId;
            }
            return true;
        }


        @Override
        public Function1<ObserveContext, Unit> getCallback() {
            return null;
        }

        @Override
        public long getKey() {
            return 0;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "ByMId(chatId=" + 0 + ", messageId=" + 0 + ", block=" + null + ")";
        }
    }

    public static final class ByPrimaryId extends MessageObserver {
        public long chatId;


        @Override
        public boolean equals(Object o) {
            // Same rule as ByMessageId: a ByPrimaryId equals only another ByPrimaryId with the
            // same chat id.
            if (this != o) {
                return (o instanceof ByPrimaryId) && this.chatId == ((ByPrimaryId) o).chatId;
            }
            return true;
        }

        @Override
        public Function1<ObserveContext, Unit> getCallback() {
            return null;
        }

        @Override
        public long getKey() {
            return 0;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "ByPId(chatId=" + 0 + ", primaryId=" + 0 + ", block=" + null + ")";
        }
    }

    public static final class BySeq extends MessageObserver {
        public long chatId;


        @Override
        public boolean equals(Object o) {
            // A BySeq equals only another BySeq with the same chat id. For example, a BySeq for
            // chat 3 and a ByPrimaryId for chat 3 are unequal.
            if (this != o) {
                return (o instanceof BySeq) && this.chatId == ((BySeq) o).chatId;
            }
            return true;
        }

        @Override
        public Function1<ObserveContext, Unit> getCallback() {
            return null;
        }

        @Override
        public long getKey() {
            return 0;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "BySeq(chatId=" + 0 + ", seq=" + 0 + ", block=" + null + ")";
        }
    }

    /**
     * Couples an observer with the message being delivered. The constructor rejects null for both,
     * and equality and hashing use both fields.
     */
    public static final class ObserveContext {
        public final MessageObserver observer;
        public final EMessage message;

        public ObserveContext(MessageObserver ob, EMessage chat) {
            Intrinsics.checkNotNullParameter(ob, "ob");
            Intrinsics.checkNotNullParameter(chat, "chat");
            this.observer = ob;
            this.message = chat;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ObserveContext) {
                    ObserveContext other = (ObserveContext) o;
                    // areEqual treats two nulls as equal and otherwise calls equals, so two
                    // contexts match when both their observers and their messages match by equals.
                    if (Intrinsics.areEqual(this.observer, other.observer) && Intrinsics.areEqual(this.message, other.message)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            MessageObserver observer = this.observer;
            int messageHash = 0;
            int observerHash;
            if (observer != null) {
                observerHash = observer.hashCode();
            } else {
                observerHash = 0;
            }

            EMessage message = this.message;
            if (message != null) {
                messageHash = message.hashCode();
            }

            // Example: observer hash 2 and message hash 5 give 2*31+5 = 67.
            return (observerHash * 31) + messageHash;
        }

        @Override
        public String toString() {
            // Prints as Context(ob=<observer>, chat=<message>), using each field's toString.
            StringBuilder builder = new StringBuilder("Context(ob=");
            builder.append(this.observer);
            builder.append(", chat=");
            builder.append(this.message);
            builder.append(")");
            return builder.toString();
        }
    }
}
