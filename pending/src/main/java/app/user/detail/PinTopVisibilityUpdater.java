package app.user.detail;

import android.view.View;
import android.widget.TextView;

import app.login.LoginManager;

public final class PinTopVisibilityUpdater extends h0.t.d.l implements h0.t.c.l<View, h0.m> {
    public final UserPage owner;

    public PinTopVisibilityUpdater(UserPage userPage) {
        super(1);
        this.owner = userPage;
    }

    @Override
    public h0.m i(View view) {
        View view2 = view;
        h0.t.d.k.e(view2, "$receiver");
        TextView textView = (TextView) view2.findViewById(2131361903);
        TextView textView2 = (TextView) view2.findViewById(2131361891);
        // A pin state that has not loaded yet counts as not pinned.
        Boolean isPinTop = UserPage.viewModelOf(this.owner).pinTopLiveData.d();
        if (isPinTop == null) {
            isPinTop = Boolean.FALSE;
        }
        h0.t.d.k.d(isPinTop, "isPinTop.value ?: false");
        boolean booleanValue = isPinTop.booleanValue();
        h0.t.d.k.d(textView, "pinTop");
        // Pin entries appear only for female logins. The pin state then picks pin or cancel, never
        // both.
        textView.setVisibility((!booleanValue && LoginManager.isFemale()) ? 0 : 8);
        h0.t.d.k.d(textView2, "cancelPinTop");
        textView2.setVisibility((!booleanValue || !LoginManager.isFemale()) ? 8 : 0);
        return h0.m.a;
    }
}
