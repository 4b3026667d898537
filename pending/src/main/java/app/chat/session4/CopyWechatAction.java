/*
 * Copies the stored wxid string to the system clipboard when invoked with a clicked View, then
 * shows a confirmation toast from a string resource. If the clipboard service is unavailable,
 * nothing happens and no toast is shown.
 */
package app.chat.session4;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.message.util.ChatUtilsKt;
import pub.fury.im.domain.entity.EMessage;

public final class CopyWechatAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController page;

    public final EMessage message;
    public final String wxid;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        // The instanceof test turns both a null service and one of an unexpected type into null.
        // The copy and the toast below therefore run only with a real ClipboardManager.
        Object systemService = page.getContext().getSystemService("clipboard");
        if (!(systemService instanceof ClipboardManager)) {
            systemService = null;
        }
        ClipboardManager clipboardManager = (ClipboardManager) systemService;
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("wxid", wxid));
            ChatUtilsKt.showResToast(2131886355, false);
        }
        return kotlin.Unit.INSTANCE;
    }

    public CopyWechatAction(String str, boolean flag, ChatMessageController mediaMessageController, EMessage msg) {
        super(1);
        wxid = str;
        page = mediaMessageController;
        message = msg;
    }
}
