package app.navigation

/** A route's arguments holding the one [pair] (PartyMemberOpenUser). */
fun singleArgument(pair: Pair<String, Any?>): Map<String, Any?> = mapOf(pair)
