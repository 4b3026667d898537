/*
 * Picks one HeaderItemModel from the list, fills the chat list page's floating FAB with it and
 * shows the FAB, or hides the FAB when nothing matches. TTLayoutConfig.loadingDone decides what
 * qualifies. When the flag is set, the first title containing "语音" wins; otherwise the first title
 * containing "视频" wins. The FAB's SVGA image view is registered in svgaViews, and a matched item
 * gets a click listener with a 500 ms window.
 */
package app.chat.session4;

import android.util.SparseArray;
import android.widget.ImageView;

import app.api.ViewIds;
import app.common.TTLayoutConfig;
import com.garrerix.android.features.match.HeaderItemModel;
import com.garrerix.android.widget.FloatFabView;

import java.util.List;

public final class HeaderFabAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatListPage page;

    public HeaderFabAction(ChatListPage chatListPage) {
        super(1);
        page = chatListPage;
    }

    @Override
    public Object invoke(Object obj) {
        List<HeaderItemModel> list = (List) obj;
        TTLayoutConfig config = TTLayoutConfig.instance;
        // The flag is read once, so the same value drives both the search and the click listener
        // built below.
        boolean loadingDone = TTLayoutConfig.loadingDone.get();
        HeaderItemModel headerItemModel = null;
        if (loadingDone) {
            if (list != null) {
                for (HeaderItemModel item : list) {
                    // The match is case-sensitive (ignoreCase false), and break keeps the first
                    // hit, so when two titles match, the earlier one in the list is used.
                    if (kotlin.text.StringsKt.contains(item.title, "语音", false)) {
                        headerItemModel = item;
                        break;
                    }
                }
            }
        } else {
            if (list != null) {
                for (HeaderItemModel item : list) {
                    if (kotlin.text.StringsKt.contains(item.title, "视频", false)) {
                        headerItemModel = item;
                        break;
                    }
                }
            }
        }

        FloatFabView floatFabView = (FloatFabView) page.findCachedView(ViewIds.fabView);
        if (floatFabView != null) {
            // A null list or no match sets the FAB to GONE.
            androidx.core.view.ViewKt.setVisible(floatFabView, headerItemModel != null ? true : false);
        }
        FloatFabView floatFabView2 = (FloatFabView) page.findCachedView(ViewIds.fabView);
        if (floatFabView2 != null) {
            ImageView imageView = floatFabView2.getSvgaImageView();
            if (imageView != null) {
                ((SparseArray) page.svgaViews).put(imageView.getId(), imageView);
            }
        }
        if (headerItemModel != null) {
            ((FloatFabView) page.findCachedView(ViewIds.fabView)).setTitle(headerItemModel.title);
            ((FloatFabView) page.findCachedView(ViewIds.fabView)).setSubtitle(headerItemModel.subTitle);
            ((FloatFabView) page.findCachedView(ViewIds.fabView)).setImage(headerItemModel.frontImageUrl);
            ((FloatFabView) page.findCachedView(ViewIds.fabView)).setBackgroundRecourse(2131231852);
            FloatFabView floatFabView3 = (FloatFabView) page.findCachedView(ViewIds.fabView);
            if (floatFabView3 != null) {
                // The listener receives loadingDone, so it knows which of the two searches picked
                // this item.
                floatFabView3.setOnClickListener(new HeaderFabClickListener(floatFabView3, true, floatFabView3, 500L, this, loadingDone));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
