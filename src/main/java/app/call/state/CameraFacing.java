/*
 * Which camera the call uses; a default DeviceState starts on Front.
 */
package app.call.state;

public enum CameraFacing {
    
    Front,
    Back,
    ;
}
