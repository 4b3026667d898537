package app.call.state;

import android.view.ViewGroup;

import android.app.Service;

import app.call.rtc.CallController;

/**
 * Emit and receive call state data to a layer of the underlying call implementation.
 */
public interface CallView {
    
    ViewGroup getVideoContainer();
    
    ViewGroup getVoiceContainer();
    
    
    void setService(final Service service);
    
    
    void setCallback(final CallController callback);
    
    
    void setSize(final int width, final int height);
    
    
    /**
     * updateState and showState both take the whole CallState, not only the changed parts.
     */
    void updateState(final CallState state);
    
    
    void showState(final CallState state);
    
    
    void detach();
}
