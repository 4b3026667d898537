package app.call.state;

import android.view.ViewGroup;

import pub.fury.im.features.conversation.session.call.service.RtcFGService;

import app.call.rtc.CallController;

/**
 * Emit and receive call state data to a layer of the underlying call implementation.
 */
public interface CallView {
    
    ViewGroup getVideoContainer();
    
    ViewGroup getVoiceContainer();
    
    
    void setService(final RtcFGService service);
    
    
    void setCallback(final CallController callback);
    
    
    void setSize(final int width, final int height);
    
    
    /**
     * updateState and showState both take the whole CallState, not only the changed parts.
     */
    void updateState(final CallState state);
    
    
    void showState(final CallState state);
    
    
    void detach();

    /** A newly attached view takes the call's state as it is. */
    default void restoreState(final CallState state) {
        showState(state);
    }

    /** The coins left run short: [minutes] more minutes are paid for. */
    default void notifyCoinCharge(final int coins, final int minutes) {
        chargeNotify(coins, minutes);
    }

    default void chargeNotify(final int type, final int coins) {
    }

    default void onCallEnd() {
    }
}
