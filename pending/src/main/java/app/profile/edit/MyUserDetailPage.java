package app.profile.edit;

import android.os.Bundle;
import android.view.View;

import app.navigation.NavigationHost;
import app.navigation.base.BaseFragment2;
import app.user.detail.EmotionalQaAdapter;
import app.user.detail.HobbyAdapter;

import java.util.HashMap;

/* compiled from: MyUserDetailPage.kt */
public final class MyUserDetailPage extends BaseFragment2 {
    /**
     * Holds the shared UserViewModel, created in the constructor from ViewModelStoreGetter and
     * ViewModelFactoryGetter.
     */
    public final h0.c viewModel;

    public EmotionalQaAdapter qaAdapter;
    public HobbyAdapter hobbyAdapter;


    public final int layoutId = 2131558568;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public HashMap viewCache;

    public static final NavigationHost getParentHost(MyUserDetailPage page) {
        return page.getNavigationHost();
    }

    /**
     * Looks views up under G and caches them by id. Returns null while G is null. A null lookup is
     * stored but still counts as a miss, so it is retried next time.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = G;

            if (view2 == null) return null;
            view = view2.findViewById(i);
            viewCache.put(i, view);

        }
        return view;
    }

    /**
     * Empty strings, zero or negative Integers, null and any other type all show "~". For example,
     * 170 gives "170" and 0 gives "~".
     */
    public final String formatValue(Object value) {
        String str;
        if (value instanceof String) {

            if (!(((String) value).length() == 0)) {
                str = (String) value;
            } else {
                str = "~";
            }
        } else if (value instanceof Integer && ((Integer) value).intValue() > 0) {
            str = value.toString();
        } else {
            str = "~";
        }

        return str;
    }

    public MyUserDetailPage() {
        super();
        this.viewModel = b0.b.k.l.e_2.v(this, h0.t.d.y.a(UserViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));
    }

    @Override
    public void e1(View view, Bundle bundle) {
        super.e1(view, bundle);
        ((UserViewModel) this.viewModel.getValue()).userInfo.e(v0(), new ProfileObserver(this));

    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) hashMap.clear();
    }

    /**
     * The cache is emptied after super.P0() so that later lookups go back to G instead of
     * returning views cached earlier.
     */
    @Override
    public void P0() {
        super.P0();
        clearViewCache();
    }
}
