/*
 * Exercises storage through the service locator: the Wi-Fi config use cases over Room, their
 * Success and Failure results and callbacks, and the user settings kept in preferences. Each test
 * starts from ServiceLocator.reset, so saves and counters from earlier tests do not carry over.
 */
package wifi.password.scanner.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wifi.password.scanner.data.local.room.repository.DatabaseWiFiConfigRepository
import wifi.password.scanner.data.local.source.room.AppDatabase
import wifi.password.scanner.dependency.ServiceLocator
import wifi.password.scanner.dependency.di
import wifi.password.scanner.domain.common.Failure
import wifi.password.scanner.domain.common.Success
import wifi.password.scanner.domain.common.UseCase
import wifi.password.scanner.domain.entity.wifi.WiFiConfig
import wifi.password.scanner.domain.usecase.wificonfig.WiFiConfigUseCaseFactory

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    private val home = WiFiConfig(ssid = "Home", type = "WPA", password = "secret", hidden = false)
    private val office = WiFiConfig(ssid = "Office", type = "WEP", password = "pass", hidden = true)

    @Before
    fun freshLocator() = ServiceLocator.reset(RuntimeEnvironment.getApplication())

    /**
     * Unwraps the list of all configs; the cast throws if the read failed.
     */
    private suspend fun WiFiConfigUseCaseFactory.all() =
        (getAllWiFiConfigs().execute(UseCase.None) as Success).success

    @Test
    fun savedConfigsAreReadUpdatedAndDeleted() = runBlocking {
        val configs = di().wifiConfigUseCaseFactory()

        // Saving returns the config with the id Room assigned. The input keeps id 0, as the checks
        // below show.
        val savedHome = (configs.saveWiFiConfig().execute(home) as Success).success
        val savedOffice = (configs.saveWiFiConfig().execute(office) as Success).success
        assertEquals(home.copy(id = savedHome.id), savedHome)
        assertEquals(0, home.id)
        // All configs come newest first: Office, saved second, leads.
        assertEquals(listOf(savedOffice, savedHome), configs.all())
        assertEquals(Success(savedHome), configs.getWiFiConfig().execute(savedHome.id))

        val renamed = savedHome.copy(ssid = "Home 5G")
        // Update and delete each report Success(true).
        assertEquals(Success(true), configs.updateWiFiConfig().execute(renamed))
        assertEquals(Success(renamed), configs.getWiFiConfig().execute(savedHome.id))

        assertEquals(Success(true), configs.deleteWiFiConfig().execute(savedOffice))
        assertEquals(listOf(renamed), configs.all())
        assertEquals(Success(true), configs.deleteAllWiFiConfigs().execute(UseCase.None))
        assertEquals(emptyList<WiFiConfig>(), configs.all())
    }

    @Test
    fun aMissingIdIsSuccessWithNull() = runBlocking {
        // No row has id 42; the read is a Success holding null, not a Failure.
        assertEquals(Success(null), di().wifiConfigUseCaseFactory().getWiFiConfig().execute(42))
    }

    @Test
    fun aRepositoryExceptionIsAFailureAndOnlyTheMatchingCallbackRuns() = runBlocking {
        // A database built and then closed at once makes the DAO calls fail, which drives the save
        // down its failure path.
        val closed = AppDatabase.create(RuntimeEnvironment.getApplication()).apply { close() }
        var failure: Exception? = null
        var succeeded = false

        // The factory is built by hand over the closed database's DAO, outside the locator.
        val result = WiFiConfigUseCaseFactory(DatabaseWiFiConfigRepository(closed.wificonfigDao()))
            .saveWiFiConfig()
            .onSuccess { succeeded = true }
            .onFailure { failure = it }
            .execute(home)

        // The exception is wrapped as a Failure, and the same exception reaches onFailure;
        // onSuccess does not run.
        assertEquals(Failure(failure!!), result)
        assertFalse(succeeded)

        // The locator's own database still works, and a real save gets an id above zero.
        var saved: WiFiConfig? = null
        di().wifiConfigUseCaseFactory().saveWiFiConfig().onSuccess { saved = it }.execute(home)
        assertTrue(saved!!.id > 0)
    }

    @Test
    fun userSettingsAreKeptInThePreferences() {
        val users = di().userRepository()
        assertTrue(users.isFirstLaunch())
        assertFalse(users.isReviewed())
        assertEquals(0, users.getScanCounter())
        assertEquals(0, users.getRunCounter())

        users.launchedFirstTime()
        users.reviewDone()
        users.incrementScanCounter()
        users.incrementScanCounter()
        users.incrementRuns()

        // A second repository from the locator reads the same values back, so they were written to
        // preferences rather than held in the object.
        val again = di().userRepository()
        assertFalse(again.isFirstLaunch())
        assertTrue(again.isReviewed())
        assertEquals(2, again.getScanCounter())
        assertEquals(1, again.getRunCounter())
    }
}
