package wifi.password.scanner.data.local.preferences

import android.content.SharedPreferences

class UserRepository(private val sharedPreferences: SharedPreferences) {
    fun isFirstLaunch(): Boolean {
        return sharedPreferences.isFirstLaunch()
    }

    fun launchedFirstTime() {
        if (isFirstLaunch()) {
            sharedPreferences.setFirstLaunch(false)
        }
    }

    fun isReviewed(): Boolean {
        return sharedPreferences.isReviewed()
    }

    fun reviewDone() {
        if (!isReviewed()) {
            sharedPreferences.setReviewed(true)
        }
    }

    /**
     * Reads 0 until the first increment has been stored.
     */
    fun getScanCounter(): Int {
        return sharedPreferences.scanCounter
    }

    /**
     * Reads, adds one and writes back, e.g. 3 becomes 4; at Int.MAX_VALUE the sum wraps to
     * Int.MIN_VALUE.
     */
    fun incrementScanCounter() {
        sharedPreferences.scanCounter = getScanCounter() + 1
    }

    fun getRunCounter(): Int {
        return sharedPreferences.runCounter
    }

    /**
     * Same read-then-write step as incrementScanCounter.
     */
    fun incrementRuns() {
        sharedPreferences.runCounter = getRunCounter() + 1
    }

    companion object {
        const val PREFERENCES_NAME = "UserPreferences"
    }
}
