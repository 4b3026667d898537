/*
 * A click listener that scrolls the held message list page to the bottom on every tap. The tapped
 * view is ignored.
 */
package app.party.session;

import android.view.View;

public final class ScrollToBottomClickListener implements View.OnClickListener {
    public final PartyMsgListPage a;

    public ScrollToBottomClickListener(PartyMsgListPage page) {
        this.a = page;
    }

    @Override
    public final void onClick(View view) {
        this.a.scrollToBottom();
    }
}
