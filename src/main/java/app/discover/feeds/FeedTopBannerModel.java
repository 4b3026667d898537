/*
 * Epoxy model that fills a ViewFlipper with one page per ad and rotates them. Both bind overloads
 * lead into bindHolder, which clears the flipper and hides the banner views when there are no ads.
 * Otherwise it inflates a page per AdsItem, loads its image through Glide and attaches a debounced
 * FeedBannerClickListener that reports the item to onItemClick. Both unbind overloads stop the
 * flipping, so a recycled holder does not keep rotating.
 */
package app.discover.feeds;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;

import com.garrerix.android.core.AdsItem;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import app.api.ViewIds;

/**
 * Flipper 轮播广告展示 顶部轮播广告条目
 */
public abstract class FeedTopBannerModel extends EpoxyModelWithHolder {

    /**
     * Ads to show, in flipper order; null and empty both hide the banner.
     */
    public List<AdsItem> adsItems;
    /**
     * Optional callback fired with the tapped ad; FeedBannerClickListener reads it on each click.
     */
    public Function1<? super AdsItem, Unit> onItemClick;

    public FeedTopBannerModel() {
    }

    @Override
    public int getDefaultLayout() {
        return 2131558647;
    }

    @Override
    public void bind(EpoxyHolder epoxyViewHolder) {
        this.bindHolder((FeedTopBannerHolder) epoxyViewHolder);
    }

    @Override
    public void bind(Object object) {
        this.bindHolder((FeedTopBannerHolder) object);
    }

    @Override
    public void unbind(EpoxyHolder epoxyViewHolder) {
        FeedTopBannerHolder holder = (FeedTopBannerHolder) epoxyViewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getViewFlipper().stopFlipping();
    }

    @Override
    public void unbind(Object object) {
        FeedTopBannerHolder holder = (FeedTopBannerHolder) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getViewFlipper().stopFlipping();
    }

    public void bindHolder(FeedTopBannerHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Removing the old pages first keeps a rebind from stacking new pages after the ones from
        // the previous bind.
        holder.getViewFlipper().removeAllViews();

        List<AdsItem> items = adsItems;

        boolean empty;
        if (items != null && !items.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        // The item view and the rectangle view are hidden together when there is nothing to show
        // and made visible together otherwise.
        if (empty) {
            View layout = (View) holder.item.getValue(holder, FeedTopBannerHolder.viewProperties[0]);
            layout.setVisibility(View.GONE);
            View rectangle = (View) holder.rectangle.getValue(holder, FeedTopBannerHolder.viewProperties[1]);
            rectangle.setVisibility(View.GONE);
        } else {
            View layout = (View) holder.item.getValue(holder, FeedTopBannerHolder.viewProperties[0]);
            layout.setVisibility(View.VISIBLE);
            View rectangle = (View) holder.rectangle.getValue(holder, FeedTopBannerHolder.viewProperties[1]);
            rectangle.setVisibility(View.VISIBLE);

            int count = 0;
            for (AdsItem item : items) {

                // Index overflow guard: count only goes negative if the loop passes
                // Integer.MAX_VALUE items.
                if (count < 0) {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
                View view = LayoutInflater.from(holder.getViewFlipper().getContext()).inflate(2131558748, null);
                holder.getViewFlipper().addView(view);
                ImageView imageView = (ImageView) view.findViewById(ViewIds.bannerImage);
                AppUtils.getGlideRequestManager(imageView).load(item.imageUrl).into(imageView);

                imageView.setOnClickListener(new FeedBannerClickListener(
                        imageView,
                        true,
                        imageView,
                        500L,
                        item,
                        this,
                        holder));
                count++;
            }
            // Flipping starts only when there is something to rotate. Three ads give three pages
            // and a running flipper; a single ad gives one static page.
            if (items.size() > 1) {
                holder.getViewFlipper().startFlipping();
            }
        }
    }
}
