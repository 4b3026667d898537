/*
 * How a call's video is arranged; clicks on the video container switch between the two values.
 */
package app.call.state;

public enum VideoOutput {
    
    Default,
    Reversed,
    ;
}
