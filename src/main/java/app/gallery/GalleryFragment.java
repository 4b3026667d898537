/*
 * Full-screen image pager. It reads "urls", "thumbnails" and "index" from the fragment arguments.
 * It builds a GalleryPagerAdapter lazily from the two lists, preloads every thumbnail with Glide
 * and shows the current position as "n/count". ListArgumentProvider supplies the lists as lazy
 * values. PageChangeListener updates the counter and preloads the next page, and
 * ClickDebounceListener wires the close button. Arguments must be set before any lazy value is
 * first read, because each read calls requireArguments.
 */
package app.gallery;

import kotlin.LazyKt;
import app.navigation.base.BaseFragment2;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerFixed;

import app.api.ViewIds;
import app.message.util.ChatUtilsKt;
import app.ui.gallery.GalleryPagerAdapter;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: CommonGalleryPage.kt */
public class GalleryFragment extends BaseFragment2 {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built on the first getAdapter call; building it also forces urls and thumbnails.
     */
    public final Lazy adapter;
    /**
     * Maps a view id to the view found in the current view hierarchy; created on the first lookup.
     */
    public HashMap _$_findViewCache;
    public final int layoutRes = 2131558528;
    /**
     * Id 0 makes ListArgumentProvider read the "thumbnails" argument; id 1 on the next line reads
     * "urls".
     */
    public final Lazy thumbnails = ChatUtilsKt.lazyValue(new ListArgumentProvider(0, this));
    public final Lazy urls = ChatUtilsKt.lazyValue(new ListArgumentProvider(1, this));

    /**
     * Static entry point used by PageChangeListener to refresh the counter text.
     */
    public static final void refreshIndex(GalleryFragment galleryFragment, int i) {
        galleryFragment.updateIndexText(i);
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * Caches lookups per view lifecycle. A null from findViewById is stored but is looked up again
     * next time, because get returns null either way.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists or after it is gone, nothing is cached and null is returned.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public GalleryFragment() {
        Lazy lazy = ChatUtilsKt.lazyValue(new GalleryAdapterProvider(this));
        this.adapter = lazy;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static final class GalleryAdapterProvider extends Lambda implements Function0 {
        final GalleryFragment this$0;

        GalleryAdapterProvider(GalleryFragment galleryFragment) {
            super(0);
            this.this$0 = galleryFragment;
        }

        @Override
        public final GalleryPagerAdapter invoke() {
            // urls is passed first and thumbnails second. The continuation lets the adapter close
            // this fragment.
            return new GalleryPagerAdapter((ArrayList<String>) this.this$0.urls.getValue(), (ArrayList<String>) this.this$0.thumbnails.getValue(), new AdapterRefreshContinuation(this, null));
        }
    }

    public final GalleryPagerAdapter getAdapter() {
        return (GalleryPagerAdapter) this.adapter.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) _$_findCachedViewById(ViewIds.root);
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "root");
        ChatUtilsKt.applyWindowInsets(coordinatorLayout, InsetsPaddingListener.INSTANCE);
        setupCloseButton();
        // Each thumbnail is preloaded at immediate priority with the application context, so the
        // requests follow the application's lifecycle rather than this fragment's.
        for (String str : (ArrayList<String>) this.thumbnails.getValue()) {
            Application app = AppUtils.getApp();
            Intrinsics.checkNotNullExpressionValue(app, "Utils.getApp()");
            ((RequestBuilder) Glide.with(app.getApplicationContext()).load(str).priority(Priority.IMMEDIATE)).preload();
        }
        ViewPager pagerFixed = (ViewPagerFixed) _$_findCachedViewById(ViewIds.pager);
        Intrinsics.checkNotNullExpressionValue(pagerFixed, "pager");
        // The adapter is set before setCurrentItem so that the requested index has pages to
        // select.
        pagerFixed.setAdapter(getAdapter());
        ((ViewPagerFixed) _$_findCachedViewById(ViewIds.pager)).addOnPageChangeListener(new PageChangeListener(this));
        ViewPager pagerFixed2 = (ViewPagerFixed) _$_findCachedViewById(ViewIds.pager);
        Intrinsics.checkNotNullExpressionValue(pagerFixed2, "pager");
        pagerFixed2.setCurrentItem(requireArguments().getInt("index"));
        // The counter is also set directly: index 2 with an adapter count of 5 shows "3/5".
        updateIndexText(requireArguments().getInt("index"));
    }

    public void setupCloseButton() {
        Button button = (Button) _$_findCachedViewById(ViewIds.close);
        if (button != null) {
            // The same button is both the view whose clickable flag is toggled and the one cast to
            // Button in the coroutine, with a 500 ms debounce.
            button.setOnClickListener(new ClickDebounceListener(button, true, button, 500L, this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here means the next view hierarchy gets fresh lookups instead of
        // references to destroyed views.
        clearViewCache();
    }

    public final void updateIndexText(int i) {
        // Position i is zero-based and the text is one-based: i = 0 with 4 pages shows "1/4".
        int count = getAdapter().getCount();
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.indexTextView);
        // If the text view is not found, for example after the view is gone, nothing is updated.
        if (textView != null) {
            textView.setText(i + 1 + "/" + count);
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
