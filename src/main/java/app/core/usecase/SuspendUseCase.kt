package app.core.usecase

import app.result.Result

/**
 * A step of the domain layer that suspends: execute runs process with the given parameters.
 */
abstract class SuspendUseCase<P, R> {
    protected abstract suspend fun process(params: P): Result<R>

    suspend fun execute(params: P): Result<R> = process(params)
}
