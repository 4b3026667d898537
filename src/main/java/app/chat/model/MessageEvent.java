/*
 * Describes one event on a conversation: its type, the chat and message ids, and a typed content
 * payload. EventType picks the kind of event and MessageContent supplies its data, either the
 * shared SetReadContent or a RedPacketContent with a count. Events are immutable value objects:
 * equals and hashCode cover all four fields, and describe and toString render the same text.
 * Nothing in the constructor checks that the type matches the content, or that any argument is
 * non-null.
 */
package app.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** 消息事件：类型、会话、消息与内容 */
final public class MessageEvent {

    public final EventType type;
    public final long chatId;
    public final long messageId;
    public final MessageContent content;

    /**
     * Constants compare and print by their name; the int passed to each constant is taken by the
     * constructor and not kept.
     */
    public static enum EventType {
        UNKNOWN(0),
        SET_READ(1),
        RED_PKT(2);

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {}
        }

        public static final Companion CpnInstance = new Companion(null);

        EventType(int value) {}
    }

    public static abstract class MessageContent {
        /**
         * Field-less payload shared through INSTANCE; equals is not overridden, so only the same
         * object compares equal.
         */
        public static final class SetReadContent extends MessageContent {
            public static final SetReadContent INSTANCE = new SetReadContent();
            public SetReadContent() {
                super(null);
            }

            @Override
            public String toString() {
                return "SetRead";
            }
        }

        /**
         * Payload for a red-packet event; its count takes part in equality and in the text form.
         */
        public static final class RedPacketContent extends MessageContent {
            public final long num;

            public RedPacketContent(long num) {
                super(null);
                this.num = num;
            }

            @Override
            public String toString() {
                // For example, num 3 prints "RedPacket(num=3)".
                return new StringBuilder("RedPacket(num=").append(num).append(')').toString();
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof RedPacketContent)) return false;
                RedPacketContent that = (RedPacketContent) o;
                return num == that.num;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(num);
            }
        }

        public MessageContent(DefaultConstructorMarker marker) {}
    }

    public MessageEvent(EventType type, long chatId, long messageId, MessageContent content) {
        this.type = type;
        this.chatId = chatId;
        this.messageId = messageId;
        this.content = content;
    }

    /**
     * Gives the same text as toString, e.g. SET_READ, chat 5, message 9 and SetRead content give
     * "MessageEvent(type=SET_READ, chatId=5, messageId=9, content=SetRead)".
     */
    public String describe() {
        return new StringBuilder("MessageEvent(type=")
                .append(type)
                .append(", chatId=")
                .append(chatId)
                .append(", messageId=")
                .append(messageId)
                .append(", content=")
                .append(content)
                .append(')')
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageEvent)) return false;
        MessageEvent that = (MessageEvent) o;
        return java.util.Objects.equals(type, that.type) && chatId == that.chatId && messageId == that.messageId && java.util.Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        // Folds the four fields in with factor 31, and a null type or content counts as 0. The int
        // arithmetic wraps silently on overflow, which leaves the hash consistent with equals.
        return (((type != null ? type.hashCode() : 0) * 31 + Long.hashCode(chatId)) * 31 + Long.hashCode(messageId)) * 31 + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("MessageEvent(type=")
                .append(type)
                .append(", chatId=")
                .append(chatId)
                .append(", messageId=")
                .append(messageId)
                .append(", content=")
                .append(content)
                .append(")")
                .toString();
    }
}
