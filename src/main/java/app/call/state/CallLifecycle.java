/*
 * Contract for a part that can be started, stopped and asked whether it is running.
 */
package app.call.state;

public interface CallLifecycle {
    
    void start();
    
    
    void stop();
    
    
    boolean isRunning();
    
}
