/*
 * Shows a level-up result as a dialog fragment: the new level, the perks unlocked now and at the
 * next level, the signed-in user's avatar, a close icon and a bottom button. Values come from the
 * fragment arguments through lazy providers that read the Bundle on first use. onViewCreated
 * places those values into views found through a per-id view cache, which onDestroyView empties.
 * The close icon and the bottom button get listeners that block repeat taps for 500 ms and then
 * either dismiss the modal or attach a fragment through the navigation host.
 */
package app.alert.dialog;

import kotlin.LazyKt;
import app.util.DensityKt;
import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ViewIds;
import app.common.CustomRequestBuilder;
import app.login.LoginManager;

import app.navigation.NavigationHost;

import com.garrerix.android.features.alert.helper.GradleFuncModal;
import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import pub.fury.im.features.user.UserInfoRich;

public final class LevelUpModal extends BaseDialogFragment {
    /**
     * Maps view ids to the views found for them. It is created on the first lookup and emptied by
     * clearViewCache.
     */
    public HashMap _$_findViewCache;
    public final int themeResId;
    public final int layoutResId;
    /**
     * Lazy boxed Integer from "new_level". It is null only when the fragment has no arguments, and
     * it is shown in levelUpInfo.
     */
    public final Lazy newLevel;
    /**
     * Lazy copy of the "current_func" list. It is null when the arguments or the list are missing.
     */
    public final Lazy currentFuncs;
    /**
     * Lazy int from "next_level". It is 0 when arguments are missing, and also when the key is
     * absent, because getInt defaults to 0.
     */
    public final Lazy nextLevel;
    public final Lazy nextFuncs;

    public LevelUpModal() {
        themeResId = 2131951669;
        layoutResId = 2131558481;
        newLevel = LazyKt.lazy(new LevelProvider(1, this));
        // the current level is read lazily but never kept
        LazyKt.lazy(new LevelProvider(0, this));
        currentFuncs = LazyKt.lazy(new FuncListProvider(0, this));
        final class NextLevelProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Bundle arguments = LevelUpModal.this.getArguments();
                // Both branches box to an Integer, so this lazy value is never null, unlike the
                // values from LevelProvider.
                return arguments != null ? arguments.getInt("next_level") : 0;
            }

