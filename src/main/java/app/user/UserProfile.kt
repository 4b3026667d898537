package app.user

/** The signed-in user's profile facts (isMale/isFemale) under the name the chat list imports: [app.login.LoginManager]. */
typealias UserProfile = app.login.LoginManager
