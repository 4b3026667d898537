package app.result

/**
 * Outcome of a request or a step: [Success] with its value, or [Failure] with the [pub.fury.lib.meta.Failure] that
 * tells what went wrong. The one result type of the app.
 */
sealed class Result<out T> {

    data class Success<out T>(@JvmField val value: T) : Result<T>() {
        /** Other spelling of [value] used by callers. */
        val data: T get() = value
        val returnV: T get() = value
    }

    data class Failure<out T>(@JvmField val failure: pub.fury.lib.meta.Failure) : Result<T>() {
        /** Other spelling of [failure] used by callers. */
        val error: pub.fury.lib.meta.Failure get() = failure
        val reason: pub.fury.lib.meta.Failure get() = failure
    }

    val isSuccess: Boolean get() = this is Success

    val isFailure: Boolean get() = this is Failure

    fun getOrNull(): T? = (this as? Success)?.value

    fun failureOrNull(): pub.fury.lib.meta.Failure? = (this as? Failure)?.failure

    /** The failure (or null) first, the value (or null) second, for `val (failure, value) = result.toPair()`. */
    fun toPair(): Pair<pub.fury.lib.meta.Failure?, T?> = when (this) {
        is Success -> Pair(null, value)
        is Failure -> Pair(failure, null)
    }

    fun split(): Pair<pub.fury.lib.meta.Failure?, T?> = toPair()

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> Failure(failure)
    }

    inline fun <R> mapSuccess(transform: (T) -> R): Result<R> = map(transform)

    /** The next step on the value; a failure passes through. */
    inline fun <R> andThen(next: (T) -> Result<R>): Result<R> = when (this) {
        is Success -> next(value)
        is Failure -> Failure(failure)
    }

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(value)
        return this
    }

    companion object {
        @JvmStatic
        fun <T> error(failure: pub.fury.lib.meta.Failure): Result<T> = Failure(failure)
    }

    inline fun onSuccessDo(action: (T) -> Unit): Result<T> = onSuccess(action)

    inline fun onFailure(action: (pub.fury.lib.meta.Failure) -> Unit): Result<T> {
        if (this is Failure) action(failure)
        return this
    }
}

/** The failure of a result (null on success), for callers that read `result.failure` without a type check. */
val <T> Result<T>.failure: pub.fury.lib.meta.Failure? @JvmName("failureOf") get() = failureOrNull()

/** The value of a result (null on failure), for callers that read `result.value` without a type check. */
val <T> Result<T>.value: T? @JvmName("valueOf") get() = getOrNull()
