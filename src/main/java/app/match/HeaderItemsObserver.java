/*
 * Reacts to a new list of header items by choosing at most one of them to drive the call floating
 * button on the match page. The title keyword it searches for depends on
 * TTLayoutConfig.loadingDone: when the flag is set, it takes the first item whose title contains
 * "语音"; otherwise it takes the first containing "视频". The button is shown only when a match is
 * found. It then gets that item's title, subtitle, image and a click listener, and for svga images
 * its svga view is registered in the page's svgaViews map.
 */
package app.match;

import android.util.SparseArray;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.api.ViewIds;
import app.common.SvgaHelper;
import app.common.TTLayoutConfig;
import com.garrerix.android.features.match.HeaderItemModel;
import com.garrerix.android.widget.FloatFabView;

import java.util.Iterator;
import java.util.List;

public final class HeaderItemsObserver implements Observer {
    public final MatchPage viewModel;

    public HeaderItemsObserver(MatchPage matchPage) {
        this.viewModel = matchPage;
    }

    @Override
    public void onChanged(Object obj) {
        HeaderItemModel headerItemModel = null;
        List list = (List) obj;
        // The flag is read once per update, and that same value is later passed to
        // MaleFabClickListener.
        boolean loadingDone = TTLayoutConfig.loadingDone.get();
        if (loadingDone) {
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        headerItemModel = null;
                        break;
                    }
                    Object next = it.next();
                    // Matching is a case-sensitive substring search and the first hit wins, so
                    // when two items match, only the earlier one is used.
                    if (kotlin.text.StringsKt.contains(((HeaderItemModel) next).title, "语音", false)) {
                        headerItemModel = (HeaderItemModel) next;
                        break;
                    }
                }
            }
        } else if (list != null) {
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    headerItemModel = null;
                    break;
                }
                Object next2 = it2.next();
                if (kotlin.text.StringsKt.contains(((HeaderItemModel) next2).title, "视频", false)) {
                    headerItemModel = (HeaderItemModel) next2;
                    break;
                }
            }
        } else {
            headerItemModel = null;
        }
        // A null list or no match leaves headerItemModel null, which hides the button here and
        // skips all the setup below.
        FloatFabView floatFabView = (FloatFabView) viewModel.findViewCached(ViewIds.callFabView);
        if (floatFabView != null) {
            androidx.core.view.ViewKt.setVisible(floatFabView, headerItemModel != null);
        }
        // The button is looked up again before each setter, and every lookup is null-checked, so a
        // page without the button simply skips that step.
        if (headerItemModel != null) {
            MatchPage matchPage = viewModel;
            FloatFabView floatFabView2 = (FloatFabView) matchPage.findViewCached(ViewIds.callFabView);
            if (floatFabView2 != null) {
                floatFabView2.setTitle(headerItemModel.title);
            }
            FloatFabView floatFabView3 = (FloatFabView) matchPage.findViewCached(ViewIds.callFabView);
            if (floatFabView3 != null) {
                floatFabView3.setSubtitle(headerItemModel.subTitle);
            }
            FloatFabView floatFabView4 = (FloatFabView) matchPage.findViewCached(ViewIds.callFabView);
            if (floatFabView4 != null) {
                floatFabView4.setImage(headerItemModel.frontImageUrl);
            }
            SvgaHelper svgaHelper = SvgaHelper.instance;
            String str = headerItemModel.frontImageUrl;
            // Example: an image URL ending in "svga" registers the button's svga image view under
            // its view id; a null URL or any other ending skips the registration.
            if (str != null ? kotlin.text.StringsKt.endsWith(str, "svga", false) : false) {
                FloatFabView floatFabView5 = (FloatFabView) matchPage.findViewCached(ViewIds.callFabView);
                if (floatFabView5 != null) {
                    ImageView svgaImageView = floatFabView5.getSvgaImageView();
                    if (svgaImageView != null) {
                        ((SparseArray) matchPage.svgaViews).put(svgaImageView.getId(), svgaImageView);
                    }
                }
            }
            FloatFabView floatFabView6 = (FloatFabView) matchPage.findViewCached(ViewIds.callFabView);
            if (floatFabView6 != null) {
                floatFabView6.setOnClickListener(new MaleFabClickListener(floatFabView6, true, floatFabView6,
                        500L, this, loadingDone));
            }
        }
    }
}
