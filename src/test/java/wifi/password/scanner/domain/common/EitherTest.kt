/*
 * Checks Either's chaining. map and flatMap act only on a Success and pass a Failure through
 * unchanged. fold applies the function for the side that is present. onSuccess and onFailure each
 * run only for their own side and return the same value.
 */
package wifi.password.scanner.domain.common

import org.junit.Assert.assertEquals
import org.junit.Test

class EitherTest {

    private val failed: Either<String, Int> = Failure("no")
    private val succeeded: Either<String, Int> = Success(2)

    @Test
    fun mapAndFlatMapSkipEveryStepAfterAFailure() {
        assertEquals(Success(6), succeeded.map { it * 3 })
        assertEquals(Failure("odd"), succeeded.flatMap { if (it % 2 == 0) Failure("odd") else Success(it) })
        assertEquals(failed, failed.map { it * 3 }.flatMap { Success(it) })
        assertEquals(listOf("F:no", "S:2"), listOf(failed, succeeded).map { it.fold({ f -> "F:$f" }, { s -> "S:$s" }) })
    }

    @Test
    fun onFailureAndOnSuccessRunOnlyForTheirSide() {
        val seen = mutableListOf<Any>()
        assertEquals(failed, failed.onSuccess { seen += it }.onFailure { seen += it })
        assertEquals(succeeded, succeeded.onFailure { seen += it }.onSuccess { seen += it })
        assertEquals(listOf<Any>("no", 2), seen)
    }
}
