/*
 * Dispatches one message update to the use case's message repository, choosing the repository call
 * by the update's type, and returns that call's Result.
 */
package app.domain.usecase

import app.result.Result


class UpdateMessageProcess(
    private val useCase: UpdateMessageUseCase,
    private val update: UpdateMessageUseCase.Update
) {
    suspend operator fun invoke(): Result<out Any> {
        return when (update) {
            is UpdateMessageUseCase.Update.Revoke -> when (val result = useCase.messageRepo.revokeMessage(update.message())) {
                is Result.Failure -> result
                is Result.Success -> Result.Success(update.message())
            }

            is UpdateMessageUseCase.Update.RecallRequest -> useCase.messageRepo.updateMessage(update.message())

            is UpdateMessageUseCase.Update.CallStatus -> useCase.messageRepo.updateCallStatus(
                update.message(),
                update.callStatus,
                update.desc
            )
        }
    }
}
