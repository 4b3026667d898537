/*
 * Sends the album update through ProfileApi; a null profileId is sent as an empty sid.
 */
package app.gallery.edit

import app.emotion.ProfileApi

suspend fun gallerySave(profileId: String?, orderList: String, captionList: String) = ProfileApi.fetchInstance().updateAlbum(
    sid = profileId.orEmpty(),
    photoPaths = orderList,
    photoIds = captionList
)
