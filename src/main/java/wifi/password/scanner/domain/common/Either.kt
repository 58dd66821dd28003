/*
 * Result type holding either a failure F or a success S. fold picks a branch, and flatMap, map,
 * onFailure and onSuccess chain steps so that the first Failure passes through untouched.
 */
package wifi.password.scanner.domain.common

sealed class Either<out F, out S> {
    fun <T> fold(failed: (F) -> T, succeeded: (S) -> T): T =
        when (this) {
            is Failure -> failed(failure)
            is Success -> succeeded(success)
        }

    val isSuccess: Boolean get() = this is Success<*>
    val isFailure: Boolean get() = this is Failure<*>
}

fun <F, S1, S2> Either<F, S1>.flatMap(succeeded: (S1) -> Either<F, S2>): Either<F, S2> {
    return when (this) {
        is Failure -> this
        is Success -> succeeded(this.success)
    }
}

/**
 * For example, Success(2).map { it + 1 } gives Success(3), while a Failure comes back unchanged.
 */
fun <F, S1, S2> Either<F, S1>.map(f: (S1) -> S2): Either<F, S2> = flatMap { Success(f(it)) }

inline fun <L, R> Either<L, R>.onFailure(fn: (L) -> Unit): Either<L, R> {
    if (this.isFailure) fn((this as Failure<L>).failure)
    return this
}

inline fun <L, R> Either<L, R>.onSuccess(fn: (R) -> Unit): Either<L, R> {
    if (this.isSuccess) fn((this as Success<R>).success)
    return this
}
