package app.profile.edit

import app.emotion.ProfileApi

class SaveEmotionQACoroutine(private val jsonBuilder: StringBuilder) {
    /**
     * The builder is read on every call, so text appended after construction is sent too.
     */
    suspend operator fun invoke(pendingKey: String) =
        ProfileApi.fetchInstance().submitLoveQuestion(pendingKey, jsonBuilder.toString())
}
