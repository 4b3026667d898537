package pub.fury.platform.router.ui

/** The activity that hosts the router: the app's activity base, under the name the login pages use. */
typealias RouterActivity = app.navigation.base.AppContext
