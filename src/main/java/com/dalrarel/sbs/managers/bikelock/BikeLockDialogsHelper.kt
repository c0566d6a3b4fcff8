/*
 * Builds the bike lock and unlock dialogs from translated strings and hands them to the shared
 * Dialogs helper. Every text is looked up through getTranslation on the passed Activity, so
 * callers must supply a live activity. Most functions show a single-button notice whose close
 * action does nothing. The confirmation dialog forwards three caller callbacks, and the
 * forbidden-unlock dialog offers a help button. That help path reads a content id from the service
 * locator, loads the tutorial content in a coroutine, and navigates the given fragment to the
 * tutorial detail screen with the content's description and title.
 */
package com.dalrarel.sbs.managers.bikelock

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.interactor.contents.GetTutorialContentsByIdInteract

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BikeLockDialogsHelper {
    /**
     * Shows the pre-lock warning with three choices and leaves what each choice does entirely to
     * the caller's callbacks.
     */
    fun confirmLockDialog(
        activity: Activity,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        onNeutral: () -> Unit,
    ) {
        val title = activity.getTranslation(R.id.before_lock_bike_warning_title)
        val message = activity.getTranslation(R.id.before_lock_bike_warning_description)
        val buttonAccept = activity.getTranslation(R.id.proceed_dialog_button_action)
        val buttonShowAgain = activity.getTranslation(R.id.proceed_dialog_and_do_not_show_again_button_action)
        val buttonCancel = activity.getTranslation(R.id.alert_gps_denied_dialog_close_text)

        // Callbacks are given by parameter name, so their order here can differ from the label
        // order without mismatching them.
        Dialogs.showDialogThreeOptions(
            activity,
            title,
            message,
            buttonAccept,
            buttonShowAgain,
            buttonCancel,
            onPositive = onPositive,
            onNeutral = onNeutral,
            onNegative = onNegative
        )
    }

    /**
     * Notices like this one pass an empty close action, so dismissing them changes no state.
     */
    fun showLockedDialog(activity: Activity) {
        Dialogs.showDialogButtonPositive(activity,
            activity.getTranslation(R.id.bike_locked_successfully_title),
            activity.getTranslation(R.id.bike_locked_successfully_description),
            activity.getTranslation(R.id.locking_unlocking_successfully_close_dialog_button)) { }
    }

    fun showUnlockedDialog(activity: Activity) {
        Dialogs.showDialogButtonPositive(activity,
            activity.getTranslation(R.id.bike_unlocked_successfully_title),
            activity.getTranslation(R.id.bike_unlocked_successfully_description),
            activity.getTranslation(R.id.locking_unlocking_successfully_close_dialog_button)) { }
    }

    fun showUnlockedOfflineDialog(activity: Activity) {
        Dialogs.showDialogButtonPositive(activity,
            activity.getTranslation(R.id.bike_unlocked_offline_title),
            activity.getTranslation(R.id.bike_unlocked_offline_description),
            activity.getTranslation(R.id.locking_unlocking_successfully_close_dialog_button)) { }
    }

    /**
     * Takes a Fragment rather than an Activity because the help button needs it for navigation;
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    fun showUnlockForbiddenDialog(fragment: Fragment) {
        val activity = fragment.requireActivity()
        val title = activity.getTranslation(R.id.bike_unlock_forbidden_title)
        val message = activity.getTranslation(R.id.bike_unlock_forbidden_description)
        val buttonClose = activity.getTranslation(R.id.locking_unlocking_successfully_close_dialog_button)
        val buttonHelp = activity.getTranslation(R.id.error_view_help_button_text)

        // The positive callback does nothing; only the negative one starts the help flow.
        Dialogs.showDialogTwoOptions(
            activity,
            title,
            message,
            buttonClose,
            buttonHelp,
            onPositive = { },
            onNegative = {
                try {
                    // Exceptions thrown while starting the help lookup, such as from the service
                    // locator or the id conversion, are caught here.
                    navigateToHelp(fragment)
                } catch (e: Exception) {
                }
            }
        )
    }

    /**
     * Resolves the help content id and fetches that content asynchronously; navigation happens
     * only after the fetch succeeds.
     */
    private fun navigateToHelp(fragment: Fragment) {
        val appConfig = ServiceLocator.get<IApplicationAware>()
        // The configured id is converted to Int here because the request params take an Int id.
        val contentId = appConfig.ebikeLockingHelpContentId.toInt()

        GlobalScope.launch {
            val contentRepo = ServiceLocator.get<ITutorialContentsRepo>()
            val details = GetTutorialContentsByIdInteract.getInstance(contentRepo)
            // On success, navigation happens only if the content has a description; a null
            // description or an error leaves the current screen unchanged.
            details.execute(params = GetTutorialContentsByIdInteract.Params(contentId),
                onSuccess = {
                    it.description?.let { description ->
                        val bundle = Bundle()
                        // Description and title are passed under the keys content and title.
                        bundle.putString("content", description)
                        bundle.putString("title", it.title)
                        fragment.navigate(
                            R.id.action_global_tutorialDetailFragment,
                            bundle)
                    }
                },
                onError = { })
        }
    }

    fun showFailureDialog(activity: Activity) {
        Dialogs.showDialogButtonPositive(activity,
            activity.getTranslation(R.id.bike_lock_error_title),
            activity.getTranslation(R.id.bike_lock_error_message),
            activity.getTranslation(R.id.locking_unlocking_successfully_close_dialog_button)) { }
    }

    fun showNoInternetConnectionDialog(activity: Activity) {
        Dialogs.showDialogButtonPositive(activity,
            activity.getTranslation(R.id.bike_lock_no_internet_title),
            activity.getTranslation(R.id.bike_lock_not_connected_description),
            activity.getTranslation(R.id.locking_unlocking_successfully_close_dialog_button)) { }
    }

    fun showNoBikeConnectionDialog(activity: Activity) {
        Dialogs.showDialogButtonPositive(activity,
            activity.getTranslation(R.id.bike_lock_not_connected_title),
            activity.getTranslation(R.id.bike_lock_not_connected_description),
            activity.getTranslation(R.id.locking_unlocking_successfully_close_dialog_button)) { }
    }
}
