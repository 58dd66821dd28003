/*
 * Keeps per-user launch and review flags and run and scan counters in SharedPreferences. Extension
 * members below hold the keys, defaults and writes, and UserRepository calls only through them.
 * Every write uses apply(), so the new value is visible in memory at once while the disk write
 * happens in the background.
 */
package wifi.password.scanner.data.local.preferences

import android.content.SharedPreferences

class UserRepository(private val sharedPreferences: SharedPreferences) {
    fun isFirstLaunch(): Boolean {
        return sharedPreferences.isFirstLaunch()
    }

    /**
     * Writes only while the flag still reads true, so later calls make no further edit.
     */
    fun launchedFirstTime() {
        if (isFirstLaunch()) {
            sharedPreferences.setFirstLaunch(false)
        }
    }

    fun isReviewed(): Boolean {
        return sharedPreferences.isReviewed()
    }

    /**
     * One-way flag: once true it is never written again here.
     */
    fun reviewDone() {
        if (!isReviewed()) {
            sharedPreferences.setReviewed(true)
        }
    }

    fun getScanCounter(): Int {
        return sharedPreferences.scanCounter
    }

    /**
     * Read-modify-write: a stored 3 becomes 4, and an absent key reads as 0, so the first call
     * stores 1.
     */
    fun incrementScanCounter() {
        sharedPreferences.scanCounter = getScanCounter() + 1
    }

    fun getRunCounter(): Int {
        return sharedPreferences.runCounter
    }

    fun incrementRuns() {
        sharedPreferences.runCounter = getRunCounter() + 1
    }

    companion object {
        const val PREFERENCES_NAME = "UserPreferences"
    }
}

/**
 * Keys are exposed as extension getters that each return a fixed string, so every reader and
 * writer below shares the same name.
 */
val SharedPreferences.IS_FIRST_LAUNCH
    get() = "isFirstLaunch"

val SharedPreferences.IS_REVIEWED
    get() = "isReviewed"

val SharedPreferences.RUN_COUNTER
    get() = "runCounter"

val SharedPreferences.SCAN_COUNTER
    get() = "scanCounter"

/**
 * An absent key reads as true, so a fresh install counts as a first launch until false is stored.
 */
fun SharedPreferences.isFirstLaunch(): Boolean {
    return getBoolean(IS_FIRST_LAUNCH, true)
}

fun SharedPreferences.setFirstLaunch(value: Boolean) {
    edit().putBoolean(IS_FIRST_LAUNCH, value).apply()
}

/**
 * Defaults to false until setReviewed(true) has been stored.
 */
fun SharedPreferences.isReviewed(): Boolean {
    return getBoolean(IS_REVIEWED, false)
}

fun SharedPreferences.setReviewed(value: Boolean) {
    edit().putBoolean(IS_REVIEWED, value).apply()
}

var SharedPreferences.runCounter
    get() = getInt(RUN_COUNTER, 0)
    set(value) = edit().putInt(RUN_COUNTER, value).apply()

var SharedPreferences.scanCounter
    get() = getInt(SCAN_COUNTER, 0)
    set(value) = edit().putInt(SCAN_COUNTER, value).apply()
