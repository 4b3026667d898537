package app.user.detail;

import app.gallery.picker.ChatLaunchArgs;

/**
 * Used as a receiver callback on the picker's launch args.
 */
public final class UserSelectedHandler extends h0.t.d.l implements h0.t.c.l<ChatLaunchArgs, h0.m> {
    public final ReportUserFragment owner;

    public UserSelectedHandler(ReportUserFragment reportUserFragment) {
        super(1);
        this.owner = reportUserFragment;
    }

    @Override
    public h0.m i(ChatLaunchArgs chatLaunchArgs) {
        ChatLaunchArgs chatLaunchArgs2 = chatLaunchArgs;
        h0.t.d.k.e(chatLaunchArgs2, "$receiver");
        // Only the selection is passed on to the owner's image handler.
        ReportUserFragment.onImageSelected(this.owner, chatLaunchArgs2.selection);
        return h0.m.a;
    }
}
