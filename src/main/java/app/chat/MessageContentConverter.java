/*
 * Packs one protobuf content object into the Chat2MessageContent envelope by setting the field
 * that matches the object's runtime type. convertWith lets a caller build the content with a
 * function that receives the shared converter, then wraps the result the same way.
 */
package app.chat;

import com.google.protobuf.MessageLite;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pb.Session;

/**
 * Wraps a message content object into a {@link Session.Chat2MessageContent}.
 *
 * @see #instance
 */
public final class MessageContentConverter {
    public static final MessageContentConverter instance = new MessageContentConverter();

    /**
     * Checks content against sixteen content types in turn and sets the matching envelope field;
     * the first matching check wins. Content of any other type sets no field, so the result is an
     * envelope with no content.
     */
    public final Session.Chat2MessageContent convert(MessageLite content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Session.Chat2MessageContent result;
        // Each call uses a fresh builder, so calls share no state and the one shared instance can
        // serve every caller.
        Session.Chat2MessageContent.Builder builder = Session.Chat2MessageContent.newBuilder();
        // Example: a Chat2CT_Text argument sets the text field and leaves every other field unset.
        if (content instanceof Session.Chat2CT_Call) {
            builder.setCall((Session.Chat2CT_Call) content);
        } else if (content instanceof Session.Chat2CT_CallResponse) {
            builder.setCallResponse((Session.Chat2CT_CallResponse) content);
        } else if (content instanceof Session.Chat2CT_Text) {
            builder.setText((Session.Chat2CT_Text) content);
        } else if (content instanceof Session.Chat2CT_Voice) {
            builder.setVoice((Session.Chat2CT_Voice) content);
        } else if (content instanceof Session.Chat2CT_Image) {
            builder.setImage((Session.Chat2CT_Image) content);
        } else if (content instanceof Session.Chat2CT_Gift) {
            builder.setGift((Session.Chat2CT_Gift) content);
        } else if (content instanceof Session.Chat2CT_ExchangeWechat) {
            builder.setExchangeWechat((Session.Chat2CT_ExchangeWechat) content);
        } else if (content instanceof Session.Chat2CT_ExchangeWechatResponse) {
            builder.setExchangeWechatResponse((Session.Chat2CT_ExchangeWechatResponse) content);
        } else if (content instanceof Session.Chat2CT_ExchangeLocation) {
            builder.setExchangeLocation((Session.Chat2CT_ExchangeLocation) content);
        } else if (content instanceof Session.Chat2CT_ExchangeLocationResponse) {
            builder.setExchangeLocationResponse((Session.Chat2CT_ExchangeLocationResponse) content);
        } else if (content instanceof Session.Chat2CT_ExchangeWechatGuide) {
            builder.setExchangeWechatGuide((Session.Chat2CT_ExchangeWechatGuide) content);
        } else if (content instanceof Session.Chat2CT_InfoCard) {
            builder.setInfoCard((Session.Chat2CT_InfoCard) content);
        } else if (content instanceof Session.Chat2CT_Location) {
            builder.setLocation((Session.Chat2CT_Location) content);
        } else if (content instanceof Session.Chat2CT_Revoke) {
            builder.setRevoke((Session.Chat2CT_Revoke) content);
        } else if (content instanceof Session.Chat2CT_System) {
            builder.setSystem((Session.Chat2CT_System) content);
        } else if (content instanceof Session.Chat2CT_RedPacket) {
            builder.setRedPacket((Session.Chat2CT_RedPacket) content);
        }
        Session.Chat2MessageContent built = builder.build();
        Intrinsics.checkNotNullExpressionValue(built, "Chat2MessageContent.newB\u2026ent\n      }\n    }.build()");
        result = built;
        return result;
    }

    /**
     * Build and return a {@link Session.Chat2MessageContent} instance whose content is created by {@code block}.
     *
     * @param block helper function used to create content object
     * @return the {@link Session.Chat2MessageContent} instance
     */
    public final Session.Chat2MessageContent convertWith(Function1<? super MessageContentConverter, ? extends MessageLite> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The block receives the shared instance rather than this; the class holds no per-object
        // state, so the outcome is the same. The block must return non-null content, because
        // convert rejects null.
        return this.convert(block.invoke(instance));
    }
}
