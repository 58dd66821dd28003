@file:JvmName("UserRepositoryKt")

package wifi.password.scanner.data.local.preferences

import android.content.SharedPreferences

/**
 * These strings are the stored keys; renaming one makes existing values read back as their
 * defaults.
 */
val SharedPreferences.IS_FIRST_LAUNCH
    get() = "isFirstLaunch"

val SharedPreferences.IS_REVIEWED
    get() = "isReviewed"

val SharedPreferences.RUN_COUNTER
    get() = "runCounter"

val SharedPreferences.SCAN_COUNTER
    get() = "scanCounter"

fun SharedPreferences.isFirstLaunch(): Boolean {
    // A missing key reads as true, so a fresh install counts as a first launch.
    return getBoolean(IS_FIRST_LAUNCH, true)
}

fun SharedPreferences.setFirstLaunch(value: Boolean) {
    edit().putBoolean(IS_FIRST_LAUNCH, value).apply()
}

fun SharedPreferences.isReviewed(): Boolean {
    // A missing key reads as false.
    return getBoolean(IS_REVIEWED, false)
}

fun SharedPreferences.setReviewed(value: Boolean) {
    edit().putBoolean(IS_REVIEWED, value).apply()
}

/**
 * Both counters read 0 until written; apply() updates memory at once and saves to disk later.
 */
var SharedPreferences.runCounter
    get() = getInt(RUN_COUNTER, 0)
    set(value) = edit().putInt(RUN_COUNTER, value).apply()

var SharedPreferences.scanCounter
    get() = getInt(SCAN_COUNTER, 0)
    set(value) = edit().putInt(SCAN_COUNTER, value).apply()
