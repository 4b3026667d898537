/*
 * Sends an avatar key and value through the shared ProfileApi instance.
 */
package app.profile.edit

import app.emotion.ProfileApi

suspend fun updateAvatar(key: String, value: String) =
    ProfileApi.fetchInstance().modifyAvatar(key, value)
