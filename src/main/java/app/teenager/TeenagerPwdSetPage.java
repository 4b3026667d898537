/*
 * Full-page form of the teenager-mode password setup. PwdSetPageViewModel carries confirmedFlag
 * and firstPassword. The input-finish callback set in onViewCreated stores the first entry and
 * raises the flag. It then compares the second entry, hiding or showing the error text and saving
 * the password on a match. An observer on confirmedFlag swaps the explanation text, and
 * PageClickListener handles the back icon.
 */
package app.teenager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrerix.android.R;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.navigation.base.BaseFragment2;
import app.util.AppUtils;



import com.garrerix.android.widget.PwdInputEditText;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class TeenagerPwdSetPage extends BaseFragment2 {
    public final int layoutResId = R.layout.page_teenager_pwd_set;
    public final Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PwdSetPageViewModel.class), new PageViewModelOwnerSupplier(new PageFragmentSupplier(this)), null);
    public HashMap viewCache;

    /**
     * Picks the ready text when the flag is true and the set text otherwise; does nothing if the
     * explain view is not found.
     */
    public static final void updateExplainText(TeenagerPwdSetPage page, boolean ready) {
        TextView explainText = (TextView) page.findCachedView(ViewIds.pwdSetExplain);
        if (explainText != null) {
            int textResId;
            if (ready) {
                textResId = R.string.teenager_mode_pwd_ready_text;
            } else {
                textResId = R.string.teenager_mode_pwd_set_text;
            }

            explainText.setText(page.getString(textResId));
        }

    }

    /**
     * Static accessors used by the inner callback; viewModelOf creates the view model on its first
     * call.
     */
    public static final PwdSetPageViewModel viewModelOf(TeenagerPwdSetPage page) {
        return (PwdSetPageViewModel) page.viewModel.getValue();
    }

    public static final NavigationHost presenterOf(TeenagerPwdSetPage page) {
        return page.getNavigationHost();
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }



    // Looks views up once and keeps them by id
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            // Lookup and null handling match the modal's findCachedView.
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((PwdSetPageViewModel) viewModel.getValue()).confirmedFlag.observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                // Runs with the initial false once the view lifecycle is active, then on each flag
                // change.
                updateExplainText(TeenagerPwdSetPage.this, it);
            }
        });
        ImageView navBackView = (ImageView) this.findCachedView(ViewIds.navBack);
        if (navBackView != null) {
            // The back icon gets a 500 ms debounce.
            navBackView.setOnClickListener(new PageClickListener(navBackView, true, navBackView, 500L, this));
        }

        // First entry stores the password, the second one has to match it
        final class PwdInputFinishCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                // Receives the entered string from the input view.
                String it = (String) value;
                // Example: a first entry "1234" with the flag false clears the field, stores
                // "1234" and sets the flag, which flips the explanation text. A second "1234"
                // hides the error text and saves it. "4321" shows the error text and leaves the
                // flag and stored value as they are, so a retry is again compared with "1234".
                if (Intrinsics.areEqual(TeenagerPwdSetPage.viewModelOf(TeenagerPwdSetPage.this).confirmedFlag.getValue(), true)) {
                    if (Intrinsics.areEqual(it, TeenagerPwdSetPage.viewModelOf(TeenagerPwdSetPage.this).firstPassword)) {
                        TextView errorText = (TextView) TeenagerPwdSetPage.this.findCachedView(ViewIds.errorText);
                        if (errorText != null) {
                            androidx.core.view.ViewKt.setVisible(errorText, false);
                        }

                        AppUtils.saveTeenagerModePwd(it);
                    } else {
                        TextView errorText = (TextView) TeenagerPwdSetPage.this.findCachedView(ViewIds.errorText);
                        if (errorText != null) {
                            androidx.core.view.ViewKt.setVisible(errorText, true);
                        }
                    }
                } else {
                    ((PwdInputEditText) TeenagerPwdSetPage.this.findCachedView(ViewIds.pwdInputText)).setText("");
                    // firstPassword is written before the flag turns true, so any reader that sees
                    // a true flag finds it filled.
                    TeenagerPwdSetPage.viewModelOf(TeenagerPwdSetPage.this).firstPassword = it;
                    TeenagerPwdSetPage.viewModelOf(TeenagerPwdSetPage.this).confirmedFlag.setValue(true);
                }

                return Unit.INSTANCE;
            }

            PwdInputFinishCallback() {
                super(1);
            }
        }

        PwdInputEditText pwdInputText = (PwdInputEditText) this.findCachedView(ViewIds.pwdInputText);
        pwdInputText.setOnInputFinish(new PwdInputFinishCallback());
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            // Drops views of the destroyed hierarchy so the next lookup searches the new root.
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
