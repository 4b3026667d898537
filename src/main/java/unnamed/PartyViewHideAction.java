/*
 * Hides one of two cached views on a PartySessionPage with a 200 ms fade-out: id 0 fades the party
 * top view up, and id 1 fades the gift view left. Each path first sets the view's started flag to
 * false. It then plays the animation only if the view is visible, and hands the view to an end
 * callback.
 */
package unnamed;

import app.api.ViewIds;

import app.party.session.CachedScrollFadeOutCallback;
import app.party.session.CachedScrollHideCallback;
import app.party.session.PartySessionPage;

import com.garrerix.android.widget.party.CachedScrollView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PartyViewHideAction extends Lambda<Unit> implements Function0<Unit> {
    public final int id;
    public final Object target;

    public PartyViewHideAction(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        // Shared by both branches. It stays false only when the view exists and is not VISIBLE.
        boolean visible = false;
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            CachedScrollView giftView = (CachedScrollView) ((PartySessionPage) this.target).findCachedView(ViewIds.giftView);
            if (giftView != null) {
                giftView.started = false;
            }
            PartySessionPage page = (PartySessionPage) this.target;
            CachedScrollView checkedGiftView = (CachedScrollView) page.findCachedView(ViewIds.giftView);
            // A visibility of 0 is View.VISIBLE. A missing view also sets the flag, but the null
            // check on the next lookup then skips the animation.
            if (checkedGiftView == null || checkedGiftView.getVisibility() == 0) {
                visible = true;
            }
            if (visible) {
                // The view is looked up a third time before animating, and the animation plays
                // only if this lookup returns it.
                CachedScrollView animatedGiftView = (CachedScrollView) page.findCachedView(ViewIds.giftView);
                if (animatedGiftView != null) {
                    // repeat(0) plays the fade once, and CachedScrollHideCallback gets the gift
                    // view to act on when the fade ends.
                    YoYo.with(Techniques.FadeOutLeft).repeat(0).duration(200).onEnd(new CachedScrollHideCallback(animatedGiftView)).playOn(animatedGiftView);
                }
            }
            return Unit.INSTANCE;
        }
        // Top-view branch: same steps as the gift branch, using FadeOutUp and
        // CachedScrollFadeOutCallback.
        CachedScrollView topView = (CachedScrollView) ((PartySessionPage) this.target).findCachedView(ViewIds.partyTopView);
        if (topView != null) {
            topView.started = false;
        }
        PartySessionPage page = (PartySessionPage) this.target;
        CachedScrollView checkedTopView = (CachedScrollView) page.findCachedView(ViewIds.partyTopView);
        if (checkedTopView == null || checkedTopView.getVisibility() == 0) {
            visible = true;
        }
        if (visible) {
            CachedScrollView animatedTopView = (CachedScrollView) page.findCachedView(ViewIds.partyTopView);
            if (animatedTopView != null) {
                YoYo.with(Techniques.FadeOutUp).repeat(0).duration(200).onEnd(new CachedScrollFadeOutCallback(animatedTopView)).playOn(animatedTopView);
            }
        }
        return Unit.INSTANCE;
    }
}
