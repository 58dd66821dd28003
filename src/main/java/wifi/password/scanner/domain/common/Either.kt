package wifi.password.scanner.domain.common

/**
 * fold makes a caller handle both the Failure and the Success case.
 */
sealed class Either<out F, out S> {
    fun <T> fold(failed: (F) -> T, succeeded: (S) -> T): T =
        when (this) {
            is Failure -> failed(failure)
            is Success -> succeeded(success)
        }

    val isSuccess: Boolean get() = this is Success<*>
    val isFailure: Boolean get() = this is Failure<*>
}
