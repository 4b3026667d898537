package pub.fury.core.usecase

import app.result.Result

/** A use case that answers a [Result] of [R] for its parameter [P] (WeChatGuideUseCase). */
abstract class Request<R, P> {
    abstract suspend fun execute(t: P): Result<R>
}
