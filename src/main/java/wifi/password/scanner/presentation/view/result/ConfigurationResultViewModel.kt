/*
 * Backs the result screen with two actions: asking for an in-app review and sharing a password as
 * plain text. shouldShowRateDialog gates review prompting using the review flag and scan counter
 * from UserRepository. showReviewDialog reports completion back to the same repository through
 * reviewDone. The view state stays Initial.
 */
package wifi.password.scanner.presentation.view.result

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.review.ReviewManagerFactory
import wifi.password.scanner.R
import wifi.password.scanner.data.local.preferences.UserRepository
import wifi.password.scanner.presentation.common.ComposeBaseViewModel
import wifi.password.scanner.presentation.view.common.ViewState

class ConfigurationResultViewModel(
    private val userRepository: UserRepository,
) : ComposeBaseViewModel<ConfigurationResultViewModel.State>() {

    /**
     * Two asynchronous tasks are chained. The review info request must succeed before the flow can
     * be launched, and a failed request ends with nothing shown. reviewDone is called only when
     * the launch task reports complete.
     */
    fun showReviewDialog(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result

                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { result ->
                    if (result.isComplete) {
                        userRepository.reviewDone()
                    }
                }
            }
        }
    }

    fun shouldShowRateDialog(): Boolean {
        // True only when the app is not yet reviewed and the counter is even. For example, a
        // counter of 4 gives true, and 5 gives false.
        return !userRepository.isReviewed() && userRepository.getScanCounter() % 2 == 0
    }

    fun sharePassword(activity: Activity, password: String) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name))
            sendIntent.putExtra(Intent.EXTRA_TEXT, password)
            val intent = Intent.createChooser(sendIntent, activity.resources.getString(R.string.share_password_via))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    sealed class State : ViewState {
        object Initial : State()
    }

    override fun initialViewState(): State = State.Initial
}
