package app.chat.message.model

// The Epoxy-generated names of the message rows, as the message list's row builder names them.
typealias TextMessageModel_ = TextMessageModel
typealias TimeSliceMessageModel_ = TimeSliceMessageModel
typealias AskGiftMessageModel_ = AskGiftMessageModel
typealias GiftMessageModel2_ = GiftMessageModel2
typealias VoiceCallMessageModel2_ = VoiceCallMessageModel2
// ChatModelBuilder's (the ChatMessage row builder's) names of the same rows.
typealias LocationModel = LocationModel_
typealias NameCardModel = NameCardModel_
typealias SystemTipModel = SystemTipModel_
