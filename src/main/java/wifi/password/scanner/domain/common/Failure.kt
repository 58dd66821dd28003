/*
 * Failure branch of Either, carrying the error value F.
 */
package wifi.password.scanner.domain.common

data class Failure<out F>(val failure: F) : Either<F, Nothing>()
