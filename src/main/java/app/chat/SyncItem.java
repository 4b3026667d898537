/*
 * One sync entry, wrapping either a MessageEvent or an EMessage, that can give a text summary of
 * itself. EventItem asks the event to describe itself, while MessageItem formats the message with
 * ChatUtilsKt.dumpMessage. Each wraps one non-null value and takes its equality and hash code from
 * it.
 */
package app.chat;

import app.message.util.ChatUtilsKt;
import app.chat.model.MessageEvent;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.domain.entity.EMessage;

public abstract class SyncItem {
    /**
     * Each subclass builds the text from the object it wraps.
     */
    public abstract String summarize();

    public static final class EventItem extends app.chat.SyncItem {
        public final MessageEvent event;

        /**
         * A null event is rejected here, so summarize can call describe with no null check.
         */
        public EventItem(MessageEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            this.event = event;
        }

        @Override
        public String summarize() {
            return this.event.describe();
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof EventItem) {
                    app.chat.SyncItem.EventItem other = (app.chat.SyncItem.EventItem) o;
                    // Equal when both wrap events that are equal by MessageEvent.equals; hashCode
                    // returns the event's hash to match.
                    if (Intrinsics.areEqual(this.event, other.event)) {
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
            MessageEvent event = this.event;
            return event != null ? event.hashCode() : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Evt(event=");
            builder.append(this.event);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class MessageItem extends app.chat.SyncItem {
        public final EMessage message;

        /**
         * A null message is rejected; summarize passes the message straight to dumpMessage.
         */
        public MessageItem(EMessage message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        public String summarize() {
            return ChatUtilsKt.dumpMessage(this.message);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof MessageItem) {
                    app.chat.SyncItem.MessageItem other = (app.chat.SyncItem.MessageItem) o;
                    // Equality follows EMessage.equals and hashCode returns the message's hash, so
                    // two MessageItems over equal messages collapse to one set entry.
                    if (Intrinsics.areEqual(this.message, other.message)) {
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
            EMessage message = this.message;
            return message != null ? message.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Prints as Msg(message=...), while EventItem prints as Evt(event=...), so logs tell
            // the two kinds apart.
            StringBuilder builder = new StringBuilder("Msg(message=");
            builder.append(this.message);
            builder.append(")");
            return builder.toString();
        }
    }


}
