/*
 * Reacts to each new list of HeaderItemModel entries by choosing at most one entry whose title
 * contains a fixed text, then shows, fills and wires the FloatFabView of ChatListPage from that
 * entry. Which text is searched depends on TTLayoutConfig.loadingDone at the moment of the change,
 * and that same flag value is handed to the click listener. When the list is null or nothing
 * matches, the fab is only hidden; its title, image and listener keep whatever an earlier change
 * set.
 */
package app.session.chat2;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.api.ViewIds;
import app.common.TTLayoutConfig;

import com.garrerix.android.features.match.HeaderItemModel;
import com.garrerix.android.widget.FloatFabView;

import java.util.List;

public final class HeaderListObserver<T> implements Observer {
    public final ChatListPage this$0;

    public HeaderListObserver(ChatListPage chatListPage) {
        this.this$0 = chatListPage;
    }

    @Override
    public void onChanged(Object o) {
        List mainHeaderLists = (List) o;
        boolean loadingDone = TTLayoutConfig.loadingDone.get();
        HeaderItemModel headerItem = null;
        // Pick the voice entry once loading is done, otherwise the video entry
        if (loadingDone) {
            if (mainHeaderLists != null) {
                // The first matching entry wins, because the loop breaks on it and ignores any
                // later matches.
                for (Object next : mainHeaderLists) {
                    if (kotlin.text.StringsKt.contains(((HeaderItemModel) next).title, "\u8bed\u97f3", false)) {
                        headerItem = (HeaderItemModel) next;
                        break;
                    }
                }
            }
        } else if (mainHeaderLists != null) {
            for (Object next2 : mainHeaderLists) {
                if (kotlin.text.StringsKt.contains(((HeaderItemModel) next2).title, "\u89c6\u9891", false)) {
                    headerItem = (HeaderItemModel) next2;
                    break;
                }
            }
        }
        // Visibility tracks the match result on every change, so a new list that no longer holds a
        // matching entry hides a fab that was shown before.
        FloatFabView it2 = (FloatFabView) this.this$0._$_findCachedViewById(ViewIds.fabView);
        if (it2 != null) {
            androidx.core.view.ViewKt.setVisible(it2, headerItem != null);
        }
        // The fab's SVGA image view is stored in the page's svgaViews under its view id even when
        // no header matched; a repeated put with the same id replaces the earlier entry.
        FloatFabView it3 = (FloatFabView) this.this$0._$_findCachedViewById(ViewIds.fabView);
        if (it3 != null) {
            ImageView it4 = it3.getSvgaImageView();
            if (it4 != null) {
                ((SparseArray) this.this$0.svgaViews).put(it4.getId(), it4);
            }
        }
        // Each setter repeats the cached view lookup, and the fab's content is only filled when a
        // header matched.
        if (headerItem != null) {
            ((FloatFabView) this.this$0._$_findCachedViewById(ViewIds.fabView)).setTitle(headerItem.title);
            ((FloatFabView) this.this$0._$_findCachedViewById(ViewIds.fabView)).setSubtitle(headerItem.subTitle);
            ((FloatFabView) this.this$0._$_findCachedViewById(ViewIds.fabView)).setImage(headerItem.frontImageUrl);
            ((FloatFabView) this.this$0._$_findCachedViewById(ViewIds.fabView)).setBackgroundRecourse(2131231852);
            View $this$setOnClickListener$iv = (FloatFabView) this.this$0._$_findCachedViewById(ViewIds.fabView);
            if ($this$setOnClickListener$iv != null) {
                // Clicks are debounced for 500 ms, and loadingDone is passed as a plain boolean,
                // so the listener keeps the value read during this change and not a later one.
                $this$setOnClickListener$iv.setOnClickListener(new ManFabClickListener($this$setOnClickListener$iv, true, $this$setOnClickListener$iv, 500L, this, loadingDone));
            }
        }
    }
}
