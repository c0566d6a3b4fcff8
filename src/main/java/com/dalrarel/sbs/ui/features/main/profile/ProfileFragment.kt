/*
 * Drives a profile screen built on the shared preference-list base class, sending item clicks to
 * logout, avatar change or user switching. Logout first asks ClosedSessionViewModel about pending
 * activities; its state observer then logs out, offers a sync-or-logout choice, or reports the
 * sync result. Logout finishes when the activity-scoped session view model emits CloseState. A new
 * avatar comes back through onActivityResult and is passed to ProfileViewModel.updatePhoto. One
 * progress-dialog reference is dismissed and replaced at each step, and all observers are tied to
 * the view lifecycle.
 */
package com.dalrarel.sbs.ui.features.main.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.SelectImageProfileHelper
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditTextDialog
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.PreferenceListAdapter
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment
import com.dalrarel.common.ui.features.splash.SplashScreenActivity
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel

class ProfileFragment :
    SupportPreferenceScreenFragment(),
    PreferenceListAdapter.OnPreferenceClickListener {
    /**
     * Scoped to the activity, so other screens of the same activity share this session state; the
     * two view models below are scoped to this fragment.
     */
    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserSessionGlobalViewModel::class.java)
    }

    private val settingsMenuViewModel: ClosedSessionViewModel by lazy {
        ViewModelProvider(this).get(ClosedSessionViewModel::class.java)
    }

    private val profileViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }
    /**
     * Each step dismisses this before assigning a new dialog, so an earlier loading dialog is not
     * left on screen with no reference to close it.
     */
    private var currentProgressDialog: AlertDialog? = null

    /**
     * Reading profileViewModel here creates it through ViewModelProvider(this), so the base class
     * must call this only once the fragment is attached.
     */
    override fun onCreateViewModel(): ISupportPreferenceViewModel = profileViewModel

    /**
     * Avatar helper
     */
    private val selectImageProfileHelper: SelectImageProfileHelper by lazy {
        // The helper receives onDeletePhoto as its callback, so a delete choice made in the helper
        // reaches ProfileViewModel.deletePhoto.
        SelectImageProfileHelper(requireActivity(), this::onDeletePhoto)
    }

    override fun getTitleRes() = R.id.profile_textview_title_text

    override fun getSaveButtonTextRes() = R.id.profile_button_save_text

    override fun onBindListeners(preferenceListAdapter: PreferenceListAdapter) {
        preferenceListAdapter.bind(this)
    }

    /**
     * The "logout" key only starts the pending-activity check; the actual logout follows from the
     * observer in onViewCreated. Any other key is ignored.
     */
    override fun onPreferenceItemClicked(key: String, value: Any?) {
        when (key) {
            "logout" -> settingsMenuViewModel.checkPendingActivitiesToBeSyncs()
            "avatar" -> selectImageProfileHelper.pickImage()
            "reset_user" -> showDialogToEnterUserId()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are dropped without any message.
        if (resultCode == Activity.RESULT_OK) {
            // 11: image picked from the gallery, 22: picture taken with the camera
            val uri = when (requestCode) {
                // With no returned intent, uri is null and nothing is uploaded; request codes
                // other than 11 and 22 also give null.
                11 -> data?.data
                22 -> selectImageProfileHelper.getTempFileUri()
                else -> null
            }

            uri?.let {
                // If the helper returns null, no upload happens. The MIME type is always sent as
                // "image/jpeg", whatever the source.
                selectImageProfileHelper.resultTakePictureIntent(it)?.let { file ->
                    profileViewModel.updatePhoto(file.canonicalPath, "image/jpeg")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopPadding()
        // A failure while checking pending activities still logs out, so that error does not block
        // logout.
        settingsMenuViewModel.pendingActivitiesState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PendingActivitiesState.OnAllActivitiesHasBeenSynced -> logout()
                is PendingActivitiesState.OnHasActivitiesToBeSyncs -> onHasRoutesToBeSyncs()
                is PendingActivitiesState.OnErrorOccurredWhenCheckPendingActivities -> logout()
                is PendingActivitiesState.OnActivitiesHaveBeenSynced -> onRoutesHaveBeenSynced()
                is PendingActivitiesState.OnErrorOccurredWhenSyncActivities -> {
                    // This exception type is handled exactly like a successful sync; any other
                    // exception only shows a snackbar.
                    when (state.ex) {
                        is NetworkActivityExistsException -> onRoutesHaveBeenSynced()
                        else -> onErrorOccurredWhenSyncRoutes(state.ex)
                    }
                }
                else -> {}
            }
        }

        /**
         * OBSERVE THE SESSION-STATE
         */
        userSessionViewModel.sessionStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UserSessionGlobalViewModel.SessionState.CloseState -> onCloseSession()
                else -> {}
            }
        }

        // The emitted value is ignored. Any emission restarts the app at the splash activity and
        // finishes the current one.
        profileViewModel.changeUserResult.observe(viewLifecycleOwner) {
            currentProgressDialog?.dismiss()
            navigateAndFinish(
                this,
                SplashScreenActivity.createDestination(
                    requireActivity()
                )
            )
        }

        // The raw localized message is shown with an "Error: " prefix instead of translated text.
        profileViewModel.error.observe(viewLifecycleOwner) {
            currentProgressDialog?.dismiss()
            Dialogs.showDialogButtonPositive(
                requireContext(),
                message = "Error: ${it.localizedMessage}",
                positiveText = requireContext().getTranslation(
                    R.id.generic_error_button_close_title
                )
            )
        }
    }

    fun onDeletePhoto() {
        profileViewModel.deletePhoto()
    }

    fun logout() {
        currentProgressDialog?.dismiss()

        // This loading dialog stays open until CloseState reaches onCloseSession.
        currentProgressDialog = Dialogs.showDialogLoading(requireContext())
        userSessionViewModel.close()
    }

    private fun onCloseSession() {
        currentProgressDialog?.dismiss()
    }

    private fun onHasRoutesToBeSyncs() {
        // Positive starts a sync, while negative logs out at once and leaves pending activities
        // unsynced.
        Dialogs.showDialogTwoOptions(
            context = requireContext(),
            message = requireContext().getTranslation(R.id.settings_dialog_has_pending_routes_message),
            positiveText = requireContext().getTranslation(
                R.id.settings_dialog_has_pending_routes_button_positive_text
            ),
            negativeText = requireContext().getTranslation(
                R.id.settings_dialog_has_pending_routes_button_negative_text
            ),
            onPositive = this@ProfileFragment::tryToSyncRoutes,
            onNegative = this@ProfileFragment::logout
        )
    }

    private fun onRoutesHaveBeenSynced() {
        // Logout runs only after the user confirms this dialog.
        Dialogs.showDialogButtonPositive(
            requireContext(),
            message = requireContext().getTranslation(
                R.id.settings_dialog_routes_have_been_synced
            ),
            positiveText = requireContext().getTranslation(
                R.id.settings_dialog_routes_have_been_synced_button_positive_text
            ),
            onPositive = this@ProfileFragment::logout
        )
    }

    /**
     * Closes the loading dialog opened by tryToSyncRoutes. The session stays open, so the user can
     * retry from the logout item.
     */
    private fun onErrorOccurredWhenSyncRoutes(ex: Exception) {
        currentProgressDialog?.dismiss()
        requireView().snackError(ex)
    }

    fun tryToSyncRoutes() {
        currentProgressDialog?.dismiss()
        currentProgressDialog = Dialogs.showDialogLoading(requireContext())
        settingsMenuViewModel.tryToSyncActivities()
    }

    private fun showDialogToEnterUserId() {
        val dialog = MaterialEditTextDialog(requireContext(), true)
        dialog.title = "Enter the User ID"
        dialog.onPositiveButtonClick {
            // The loading dialog is shown before parsing, which is why the catch block has to
            // dismiss it again.
            try {
                currentProgressDialog?.dismiss()
                currentProgressDialog = Dialogs.showDialogLoading(requireContext())
                // Input that is not an integer, such as "12a", throws here; the dialog is then
                // dismissed and no message is shown.
                val id = it.toInt()
                profileViewModel.changeUser(id)
            } catch (nfe: NumberFormatException) {
                currentProgressDialog?.dismiss()
            }
        }

        dialog.show()
    }

    private fun addTopPadding() {
        // Only the top padding is replaced; the existing left, right and bottom padding of rootCL
        // is kept.
        val spacingTop = resources.getDimensionPixelSize((R.dimen.common_margin))
        binding.rootCL.setPadding(
            binding.rootCL.paddingLeft,
            spacingTop,
            binding.rootCL.paddingRight,
            binding.rootCL.paddingBottom
        )
    }
}
