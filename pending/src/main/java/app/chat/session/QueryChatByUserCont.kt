/*
 * Starts a chat through RelationshipApi, keyed by membersHash when non-null, otherwise by
 * friendUid.
 */
package app.chat.session

import app.features.relationship.RelationshipApi

suspend fun queryChatByUserCont(friendUid: String, membersHash: String?, updatedAt: Long): CompletedResp {
    val acc = (membersHash ?: friendUid)
    return RelationshipApi.fetchInstance().startChat(acc, updatedAt)
}
