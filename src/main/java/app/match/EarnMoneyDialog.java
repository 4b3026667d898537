/*
 * Wires three text views in a dialog to listeners that lock out repeat taps. onViewCreated looks
 * each view up through findCachedView, which fills a per-id map that onDestroyView empties. It
 * then attaches goBack, voiceCall and videoCall to their listeners with a 500 ms lockout. The
 * voice and video listeners end in postResult with 1 and 2. The goBack listener attaches this
 * dialog to the navigation host with a null argument.
 */
package app.match;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.ViewIds;
import app.navigation.dialog.BaseDialogFragment;

import java.util.HashMap;

public final class EarnMoneyDialog extends BaseDialogFragment {
    /**
     * Id-to-view map shared by findCachedView and clearFindViewByIdCache; it stays null until the
     * first lookup creates it.
     */
    public HashMap views;
    /**
     * Fixed resource ids: this one is returned by getThemeResId and the next by getLayoutId.
     */
    public final int themeRes = 2131951657;
    public final int layoutRes = 2131558472;

    /**
     * Closes the EarnMoneyDialog and hands obj to its opener: 1 from voiceCall, 2 from videoCall.
     */
    public static final void postResult(EarnMoneyDialog earnMoneyDialog, Object obj) {
        earnMoneyDialog.getNavigator().showPage(EarnMoneyDialog.class, obj);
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
     * A stored null counts as a miss, so absent ids are looked up again. Returns null while getView() is
     * null.
     */
    public View findCachedView(int id) {
        if (this.views == null) {
            this.views = new HashMap<>();
        }
        View view = (View) this.views.get(id);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this.views.put(id, findViewById);
        return findViewById;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each result is cast to TextView, and a missing view is skipped, so a layout without one
        // of the ids leaves that button unwired without failing.
        View view2 = (TextView) findCachedView(ViewIds.goBack);
        if (view2 != null) {
            // Arguments are the view to lock, true to turn the lockout on, the same view as
            // target, 500 ms until it is clickable again, and this dialog.
            view2.setOnClickListener(new GoBackClickListener(view2, true, view2, 500L, this));
        }
        View view3 = (TextView) findCachedView(ViewIds.voiceCall);
        if (view3 != null) {
            view3.setOnClickListener(new VoiceCallClickListener(view3, true, view3, 500L, this));
        }
        View view4 = (TextView) findCachedView(ViewIds.videoCall);
        if (view4 != null) {
            view4.setOnClickListener(new VideoCallClickListener(view4, true, view4, 500L, this));
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.views;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Cached views are dropped, so later lookups resolve against getView() again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
