/*
 * Hands the selection carried by a ChatLaunchArgs to the report fragment's onImageSelected. A null
 * argument fails the parameter check before the fragment is reached; otherwise the handler returns
 * Unit.
 */
package app.user.detail;

import app.gallery.picker.ChatLaunchArgs;

public final class UserSelectedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ChatLaunchArgs, kotlin.Unit> {
    public final ReportUserFragment owner;

    public UserSelectedHandler(ReportUserFragment reportUserFragment) {
        super(1);
        this.owner = reportUserFragment;
    }

    @Override
    public kotlin.Unit invoke(ChatLaunchArgs chatLaunchArgs) {
        ChatLaunchArgs chatLaunchArgs2 = chatLaunchArgs;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatLaunchArgs2, "$receiver");
        ReportUserFragment.onImageSelected(this.owner, chatLaunchArgs2.selection);
        return kotlin.Unit.INSTANCE;
    }
}
