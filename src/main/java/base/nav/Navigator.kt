package base.nav

/** What a [NavigatorFactory] makes: the handler of one kind of outside step (for the app: the payment of an order). */
interface Navigator

/** Makes a new [Navigator] each time it is asked. */
interface NavigatorFactory {
    fun createNavigator(): Navigator
}
