/*
 * Shows a dialog telling the user which level unlocks a feature. onViewCreated binds the logged-in
 * user's avatar, a fixed notice string, the unlock level followed by a fixed suffix, and the
 * feature name from AppUtils.aclFuncName. It wires the close icon to LevelNotEnoughCloseListener
 * and the bottom button to LevelNotEnoughBottomListener, both with a 500 ms debounce. The two int
 * arguments are read lazily through UnlockArgProvider, and views are found through findCachedView,
 * whose map onDestroyView clears.
 */
package app.alert.dialog;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.api.ViewIds;
import app.login.LoginManager;
import app.util.AppUtils;
import app.navigation.NavigationHost;

import kotlin.Lazy;

import java.util.HashMap;

import pub.fury.im.features.user.UserInfoRich;

/**
 * 提示用户需要升级等级才能解锁该功能
 */
public final class LevelNotEnoughModal extends BaseDialogFragment {

    /**
     * Created on first lookup. It maps a view id to the view found under getView(), and
     * clearFindViewByIdCache empties it.
     */
    public HashMap viewCache;

    public final int themeRes = 2131951657;
    public final int layoutRes = 2131558480;

    /**
     * Selector 1 reads "unlock_level" and selector 0 reads "unlock_func_name". Either one is 0
     * when absent.
     */
    public final Lazy unlockLevel = ChatUtilsKt.lazyValue(new UnlockArgProvider(1, this));
    public final Lazy unlockFunc = ChatUtilsKt.lazyValue(new UnlockArgProvider(0, this));

    /**
     * Static accessor the bottom-button listener uses to reach this modal's navigation host.
     */
    public static final NavigationHost hostOf(LevelNotEnoughModal modal) {
        return modal.getNavigationHost();
    }

    @Override
    public int getThemeResId() {
        return this.themeRes;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * Returns the view for this id and caches it. While getView() is null it returns null and caches
     * nothing. A null entry is looked up again on the next call.
     */
    public View findCachedView(int view) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View binding = (View) this.viewCache.get(view);
        View root;
        // A cached null counts as a miss, so an absent id is searched again on each call.
        if (binding == null) {
            root = this.getView();
            if (root == null) {
                return null;
            }

            binding = root.findViewById(view);
            this.viewCache.put(view, binding);
        }

        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ImageView appCompatImageView2;
        MaterialButton materialButton2;
        super.onViewCreated(view, bundle);
        appCompatImageView2 = (ImageView) this.findCachedView(ViewIds.close);
        if (appCompatImageView2 != null) {
            appCompatImageView2.setOnClickListener(new LevelNotEnoughCloseListener(appCompatImageView2, true, appCompatImageView2, 500L, this));
        }

        // With no logged-in user, avatarPath stays null, and that null is still handed to Glide
        // below.
        UserInfoRich userInfo = LoginManager.INSTANCE.getUserInfo();
        String avatarPath;
        if (userInfo != null) {
            avatarPath = userInfo.avatarUrl;
        } else {
            avatarPath = null;
        }

        // circleCrop crops the loaded avatar to a circle.
        AppUtils.getGlideRequestManager(this).load(avatarPath).circleCrop().into((ImageView) this.findCachedView(ViewIds.avatar));
        TextView txt = (TextView) this.findCachedView(ViewIds.notEnoughInfo);
        txt.setText(this.getString(2131886544));

        TextView textView = (TextView) this.findCachedView(ViewIds.unlockLevelText);
        // Example: unlock_level 5 gives "5" followed by the fixed suffix; a missing argument gives
        // "0" and the suffix.
        textView.setText(((Number) this.unlockLevel.getValue()).intValue() + "\u7ea7\u89e3\u9501\u4ee5\u4e0b\u6743\u9650");

        TextView funcTextView = (TextView) this.findCachedView(ViewIds.unlockFuncText);
        this.getContext();
        // The function code, 0 when absent, is turned into display text by AppUtils.aclFuncName.
        funcTextView.setText(AppUtils.aclFuncName(((Number) this.unlockFunc.getValue()).intValue()));

        materialButton2 = (MaterialButton) this.findCachedView(ViewIds.bottomBtn);
        materialButton2.setText(this.getString(2131886497));
        // This second lookup hits the cache and returns the button whose text was just set.
        materialButton2 = (MaterialButton) this.findCachedView(ViewIds.bottomBtn);
        if (materialButton2 != null) {
            materialButton2.setOnClickListener(new LevelNotEnoughBottomListener(materialButton2, true, materialButton2, 500L, this));
        }

    }

    @Override
    public void clearFindViewByIdCache() {
        // The null check covers a destroy that happens before any lookup created the map.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Drops cached views after the superclass call, so later lookups go back through getView().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }
}
