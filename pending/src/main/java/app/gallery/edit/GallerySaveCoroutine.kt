package app.gallery.edit

import app.emotion.ProfileApi

/**
 * Sends the comma-joined strings to updateAlbum; profileId may be null.
 */
suspend fun gallerySave(profileId: String?, orderList: String, captionList: String) = ProfileApi.fetchInstance().updateAlbum(
    userId = profileId,
    orderList = orderList,
    captionList = captionList
)
