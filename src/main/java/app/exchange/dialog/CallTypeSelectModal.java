package app.exchange.dialog;

import app.navigation.dialog.BaseDialogFragment;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.api.ViewIds;
import app.party.model.UserSession;

import java.util.HashMap;

/**
 * Modal for choosing video or voice. It closes with the choice as its result, a Boolean: TRUE for
 * video, FALSE for voice.
 */
public final class CallTypeSelectModal extends BaseDialogFragment {

    public final int layoutId = 2131558461;
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * A null root returns null and caches nothing, so a later call after the view exists still
     * searches.
     */
    public View findViewCached(int id) {

        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cached = (View) viewCache.get(id);
        if (cached == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            viewCache.put(id, cached);
        }

        return cached;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        boolean cancelable = true;
        // The same flag governs back-press cancelling and cancelling by a touch outside.
        this.setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        if (UserSession.isVideoCallHidden()) {
            View divider = this.findViewCached(ViewIds.divider);
            // 8 is View.GONE, so the hidden divider and video row take no space.
            divider.setVisibility(8);
            View videoCall = (LinearLayout) this.findViewCached(ViewIds.videoCall);
            videoCall.setVisibility(8);
        }

        LinearLayout videoCall = (LinearLayout) this.findViewCached(ViewIds.videoCall);
        if (videoCall != null) {
            // Taps are ignored for 500 ms after each accepted tap.
            videoCall.setOnClickListener(new CallTypeVideoClickListener(videoCall, true, videoCall, 500L, this));
        }

        LinearLayout voiceCall = (LinearLayout) this.findViewCached(ViewIds.voiceCall);
        if (voiceCall != null) {
            voiceCall.setOnClickListener(new CallTypeVoiceClickListener(voiceCall, true, voiceCall, 500L, this));
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (null != cache) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after super.onDestroyView, so a later lookup searches the current root instead
        // of returning old views.
        this.clearViewCache();
    }


    public static final void postCallType(CallTypeSelectModal modal, Object callType) {
        // Closes the top-most CallTypeSelectModal and hands the choice to the page that opened it.
        modal.getNavigationHost().showPage(CallTypeSelectModal.class, callType);
    }

}
