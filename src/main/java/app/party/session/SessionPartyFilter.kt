/*
 * Route predicate that matches only routes whose tag is exactly "sessionParty".
 */
package app.party.session

object SessionPartyFilter : (app.navigation.Route<*>) -> Boolean {
    override fun invoke(route: app.navigation.Route<*>): Boolean {
        return route.getTag() == "sessionParty"
    }
}
