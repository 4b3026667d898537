package app.alert.dialog;

import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ViewIds;



import kotlin.Lazy;

import java.util.HashMap;

/**
 * Dialog whose title, content and description come from its arguments. The close button and the
 * open button each get a listener that ignores repeat taps for 500 ms.
 */
public final class RedPackageModal extends BaseDialogFragment {
    public HashMap _$_findViewCache;
    public final int themeResId = 2131951669;
    public final int layoutResId = 2131558498;

    /**
     * Each id is looked up once and then served from the cache. A null lookup result is stored as
     * null, so it is looked up again on the next call. Nothing is cached and null is returned
     * while getView() is null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    /**
     * Each text is read from the arguments on first access and then kept. The provider kind picks
     * the key: 2 is "title", 0 is "content" and 1 is "desc".
     */
    public final Lazy title = LazyKt.lazy(new RedPackageTextProvider(2, this));
    public final Lazy content = LazyKt.lazy(new RedPackageTextProvider(0, this));
    public final Lazy desc = LazyKt.lazy(new RedPackageTextProvider(1, this));

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImageView close = (ImageView) _$_findCachedViewById(ViewIds.close);
        if (close != null) {
            // Passing 500L means the button stays unclickable for half a second after each tap.
            close.setOnClickListener(new CloseClickListener(close, true, close, 500L, this));
        }
        // Title and content are set without a null check, so these views must exist in the layout.
        TextView rewardsTitle = (TextView) _$_findCachedViewById(ViewIds.rewardsTitle);
        rewardsTitle.setText((String) this.title.getValue());
        TextView rewardsContent = (TextView) _$_findCachedViewById(ViewIds.rewardsContent);
        rewardsContent.setText((String) this.content.getValue());
        TextView rewardsDesc = (TextView) _$_findCachedViewById(ViewIds.rewardsDesc);
        String descText = (String) this.desc.getValue();
        // falls back to the default text when no description was passed
        rewardsDesc.setText(descText == null || descText.length() == 0 ? getString(2131886140) : (String) this.desc.getValue());
        ImageView openRedPackage = (ImageView) _$_findCachedViewById(ViewIds.openRedPackage);
        if (openRedPackage != null) {
            openRedPackage.setOnClickListener(new OpenPackageClickListener(openRedPackage, true, openRedPackage, 500L, this));
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the parent's onDestroyView. Later lookups then search getView() again
        // instead of returning views cached earlier.
        clearViewCache();
    }
}
