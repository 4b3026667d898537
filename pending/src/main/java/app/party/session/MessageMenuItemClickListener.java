/*
 * A PopupMenu item listener that sends each chosen menu item back to the page. It carries the view
 * and the chat message that the menu was opened for.
 */
package app.party.session;

import android.view.MenuItem;
import android.view.View;

import pb.Conversation;

public final class MessageMenuItemClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    /**
     * All three values are fixed at construction, so every item click in one menu refers to the
     * same message and view.
     */
    public final PartyMsgListPage page;
    public final View view;
    public final Conversation.ChatMessage chatMessage;

    public MessageMenuItemClickListener(PartyMsgListPage page, View view, Conversation.ChatMessage chatMessage) {
        this.page = page;
        this.view = view;
        this.chatMessage = chatMessage;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Per the PopupMenu listener contract, the boolean returned by dispatchMenuItem tells the
        // menu whether the click was handled.
        return PartyMsgListPage.dispatchMenuItem(this.page, menuItem, this.view, this.chatMessage);
    }
}