            public NextLevelProvider() {
                super(0);
            }
        }
        nextLevel = LazyKt.lazy(new NextLevelProvider());
        nextFuncs = LazyKt.lazy(new FuncListProvider(1, this));
    }

    /**
     * Static bridge that lets LevelUpButtonClickListener's coroutine body reach this modal's
     * getNavigationHost().
     */
    public static final NavigationHost access$getNavigationHost(LevelUpModal modal) {
        return modal.getNavigationHost();
    }

    @Override
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void applyWindowLayout(Window window) {
        // The base layout is applied first so that the width set below overrides it.
        super.applyWindowLayout(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog window spans the full width. setAttributes must
        // follow, because changing the attributes object alone does not update the window.
        attributes.width = -1;
        window.setAttributes(attributes);
    }

    /**
     * Inflates one item per func into the layout and appends it without removing existing
     * children. With three or more funcs the layout's automatic spacing is used, while one or two
     * funcs get fixed 16 dp gaps. Nothing happens if either argument is null.
     */
    public final void populateFuncViews(FlowLayout layout, List<GradleFuncModal> funcs) {
        if (layout != null && funcs != null) {
            if (funcs.size() > 2) {
                // -65536: FlowLayout's automatic spacing
                layout.setChildSpacing(-65536);
            } else {
                layout.setChildSpacing(DensityKt.dp(16));
            }
            for (GradleFuncModal func : funcs) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Each item is inflated with attachToRoot false, so the layout's parameters are
                // applied but the item is added only by the explicit addView below.
                View item = inflater.inflate(2131558655, layout, false);
                ImageView icon = (ImageView) item.findViewById(com.garrerix.android.R.id.icon);
                TextView title = (TextView) item.findViewById(com.garrerix.android.R.id.title);
                String iconUrl = func.iconUrl;
                // 8 is GONE and 0 is VISIBLE. An empty or null iconUrl hides the icon instead of
                // loading it.
                if (iconUrl == null || iconUrl.length() == 0) {
                    icon.setVisibility(8);
                } else {
                    icon.setVisibility(0);
                    AppUtils.with(this).load(func.iconUrl).centerInside().into(icon);
                }
                String name = func.title;
                title.setVisibility(name == null || name.length() == 0 ? 8 : 0);
                String text = func.title;
                // A null title falls back to empty text. The visibility was already set to GONE
                // above in that case.
                if (text == null) {
                    text = "";
                }
                title.setText(text);
                layout.addView(item);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Reading the lazy value triggers the Bundle read on first access. The current-unlock
        // title and flow are shown only for a non-empty list.
        List currentFuncList = (List) currentFuncs.getValue();
        if (currentFuncList == null || currentFuncList.isEmpty()) {
            TextView currentUnlockTitle = (TextView) _$_findCachedViewById(ViewIds.currentUnlockTitle);
            currentUnlockTitle.setVisibility(8);
        } else {
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.currentUnlockTitle);
            textView.setVisibility(0);
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.currentUnlockTitle);
            textView2.setText("解锁以下特权");
            List funcs = (List) currentFuncs.getValue();
            // The list is copied again before the flow is filled. populateFuncViews does nothing
            // if the flow lookup returned null.
            populateFuncViews((FlowLayout) _$_findCachedViewById(ViewIds.currentUnlockFlow), funcs != null ? kotlin.collections.CollectionsKt.toList(funcs) : null);
        }
        List nextFuncList = (List) nextFuncs.getValue();
        if (nextFuncList == null || nextFuncList.isEmpty()) {
            TextView nextUnlockTitle = (TextView) _$_findCachedViewById(ViewIds.nextUnlockTitle);
            nextUnlockTitle.setVisibility(8);
        } else {
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.nextUnlockTitle);
            textView.setVisibility(0);
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.nextUnlockTitle);
            // Prefixes the next level number: next_level 5 gives "5级解锁以下特权", and a missing
            // argument gives 0.
            textView2.setText(((Number) nextLevel.getValue()).intValue() + "级解锁以下特权");
            List funcs = (List) nextFuncs.getValue();
            populateFuncViews((FlowLayout) _$_findCachedViewById(ViewIds.nextUnlockFlow), funcs != null ? kotlin.collections.CollectionsKt.toList(funcs) : null);
        }
        TextView levelUpInfo = (TextView) _$_findCachedViewById(ViewIds.levelUpInfo);
        // Concatenates the boxed Integer, so new_level 3 produces "恭喜升到第3级".
        levelUpInfo.setText("恭喜升到第" + (Integer) newLevel.getValue() + "级");
        UserInfoRich userInfo = LoginManager.INSTANCE.getUserInfo();
        CharSequence avatarUrl;
        // A missing user or a null avatarUrl both fall back to an empty string, which hides the
        // avatar below.
        if (userInfo == null || (avatarUrl = userInfo.avatarUrl) == null) {
            avatarUrl = "";
        }
        if (avatarUrl.length() == 0) {
            ImageView avatar = (ImageView) _$_findCachedViewById(ViewIds.avatar);
            avatar.setVisibility(8);
        } else {
            ImageView avatar = (ImageView) _$_findCachedViewById(ViewIds.avatar);
            avatar.setVisibility(0);
            com.bumptech.glide.RequestBuilder request = AppUtils.with(this).asDrawable();
            // The avatar URL is loaded as a drawable with a circular crop into the same cached
            // ImageView.
            com.bumptech.glide.RequestBuilder builder = (CustomRequestBuilder) request.load(avatarUrl);
            ((CustomRequestBuilder) builder).circleCrop().into((ImageView) _$_findCachedViewById(ViewIds.avatar));
        }
        ImageView close = (ImageView) _$_findCachedViewById(ViewIds.close);
        if (close != null) {
            // Close taps dismiss the modal. The icon serves as both click view and source view,
            // with a 500 ms repeat block.
            close.setOnClickListener(new LevelUpCloseClickListener(close, true, close, 500L, this));
        }
        MaterialButton button = (MaterialButton) _$_findCachedViewById(ViewIds.bottomBtn);
        button.setText(getString(2131886497));
        // Bottom-button taps attach the "myLevel" fragment through the navigation host and are
        // blocked against repeats for 500 ms.
        button.setOnClickListener(new LevelUpButtonClickListener(button, true, button, 500L, this));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        // The map is null until the first lookup creates it, so there may be nothing to clear.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views after the parent's onDestroyView, so later lookups search getView() again.
        clearViewCache();
    }

    /**
     * Same caching as in RedPackageModal. Null results are re-looked up, and null is returned
     * uncached while getView() is null.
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
}
