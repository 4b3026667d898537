package app.chat.message3;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.navigation.dialog.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog with a title and a layout. Tapping its frame pops the back stack to the "astrologyMatch"
 * route.
 */
public final class AstrologyFragment extends BaseDialogFragment {
    public HashMap viewCache;
    public final int titleRes;
    public final int layoutRes;

    public AstrologyFragment() {
        // title and layout resource ids
        titleRes = 2131951657;
        layoutRes = 2131558458;
    }

    public static final NavigationHost navigationHostOf(AstrologyFragment fragment) {
        return fragment.getNavigationHost();
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // cached lookup of the frame view
        int frameId = ViewIds.frame;
        // Same id-keyed caching as the fragment helpers. The listener can be set only if getView() is
        // already present by this point.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View frame = (View) viewCache.get(frameId);
        if (frame == null) {
            View root = getView();
            if (root == null) {
                frame = null;
            } else {
                frame = root.findViewById(frameId);
                viewCache.put(frameId, frame);
            }
        }
        ((FrameLayout) frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Pops entries until AstrologyMatchFilter matches a route.
                navigationHostOf(AstrologyFragment.this).filterRoutes(AstrologyMatchFilter.INSTANCE);
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The cache is cleared after super.onDestroyView(), so lookups made during the superclass call can still
     * use it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
