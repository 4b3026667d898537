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
    public final kotlin.Lazy viewModel;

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
     * Looks views up under getView() and caches them by id. Returns null while getView() is null. A null lookup is
     * stored but still counts as a miss, so it is retried next time.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();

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
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((UserViewModel) this.viewModel.getValue()).userInfo.observe(getViewLifecycleOwner(), new ProfileObserver(this));

    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) hashMap.clear();
    }

    /**
     * The cache is emptied after super.onDestroyView() so that later lookups go back to getView() instead of
     * returning views cached earlier.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
