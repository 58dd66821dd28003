/*
 * Success branch of Either, carrying the result value S.
 */
package wifi.password.scanner.domain.common

data class Success<out S>(val success: S) : Either<Nothing, S>()
