package pub.fury.im.features.conversation.session.call.rtc

/** The RTC module contract TitanApp loads by name (pub.fury.im.agora.AgoraModule implements it). */
typealias IRtcModule = app.call.rtc.RtcModule
