package app.party.session

object SessionPartyFilter : PageFilter {
    /**
     * Selects only routes whose tag is exactly "sessionParty".
     */
    override fun invoke(route: Route): Boolean {
        return route.getTag() == "sessionParty"
    }
}
