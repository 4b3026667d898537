package core.base.data.session

/** Who a gift panel charges and sends through: a page host (NavigationHost) or the app's session (UserSession). */
typealias Session = Any
