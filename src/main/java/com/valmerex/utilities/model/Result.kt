package com.valmerex.utilities.model

/**
 * The app's own success/failure wrapper around repository and API calls (see safeApiCall).
 */
sealed class Result<out T> {

    data class Success<out T>(override val data: T) : Result<T>()

    data class Failure(override val exception: Throwable) : Result<Nothing>()

    /**
     * the value of a [Success]; throws [IllegalStateException] on a [Failure]
     */
    open val data: T
        get() = throw IllegalStateException("no data in $this")

    /**
     * the error of a [Failure]; throws [IllegalStateException] on a [Success]
     */
    open val exception: Throwable
        get() = throw IllegalStateException("no exception in $this")

    /**
     * Without this JvmName the getter would compile to isSuccessful(), which clashes on the JVM
     * with the function of the same name below.
     */
    @get:JvmName("getIsSuccessful")
    val isSuccessful: Boolean
        get() = this is Success

    @get:JvmName("getIsFailure")
    val isFailure: Boolean
        get() = this is Failure

    fun isSuccessful(): Boolean = isSuccessful

    fun isFailure(): Boolean = isFailure

    /**
     * Returns this, so onSuccess and onFailure chain. Each action runs only for its own case.
     */
    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(data)
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): Result<T> {
        if (this is Failure) action(exception)
        return this
    }

    inline infix fun doOnSuccess(action: (T) -> Unit): Result<T> = onSuccess(action)

    inline infix fun doOnFailure(action: (Throwable) -> Unit): Result<T> = onFailure(action)

    companion object {
        fun <T> success(data: T): Success<T> = Success(data)

        // Both failure overloads erase to the same JVM signature. The JvmName on the typed one
        // keeps them apart.
        fun failure(exception: Throwable): Failure = Failure(exception)

        /**
         * a failure typed as [Result] of [T], for `Result.failure<T>(exception)`
         */
        @JvmName("typedFailure")
        fun <T> failure(exception: Throwable): Result<T> = Failure(exception)
    }
}

/**
 * Null for a Failure, and also for a Success whose data is null.
 */
fun <T> Result<T>.valueOrNull(): T? = (this as? Result.Success)?.data

fun Result<*>.exceptionOrNull(): Throwable? = (this as? Result.Failure)?.exception

// the members of the same name, for the callers that import them
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline infix fun <T> Result<T>.doOnSuccess(action: (T) -> Unit): Result<T> = onSuccess(action)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline infix fun <T> Result<T>.doOnFailure(action: (Throwable) -> Unit): Result<T> = onFailure(action)

inline fun <T> Result<T>.ifSuccess(action: (T) -> Unit): Result<T> = onSuccess(action)

inline fun <T> Result<T>.ifFailure(action: (Throwable) -> Unit): Result<T> = onFailure(action)

/**
 * Keeps the value or the exception unchanged in the standard library's Result.
 */
fun <T> Result<T>.toKotlinResult(): kotlin.Result<T> = when (this) {
    is Result.Success -> kotlin.Result.success(data)
    is Result.Failure -> kotlin.Result.failure(exception)
}
