package app.call.rtc;

/**
 * The RTC engine's factory as the RTC module (AgoraModule) hands it out: a ControllerFactory.
 */
public interface EngineFactory extends ControllerFactory {
}
