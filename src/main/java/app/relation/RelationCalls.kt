package app.relation

import app.bridge.BridgeHolder
import app.features.relationship.RelationshipApi

/** Ends the relation with [userId] (unfriend: the like is taken back). */
suspend fun deleteRelation(userId: Long) = RelationshipApi.fetchInstance().unlike(BridgeHolder.bridge.token, userId)
