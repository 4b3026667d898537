/*
 * Dialog fragment with actions for one chat. It shows a nickname read from its arguments and
 * either the pin or the unpin entry, chosen by the "top" argument. It attaches four click
 * handlers, each blocking repeat taps for 500 ms: a tap on the root dismisses the dialog, and pin,
 * unpin and delete each pass the dialog and an Integer code (1, 2 or 3) to attachFragment on the
 * navigation host reached through presenterOf. View lookups go through findCachedView, and
 * onDestroyView empties that cache so the next view is looked up fresh.
 */
package app.session.chat2;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.api.ViewIds;
import app.navigation.NavigationHost;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class ChatActionDialog extends BaseDialogFragment {
    /**
     * Reads "nickname" from the arguments on the first getValue, not in the constructor;
     * requireArguments throws if the fragment has no arguments bundle.
     */
    public final Lazy nicknameLazy;
    /**
     * Boolean "top" argument, read on first use; Bundle.getBoolean returns false when the key is
     * absent.
     */
    public final Lazy pinnedLazy;
    /**
     * Maps a view id to its View; created by the first findCachedView call and emptied by
     * clearViewCache.
     */
    public HashMap viewCache;

    public ChatActionDialog() {
        final class NicknameLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                String name = ChatActionDialog.this.requireArguments().getString("nickname");
                // Falls back to a string resource when the key is missing or holds null.
                return name != null ? name : ChatActionDialog.this.getString(2131886298);
            }

            public NicknameLambda() {
                super(0);
            }
        }
        nicknameLazy = ChatUtilsKt.lazyValue(new NicknameLambda());
        final class PinnedLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ChatActionDialog.this.requireArguments().getBoolean("top");
            }

            public PinnedLambda() {
                super(0);
            }
        }
        pinnedLazy = ChatUtilsKt.lazyValue(new PinnedLambda());
    }

    /**
     * Static accessor that gives the Debounced*Click handlers in this package access to the
     * dialog's navigation host.
     */
    public static final NavigationHost presenterOf(ChatActionDialog dialog) {
        return dialog.getNavigationHost();
    }

    @Override
    public int getLayoutId() {
        return 2131558464;
    }


    @Override
    public int getThemeResId() {
        return 2131951657;
    }

    /**
     * Caches view lookups by id. While getView() is null it returns null and caches nothing; a cached null
     * is looked up again on the next call.
     */
    public View findCachedView(int viewId) {

        if (null == this.viewCache) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(viewId);
        if (null == view) {
            View view2 = super.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A null lookup means the view is not in the layout; the root listener is then skipped.
        FrameLayout rootView = (FrameLayout) findCachedView(ViewIds.rootView);
        if (rootView != null) {
            rootView.setOnClickListener(new DebouncedRootClick(rootView, true, rootView, 500, this));
        }
        TextView nicknameTV = (TextView) findCachedView(ViewIds.nicknameTextView);
        // Unlike the root lookup, this throws NullPointerException if the nickname view is
        // missing.
        Intrinsics.checkNotNullExpressionValue(nicknameTV, "nicknameTextView");
        nicknameTV.setText((CharSequence) nicknameLazy.getValue());

        TextView pinTop = (TextView) findCachedView(ViewIds.pinTopThisChat);
        Intrinsics.checkNotNullExpressionValue(pinTop, "pinTopThisChat");
        // Exactly one of the two entries is shown: top=true shows pinTopThisChat and hides
        // cancelTopThisChat, and top=false does the reverse.
        pinTop.setVisibility(((Boolean) pinnedLazy.getValue()).booleanValue() ? View.VISIBLE : View.GONE);

        TextView cancelTop = (TextView) findCachedView(ViewIds.cancelTopThisChat);
        Intrinsics.checkNotNullExpressionValue(cancelTop, "cancelTopThisChat");
        cancelTop.setVisibility(((Boolean) pinnedLazy.getValue()).booleanValue() ? View.GONE : View.VISIBLE);

        // This lookup is served from the cache filled by the lookup above.
        TextView pinTopThisChat = (TextView) findCachedView(ViewIds.pinTopThisChat);
        if (pinTopThisChat != null) {
            pinTopThisChat.setOnClickListener(new DebouncedPinClick(pinTopThisChat, true, pinTopThisChat, 500, this));
        }
        TextView cancelTopThisChat = (TextView) findCachedView(ViewIds.cancelTopThisChat);
        if (cancelTopThisChat != null) {
            cancelTopThisChat.setOnClickListener(new DebouncedUnpinClick(cancelTopThisChat, true, cancelTopThisChat, 500, this));
        }

        TextView deleteThisChat = (TextView) findCachedView(ViewIds.deleteThisChat);

        if (deleteThisChat != null) {

            deleteThisChat.setOnClickListener(new DebouncedDeleteClick(deleteThisChat, true, deleteThisChat, 500, this));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed, so cached references to the old hierarchy are not
        // reused when a new view is created.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // The cache is still null if findCachedView was never called.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


}
