/*
 * Looks up string resources by id through the context it holds.
 */
package wifi.password.scanner.device.util

import android.content.Context
import androidx.annotation.StringRes

class StringResolver(private val context: Context) {

    fun string(@StringRes id: Int): String =
        context.getString(id)

}
