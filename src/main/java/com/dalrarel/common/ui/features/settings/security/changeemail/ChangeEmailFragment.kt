/*
 * Runs the change-email screen, where the user enters a new address and their current password and
 * saves with a toolbar action. Tapping save hides that action, shows a loading dialog and asks the
 * fragment-scoped view model to change the email. The result observer registered in onCreate then
 * shows the action again, dismisses the dialog and branches on the outcome: navigate to a success
 * dialog, mark the form fields named in a bad-request response, or show a snackbar. The menu and
 * dialog references are kept in fields so that the observer can reach what changeEmail set up.
 */
package com.dalrarel.common.ui.features.settings.security.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.hideKeyboard
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.ChangeUserEmailLayoutBinding
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel

class ChangeEmailFragment : SupportFragment<ChangeUserEmailLayoutBinding>() {

    companion object {
        /**
         * These names are matched against the param of each bad-request field entry in
         * onValidationError. Entries with any other name are ignored.
         */
        const val EMAIL_FIELD_NAME = "email"
        const val PASSWORD_FIELD_NAME = "password"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ChangeUserEmailLayoutBinding =
        ChangeUserEmailLayoutBinding::inflate

    // Options menu
    private var prefsMenu: Menu? = null

    // Dialogs
    private var currentProgressDialog: AlertDialog? = null

    // ViewModel
    private val viewModel by lazy {
        // Scoped to this fragment, so its result and error LiveData belong to this screen only.
        ViewModelProvider(this)[ChangeEmailViewModel::class.java]
    }

    private val userViewModel by lazy {
        // Activity-scoped, so a profile held by the shared session view model is visible here.
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once in onCreate with the fragment as owner, so the observer outlives view
        // recreation. The view model sets error before result, so error.value here belongs to the
        // same attempt.
        viewModel.result.observe(this) { ceore ->
            // Enable the toolbar button
            prefsMenu?.findItem(com.dalrarel.common.ui.R.id.saveData)?.isVisible = true
            // Hide progress dialog
            currentProgressDialog?.dismiss()
            when (ceore) {
                ChangeEmailOperationResultEnum.SUCCESS -> this.onEmailChanged()
                // The cast relies on the view model reporting BAD_REQUEST only when the cause is a
                // NetworkBadRequestException. If error is null, nothing is shown.
                ChangeEmailOperationResultEnum.BAD_REQUEST -> viewModel.error.value?.let {
                    this.onValidationError(it.cause as NetworkBadRequestException)
                }
                else -> this.onErrorOccurred(viewModel.error.value!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Find the toolbar
        view.findViewById<Toolbar>(com.dalrarel.common.ui.R.id.appToolbar)?.let { toolbar ->
            // Prepare action bar
            (activity as AppCompatActivity?)?.setSupportActionBar((toolbar))
            setHasOptionsMenu(true) // Important! Instructs the menu we're handling
            // Set default navigation action
            toolbar.setDefault {
                // The toolbar's navigation icon pops this fragment.
                popBackStack(this)
            }
        }

        // Obtain user profile data
        val profile = userViewModel.userProfile

        // Set user's current E-Mail
        if (profile != null) {
            // The current email is filled in only when the session has a profile. Otherwise the
            // field keeps whatever the layout provides.
            binding.currentEmailInputField.valueText = profile.email
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item starts a request, yet true is returned for every item, so all
        // selections count as handled here.
        if (item.itemId == com.dalrarel.common.ui.R.id.saveData) {
            changeEmail()
            // prevent double-taps to request the API again until the processing in the background is finished
            item.isVisible = false
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Keep a reference to the menu
        prefsMenu = menu
        // The menu reference is stored so that the result observer can make saveData visible again
        // after each attempt.
        inflater.inflate(com.dalrarel.common.ui.R.menu.settings_menu, menu)

        // Translate title
        menu.findItem(com.dalrarel.common.ui.R.id.saveData)?.let {
            // The title comes from getTranslation, which is given an id resource.
            it.title = requireContext().getTranslation(com.dalrarel.common.ui.R.id.change_email_button_confirm_text)
            it.isEnabled = true
        }
    }

    /**
     * Change the E-Mail
     */
    private fun changeEmail() {
        // Hide the keyboard
        view?.hideKeyboard()
        // Show the progress dialog
        currentProgressDialog = Dialogs.showDialogLoading(requireContext())
        // Wait to receive data
        viewModel.changeEmail(
            email = binding.newEmailInputField.valueText ?: "",
            password = binding.currentPasswordInputField.valueText ?: "",
        )
    }

    private fun onEmailChanged() {
        // This screen is popped before navigating, so the success dialog opens from the previous
        // destination rather than on top of the form.
        popBackStack(this)

        // Three translated strings are passed as arguments to the global success dialog action.
        navigate(
            source = this,
            destinationId = com.dalrarel.common.ui.R.id.action_global_commonSuccessfullyDialog,
            bundle = Bundle().apply {
                putString(
                    "title", requireContext().getTranslation(com.dalrarel.common.ui.R.id
                        .success_view_change_email_textview_title_text)
                )
                putString(
                    "subtitle", requireContext().getTranslation(com.dalrarel.common.ui.R.id.success_view_change_email_textview_subtitle_text)
                )
                putString(
                    "inbox_action", requireContext().getTranslation(com.dalrarel.common.ui.R.id
                        .success_view_change_email_button_check_email_text)
                )
            }
        )
    }

    private fun onValidationError(ex: NetworkBadRequestException) {
        // Entries with a null or empty param are dropped first, which keeps the it.param!! below
        // from failing.
        ex.fields.filter { !it.param.isNullOrEmpty() }.forEach {
            when (it.param!!) {
                EMAIL_FIELD_NAME -> binding.newEmailInputField.errorText = it.msg
                PASSWORD_FIELD_NAME -> binding.currentPasswordInputField.errorText = it.msg
            }
        }
    }

    /**
     * This is the fallback for any failure that is not a field validation error.
     */
    private fun onErrorOccurred(ex: Exception) {
        // Unable to complete the action
        requireView().snackError(ex)
    }
}
