package app.im

/** The activity's IM presenter under the name the party room page asks for it. */
typealias ImViewModel = app.im.client.ImChatPresenter
