/*
 * Opens external destinations from the More screen: the store listing, the privacy policy URL
 * taken from string resources, and a system share chooser that carries the store link. Rating and
 * the privacy policy both go through openUri as ACTION_VIEW intents. Sharing builds an ACTION_SEND
 * plain-text intent wrapped in a chooser. The view state stays Initial, and each action starts
 * directly from the caller's Activity.
 */
package wifi.password.scanner.presentation.view.more

import android.app.Activity
import android.content.Intent
import android.net.Uri
import wifi.password.scanner.R
import wifi.password.scanner.presentation.common.ComposeBaseViewModel
import wifi.password.scanner.presentation.view.common.ViewState

class MoreViewModel : ComposeBaseViewModel<MoreViewModel.State>() {

    fun rateApp(activity: Activity) {
        openUri("https://play.google.com/store/apps/details?id=com.qr.code.wifi.password.scanner", activity)
    }

    fun openPrivacyPolicy(activity: Activity) {
        openUri(activity.getString(R.string.privacy_policy_url), activity)
    }

    fun shareApp(activity: Activity) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name))
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.qr.code.wifi.password.scanner"
            )
            val intent = Intent.createChooser(sendIntent, activity.resources.getString(R.string.message_share_via))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Any exception while starting the activity, for example when no installed app can handle the
     * URL, is caught and ignored, so the call returns with nothing shown.
     */
    private fun openUri(url: String, activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    sealed class State : ViewState {
        object Initial : State()
    }

    override fun initialViewState(): State = State.Initial
}
