/*
 * Fetches the package detail from GiftApi, passing the token as sid.
 */
package app.packages.refresh

import app.party.gift.GiftApi

internal suspend fun fetchPackageToken(key: String) = GiftApi.get().fetchPackageDetail(sid = key)
