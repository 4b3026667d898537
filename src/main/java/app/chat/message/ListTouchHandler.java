/*
 * Touch callback for the message list. It passes the touch on to the parent fragment, but only
 * when that parent implements ListTouchListener.
 */
package app.chat.message;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.debug.DebugFlags;

public final class ListTouchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MessageListFragment chat;

    public ListTouchHandler(MessageListFragment messageListFragment) {
        super(0);
        this.chat = messageListFragment;
    }

    @Override
    public Object invoke() {
        // Logs only while the debug flag is on.
        if (DebugFlags.enabled) {
            Log.d("SCROLL", "on list touch".toString());
        }
        Fragment fragment = this.chat.getParentFragment();
        // A parent of any other type, or no parent at all, becomes null here, so the touch is then
        // dropped without notice.
        ListTouchListener listTouchListener = (ListTouchListener) (!(fragment instanceof ListTouchListener) ? null : fragment);
        if (listTouchListener != null) {
            listTouchListener.onListTouched();
        }
        return kotlin.Unit.INSTANCE;
    }
}
