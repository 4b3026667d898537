package app.profile.edit

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the emotion answers of the profile being edited (EmotionQaRefresh), launched when the Q&A editor returns. */
class FetchEmotionQaCoroutine(private val viewModel: ProfileEditViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileEditViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = EmotionQaRefresh(viewModel)()
}
