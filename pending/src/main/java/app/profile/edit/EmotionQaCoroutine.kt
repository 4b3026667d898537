package app.profile.edit

import app.emotion.ProfileApi

/**
 * Loads the emotion Q&A data of the given user.
 */
class EmotionQaCoroutine(
    private val capacity: String?
) {
    /**
     * capacity is passed unchanged to getEmotionQA, null included.
     */
    suspend fun getEmotionQAData() = ProfileApi.fetchInstance().getEmotionQA(capacity)
}
