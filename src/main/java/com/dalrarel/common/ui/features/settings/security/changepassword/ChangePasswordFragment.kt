/*
 * Lets the user change their password from a settings screen. The toolbar's save item reads the
 * old, new and repeat fields and sends them to ChangePasswordViewModel while a loading dialog is
 * shown. The view model's result LiveData decides what happens next: success leaves the screen and
 * opens a success dialog, a bad request puts server messages on the matching fields, and other
 * errors show a snackbar. A second view model checks the new password's format when that field
 * loses focus. The menu is kept so the result observer can show the save item again.
 */
package com.dalrarel.common.ui.features.settings.security.changepassword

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
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.hideKeyboard
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.ChangeUserPasswordLayoutBinding
import com.dalrarel.common.ui.features.intro.signup.ValidatePasswViewModel

class ChangePasswordFragment : SupportFragment<ChangeUserPasswordLayoutBinding>() {

    /**
     * Parameter names used in bad-request field errors; onValidationError matches them to the
     * input fields.
     */
    companion object{
        const val OLD_PASSWORD_NAME = "old_password"
        const val REPEAT_PASSWORD_NAME = "repeat_password"
        const val PASSWORD_NAME = "password"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ChangeUserPasswordLayoutBinding
        get() = ChangeUserPasswordLayoutBinding::inflate

    private val viewModel : ChangePasswordViewModel by lazy {
        ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
    }

    private val validatePassViewModel: ValidatePasswViewModel by lazy {
        ViewModelProvider(this).get(ValidatePasswViewModel::class.java)
    }

    /**
     * Shown while a request is running; it is dismissed when any result arrives or when the view
     * is destroyed.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Stored in onCreateOptionsMenu so the result observer can show the save item again after a
     * tap hid it.
     */
    private var prefsMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every result first dismisses the loader and restores the save item, so the user can
        // retry after any outcome.
        viewModel.result.observe(this) {

            progressDialog?.dismiss()

            prefsMenu?.findItem(R.id.saveData)?.apply {
                isVisible = true
            }


            when (it) {

                ChangePasswordOperationResultEnum.ERROR -> {

                    (viewModel.error.value as? Exception)?.let { ex -> onErrorOccurred(ex) }

                }

                // Field errors are shown only when the stored error's cause is a
                // NetworkBadRequestException. Any other exception goes to a snackbar, and a
                // missing error only clears the field errors.
                ChangePasswordOperationResultEnum.BAD_REQUEST -> {

                    val ex = (viewModel.error.value as? Exception)

                    if (ex != null) {
                        when (ex.cause) {
                            is NetworkBadRequestException -> onValidationError(ex.cause as NetworkBadRequestException)
                            else -> onUnexpectedError(ex)
                        }
                    } else {
                        onUnexpectedError()
                    }

                }

                ChangePasswordOperationResultEnum.SUCCESS -> {

                    onPasswordChanged()

                }
            }

        }

        // Only a failed check writes an error. A success leaves the new password field's earlier
        // error text in place.
        validatePassViewModel.result.observe(this) {
            if (!it.success) {
                binding.newPasswordInputField.setErrorText(it.msgError)

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.appToolbar)?.let { toolbar ->

            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)

            setHasOptionsMenu(true)

            toolbar.setDefault {
                popBackStack()
            }

        }

        // The format is checked when the field loses focus, not on each keystroke. A null value is
        // checked as an empty string.
        binding.newPasswordInputField.addOnFocusChange { hasFocus ->
            if(!hasFocus)   validatePassViewModel.validatePasswordFormat(binding.newPasswordInputField.getValueText() ?: "")
        }

    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    /**
     * Returns true for every item, so any click counts as handled. Only the save item starts a
     * request, and it hides itself until a result arrives.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        true.also {
            if (item.itemId == R.id.saveData) {
                changePassword()
                item.isVisible = false
            }
        }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        prefsMenu = menu
        inflater.inflate(R.menu.settings_menu, menu)


        menu.findItem(R.id.saveData)?.apply {
            // The title is looked up as a translation keyed by a resource id.
            title = requireContext().getTranslation(R.id.change_password_button_title_text)
            isEnabled = true
        }
    }

    /**
     * Clears old errors, hides the keyboard and shows the loader, then sends all three fields,
     * with null values passed as empty strings.
     */
    private fun changePassword() {
        resetErrors()

        view?.hideKeyboard()

        progressDialog = Dialogs.showDialogLoading(requireContext())

        viewModel.changePassword(
            password = binding.newPasswordInputField.getValueText() ?: "",
            oldPassword = binding.oldPasswordInputField.getValueText() ?: "",
            repeatPassword = binding.repeatPasswordInputField.getValueText() ?: ""
        )

    }

    private fun resetErrors() {
        binding.oldPasswordInputField.setErrorText("")
        binding.newPasswordInputField.setErrorText("")
        binding.repeatPasswordInputField.setErrorText("")
    }

    /**
     * With no exception, this only clears the field errors and shows nothing.
     */
    private fun onUnexpectedError(ex: Exception? = null) {
        resetErrors()
        ex?.let { requireView().snackError(it) }
    }

    /**
     * Pops this screen first, then opens the global success dialog with its title, subtitle and
     * inbox button text passed as bundle arguments.
     */
    private fun onPasswordChanged() {
        popBackStack()
        navigate(R.id.action_global_commonSuccessfullyDialog, Bundle().apply {
            putString("title", requireContext().getTranslation(R.id.check_email_textview_title_change_password_text))
            putString("subtitle", requireContext().getTranslation(R.id.check_email_textview_subtitle_change_password_text))
            putString("inbox_action", requireContext().getTranslation(R.id.success_view_change_password_button_check_email_text))
        })
    }

    private fun onErrorOccurred(ex: Exception) {
        requireView().snackError(ex)
    }

    /**
     * Entries with a null or empty param are skipped, and unknown params are ignored. If two
     * entries share a param, the later message wins.
     */
    private fun onValidationError(ex: NetworkBadRequestException) {

        ex.fields?.filter{ !it.param.isNullOrEmpty() }?.forEach {

            when (it.param) {
                OLD_PASSWORD_NAME -> binding.oldPasswordInputField.setErrorText(it.msg)
                REPEAT_PASSWORD_NAME-> binding.repeatPasswordInputField.setErrorText(it.msg)
                PASSWORD_NAME -> binding.newPasswordInputField.setErrorText(it.msg)
            }
        }
    }



}
