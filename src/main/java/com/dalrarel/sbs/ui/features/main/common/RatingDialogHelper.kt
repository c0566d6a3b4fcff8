package com.dalrarel.sbs.ui.features.main.common

import android.app.Activity
import android.util.Log
import androidx.navigation.NavController
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.sbs.R
import com.dalrarel.sbs.managers.rating.RatingManager
import com.dalrarel.sbs.ui.features.main.activities.finish.SurveyFragment

/**
 * Runs the rating prompt in two steps: the first dialog leads either to the Play in-app review or
 * to a survey prompt. It holds the Activity, so it must not outlive that Activity.
 */
class RatingDialogHelper(
    private val activity: Activity,
    private val navController: NavController
) {

    /**
     * Displays a dialog asking the user to confirm if they want to rate the
     * application.
     */
    @Suppress("DEPRECATION")
    fun showRatingPromptDialog() {
        // Both buttons call RatingManager.onRatingClicked() before moving on, so the answer is
        // recorded whichever option the user picks.
        Dialogs.showDialogTwoOptions(
            context = activity,
            title = activity.getTranslation(R.id.review_dialog_title),
            message = activity.getTranslation(R.id.review_dialog_body),
            positiveText = activity.getTranslation(R.id.button_review_yes),
            negativeText = activity.getTranslation(R.id.button_review_no),
            onPositive = {
                RatingManager.onRatingClicked()
                showStoreRatingDialog()
            },
            onNegative = {
                RatingManager.onRatingClicked()
                showSurveyPromptDialog()
            }
        )
    }

    /**
     * Using the in-app Play Store review flow.
     */
    private fun showStoreRatingDialog() {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // requestReviewFlow is asynchronous. The review can only be launched once this completes
        // with a ReviewInfo.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // This completes whether or not the user left a review. The Play API does not
                // report the outcome, so nothing here can depend on it.
                flow.addOnCompleteListener {
                    // The flow has finished; the result is only logged.
                    Log.d("StoreReview", "Review flow has finished.")
                }
            } else {
                // There was some problem, log the error code.
                val reviewErrorCode = (task.exception as ReviewException).errorCode
                // On failure the user sees nothing further; only the error code is logged.
                Log.d("StoreReview", "Review Error code = $reviewErrorCode")
            }
        }
    }

    /**
     * Displays a dialog asking the user to confirm if they want to go to the
     * survey screen.
     */
    @Suppress("DEPRECATION")
    private fun showSurveyPromptDialog() {
        // Only the first button gets a listener, so declining the survey triggers no navigation
        // here.
        Dialogs.showDialogTwoOptions(
            context = activity,
            title = activity.getTranslation(R.id.survey_dialog_title),
            message = activity.getTranslation(R.id.survey_dialog_body),
            positiveText = activity.getTranslation(R.id.button_survey_yes),
            negativeText = activity.getTranslation(R.id.button_survey_no),
            onPositive = {
                navController.navigate(
                    deepLink = SurveyFragment.deepLink
                )
            }
        )
    }
}
