/*
 * A one-argument click handler that copies the text it was built with to the system clipboard,
 * labelled "wxid", and then shows a toast from a string resource. The argument given to invoke is
 * ignored, and the handler returns Unit.
 */
package app.chat.message3;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pb.Conversation;

public final class CopyWxidHandler extends Lambda implements Function1 {
    public final String text;
    public final MessageModelBuilder builder;

    public CopyWxidHandler(String text, boolean flag, MessageModelBuilder builder, Conversation.ChatMessage message) {
        super(1);
        this.text = text;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object o) {
        // The clipboard service is looked up through the builder's context each time the handler
        // runs.
        Object systemService = this.builder.getContext().getSystemService("clipboard");
        // Any result that is not a ClipboardManager, including null, is treated as absent, and
        // then nothing is copied and no toast shows.
        if (!(systemService instanceof ClipboardManager)) {
            systemService = null;
        }
        ClipboardManager manager = (ClipboardManager) systemService;
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("wxid", this.text));
            // toast message string resource id
            ChatUtilsKt.showResToast(2131886355, false);
        }
        return Unit.INSTANCE;
    }
}
