/*
 * A fragment where the user edits a slogan. The initial text comes lazily from the "slogan"
 * argument and fills the edit field when the view is created. The toolbar's confirm item trims the
 * field and hands the result to the navigation host, and the navigation icon goes back. Views are
 * found through a per-fragment id cache that onDestroyView clears, so lookups after a view is
 * recreated hit the new hierarchy.
 */
package app.profile.edit;

import kotlin.LazyKt;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import com.garrerix.android.R;
import app.navigation.base.BaseFragment2;


import kotlin.Lazy;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class SloganEditPage extends BaseFragment2 {
    /**
     * Maps view ids to found views; it is created on first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap _$_findViewCache;
    public final int layoutId = 2131558539;
    /**
     * Computed once on first getSlogan call and kept for the fragment's lifetime.
     */
    public final Lazy slogan = LazyKt.lazy(new SloganArgument());

    // Reads the current slogan from the fragment arguments
    final class SloganArgument extends Lambda implements Function0 {
        SloganArgument() {
            super(0);
        }

        @Override
        public Object invoke() {
            Bundle arguments = getArguments();
            // A missing "slogan" key yields "", while a fragment with no arguments yields null.
            return arguments != null ? arguments.getString("slogan", "") : null;
        }
    }

    private final String getSlogan() {
        return (String) this.slogan.getValue();
    }

    public static final void submitSlogan(SloganEditPage page) {
        CharSequence charSequence;
        TextInputEditText textInputEditText = (TextInputEditText) page.findCachedView(R.id.editText);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "editText");
        Editable text = textInputEditText.getText();
        // Trimming happens first. "  hi  " is sent as "hi", whitespace-only input as "", and null
        // only when the field has no text.
        page.submitText((text == null || (charSequence = StringsKt.trim(text)) == null) ? null : charSequence.toString());
    }

    @Override // app.navigation.base.BaseFragment2
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        // The cache may not exist yet if no lookup happened, so null is skipped.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int id) {
        // The cache is created on demand, which lets clearViewCache run safely before any lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A stored null counts as a miss, so an id not found earlier is searched again.
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view exists or after it is gone, this returns null without caching anything.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        // The result is cached even when findViewById returns null.
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops a recreated view from getting views of the
        // old hierarchy.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findCachedView(R.id.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                Intrinsics.checkNotNullExpressionValue(menuItem, "it");
                // Returning false for other items leaves them to any other menu handling.
                if (menuItem.getItemId() != R.id.confirm) {
                    return false;
                }
                SloganEditPage.submitSlogan(SloganEditPage.this);
                return true;
            }
        });
        ((MaterialToolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SloganEditPage.this.goBack();
            }
        });
        // A null or empty slogan leaves the field with its layout text.
        if (!(getSlogan() == null || getSlogan().length() == 0)) {
            ((TextInputEditText) findCachedView(R.id.editText)).setText(getSlogan());
        }
    }

    /** Closes the editor and hands [text] (the slogan, null when empty) back. */
    public final void submitText(String text) {
        // The navigation host receives this fragment and the text; what happens next is up to the
        // host.
        getNavigationHost().attachFragment(this, text);
    }
}
