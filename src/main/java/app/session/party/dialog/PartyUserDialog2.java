/*
 * A full-window dialog that hosts a MemberListFragment inside its container. The member list is
 * given the party id from the arguments and a sex value derived from the logged-in user's sex,
 * with actions turned off. onViewCreated wires the toolbar's navigation button to the navigation
 * host. It then reuses the child list found under the tag "userList" or creates one, gives it a
 * fresh UserSelectHandler and commits the transaction at once. The toolbar lookup is cached in
 * viewCache, which is emptied in onDestroyView.
 */
package app.session.party.dialog;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ViewIds;
import app.login.LoginManager;
import app.navigation.ThemeStyle;
import app.party.member.MemberListFragment;
import app.util.AppUtils;
import app.util.DensityKt;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PartyUserDialog2 extends BaseDialogFragment {
    /**
     * Maps view ids to found views and is emptied after the view is destroyed.
     */
    public HashMap viewCache;
    public final int themeResId;
    public final int layoutId;
    public final ThemeStyle themeStyle;
    /**
     * Read lazily from the "partyId" argument when it is first used. A missing key reads as 0, and
     * missing arguments make requireArguments throw.
     */
    public final Lazy partyId;

    public PartyUserDialog2() {
        themeResId = 2131951657;
        layoutId = 2131558489;
        themeStyle = ThemeStyle.Light;
        final class PartyIdProvider extends Lambda implements Function0 {
            PartyIdProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return requireArguments().getLong("partyId");
            }
        }
        partyId = ChatUtilsKt.lazyValue(new PartyIdProvider());
    }

    /**
     * Asks the navigation host to show a page for PartyUserDialog2 with the given object.
     */
    public static final void postEventToBus(PartyUserDialog2 dialog, Object event) {
        dialog.getNavigationHost().showPage(PartyUserDialog2.class, event);
    }

    @Override
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public ThemeStyle getThemeStyle() {
        return themeStyle;
    }

    @Override
    public void applyWindowLayout(Window window) {
        super.applyWindowLayout(window);
        View decorView = window.getDecorView();
        // dpToPx(0) gives zero, so the decor's default padding is removed and, with a height of
        // MATCH_PARENT, the content fills the window.
        int padding = DensityKt.dpToPx(0);
        decorView.setPadding(padding, padding, padding, padding);
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(2131231285);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int toolBarId = ViewIds.toolBar;
        // Same lookup as a per-id view cache: the map is created on first use and only the root
        // view is searched on a miss.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View toolBar = (View) viewCache.get(toolBarId);
        if (toolBar == null) {
            View root = getView();
            if (root == null) {
                toolBar = null;
            } else {
                toolBar = root.findViewById(toolBarId);
                viewCache.put(toolBarId, toolBar);
            }
        }
        ((MaterialToolbar) toolBar).setNavigationOnClickListener(v ->
                PartyUserDialog2.this.getNavigationHost().attachFragment(PartyUserDialog2.this, null));
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A child that survives recreation under this tag is reused, so its arguments are not
        // built twice and a second list is not added.
        Fragment found = fragmentManager.findFragmentByTag("userList");
        MemberListFragment memberList = found instanceof MemberListFragment ? (MemberListFragment) found : null;

        if (memberList == null) {
            // The sex value is derived from the logged-in user's sex at the moment the list is
            // first created.
            int userSex = AppUtils.toggleInt(LoginManager.getUserSex());
            long partyId = ((Number) this.partyId.getValue()).longValue();

            memberList = new MemberListFragment();
            // A freshly constructed fragment has no arguments yet, so a new Bundle is made.
            Bundle arguments = memberList.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putLong("partyId", partyId);
            arguments.putInt("sex", userSex);
            arguments.putBoolean("showActions", false);
            memberList.setArguments(arguments);
        }

        // Adding only when the fragment is not added avoids adding the same fragment twice to the
        // manager.
        if (!memberList.isAdded()) {
            ft.add(com.garrerix.android.R.id.container, memberList, "userList");
        }

        if (!memberList.isVisible()) {
            ft.show(memberList);
        }
        // Set on every view creation because a plain field is not carried over to a recreated
        // fragment instance.
        memberList.selectHandler = new UserSelectHandler(fragmentManager, this);
        ft.commit();
        // Runs the transaction now, so the list is attached before onViewCreated returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after the view is torn down, so stale views are not returned later.
        super.onDestroyView();
        clearViewCache();
    }
}
