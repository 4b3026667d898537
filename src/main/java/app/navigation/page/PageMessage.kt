package app.navigation.page

/** A result handed to a page by `NavigationHost.showPage(pageClass, result)`: a [message] and a [code]. */
data class PageMessage(val message: String?, val code: Int)
