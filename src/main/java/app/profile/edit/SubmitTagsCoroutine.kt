/*
 * Sends one tag key and value through the shared ProfileApi instance.
 */
package app.profile.edit

import app.emotion.ProfileApi

suspend fun submitTags(key: String, value: String) =
    ProfileApi.fetchInstance().submitTag(key, value)
