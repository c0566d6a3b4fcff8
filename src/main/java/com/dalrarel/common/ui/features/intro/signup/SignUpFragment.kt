/*
 * Drives the account sign-up screen: it copies the email, password and repeat-password inputs into
 * SignUpViewModel when they lose focus, and restores them from there in onResume. A blurred
 * password is also checked by ValidatePasswViewModel, whose result sets or clears the password
 * error. Pressing the create button shows a loading dialog and calls createAccount with the
 * current inputs and switch states. The result observer closes that dialog, then maps server field
 * errors onto the matching inputs, navigates to a success dialog, or shows a snackbar. Observers
 * are registered in onCreate, so any result is handled only after the view binding exists.
 */
package com.dalrarel.common.ui.features.intro.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.SignupFragmentBinding
import java.util.Locale

class SignUpFragment : SupportFragment<SignupFragmentBinding>() {

    companion object {
        /**
         * These keys are matched against each server field error's param in onValidationError to
         * choose which input shows its message.
         */
        const val EMAIL_FIELD_NAME = "email"
        const val PASSWORD_FIELD_NAME = "password"
        const val REPEAT_PASSWORD_FIELD_NAME = "repeat_password"
        const val ACCEPT_CONDITIONS = "accept_conditions"
        const val ACCEPT_SHARE = "accept_share"
        const val accept_mail_BRANDS = "accept_mail_brands"
        const val accept_mail = "accept_mail"
    }

    //region [ View binding methods ]
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SignupFragmentBinding
        get() = SignupFragmentBinding::inflate

    //ViewModels
    private val signupViewModel: SignUpViewModel by lazy { ViewModelProvider(this).get(SignUpViewModel::class.java) }
    /**
     * Both view models are created lazily on first access and are scoped to this fragment, so they
     * outlive view recreation.
     */
    private val validatePassViewModel: ValidatePasswViewModel by lazy {   ViewModelProvider(this).get(ValidatePasswViewModel::class.java)}

    //dialogs
    private var progressDialog: AlertDialog? = null

    //endregion

    //region [ onCreate ]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, with the fragment itself as the lifecycle owner
        // rather than the view.
        observerLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back action pops this screen off the navigation back stack.
        binding.appToolbar.toolBar.setDefault { popBackStack() }
        onClickButtons()
        //EVENTS
        //Events on change focus and value for password and repeat password
        binding.apply {
            //Actualizar datos de nuestro modelo si perdemos el foco de la vista
            ifEmailSignup.addOnFocusChange {
                // The callback receives the has-focus flag, so false means focus was just lost; a
                // full snapshot of all three inputs is then stored.
                if (it.not()) {
                    updateSignUpData()
                }
            }
            //Validamos el contenido del password cuando perdemos foco
            ifPasswordSignup.addOnFocusChange {
                if (it.not()) {
                    // A null input is checked as "". The result arrives asynchronously through
                    // validatePassViewModel.result, whose observer sets or clears the error text.
                    validatePassViewModel.validatePasswordFormat(ifPasswordSignup.getValueText() ?: "")
                    updateSignUpData()
                }
            }

            //elminar texto de error sobre el campo password cuando el usuario inicie escritura
            ifPasswordSignup.addTextChangedAction {
                // Any typing clears a shown password error. The next blur validates again and may
                // set it back.
                if (ifPasswordSignup.errorText != null) {
                    ifPasswordSignup.setErrorText(null)
                }
            }
            // Actualizar datos de nuestro modelo si perdemos el foco de la vista
            ifRepeatPasswordSignup.addOnFocusChange {
                if (it.not()) {
                    updateSignUpData()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a loading dialog still open when the view goes away, and drops the reference so
        // it is not dismissed twice.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onResume() {
        super.onResume()
        // restore the fields from the stored sign-up data
        signupViewModel.signUpDataRequest.value?.let {
            binding.ifEmailSignup.setValueText(it.email)
            binding.ifPasswordSignup.setValueText(it.password)
            binding.ifRepeatPasswordSignup.setValueText(it.repeatPassword)
        }
    }

    private fun updateSignUpData() {
        // Always sends all three fields together, with null text stored as "", so the stored
        // request never holds a partial update.
        signupViewModel.updateSignUpRequestData(SignUpRequestData(
            email = binding.ifEmailSignup.getValueText() ?: "",
            password = binding.ifPasswordSignup.getValueText() ?: "",
            repeatPassword = binding.ifRepeatPasswordSignup.getValueText() ?: "",
        ))
    }

    //region [ Private methods ]
    private fun onClickButtons() {
        binding.apply {
            // The translated label is lowercased and then has its first letter capitalised, so
            // "CREATE ACCOUNT" becomes "Create account".
            bSignUp.text =  requireContext().getTranslation(R.id.signup_button_create_account_text).lowercase(Locale.ROOT).capitalize(Locale.ROOT)
            bSignUp.setOnClickListener {
                createAccount()
            }

            acceptLegalContentSwitch.setOnCheckedChangeListener { onTermsAndConditionsChanged() }
            // Tapping the link inside the switch text opens the legal content viewer without
            // toggling anything.
            acceptLegalContentSwitch.setOnClickLink {
               showDefaultLegalContents()
            }
        }
    }

    /**
     * Define los eventos que deben observar nuestras vistas con el propósito de actualizar
     * el contenido de las mismas en función de los resultados obtenidos de las acciones
     * de los viewModel relacionados.
     */
    private fun observerLiveData() {
        signupViewModel.result.observe(this){
            // Any result ends the pending request, so the dialog is closed before dispatching on
            // the outcome.
            progressDialog?.dismiss()
            when(it) {
                SignUpOperationResult.VALIDATION_ERROR -> {
                    // The error's cause is cast to NetworkBadRequestException. A null error or
                    // cause does nothing, while a cause of another type would throw
                    // ClassCastException.
                    signupViewModel.error.value?.cause?.let {
                        onValidationError(it as NetworkBadRequestException)
                    }
                }

                SignUpOperationResult.SAVE_SUCCESS -> {
                    // Navigation happens only when the view model also holds a user value.
                    signupViewModel.user.value?.let { onCreateAccountSuccess() }
                }

                SignUpOperationResult.SAVE_ERROR -> {
                    signupViewModel.error.value?.let { onCreateAccountFail(it) }
                }
                else -> onUnexpectedError(signupViewModel.error.value)
            }
        }

        validatePassViewModel.result.observe(this) {
            // A successful check passes null, which clears the error. A failed check shows its
            // message.
            val errorText = if (!it.success) {
                it.msgError
            } else {
                null
            }
            binding.ifPasswordSignup.setErrorText(errorText)
        }
    }

    private fun onTermsAndConditionsChanged() {

    }

    private fun createAccount() {
        // The dialog shown here is dismissed by the result observer or by onDestroyView.
        progressDialog = Dialogs.showDialogLoading(requireContext())
        binding.apply {
            // Reads the inputs directly rather than the stored request data, so text typed without
            // a later blur is still sent.
            signupViewModel.createAccount(
                email = ifEmailSignup.getValueText() ?: "",
                password = ifPasswordSignup.getValueText() ?: "",
                repeatPassword = ifRepeatPasswordSignup.getValueText() ?: "",
                acceptConditions = acceptLegalContentSwitch.isChecked(),
                acceptEmail = acceptEmailSwitch.isChecked()
            )
        }
    }

    private fun onCreateAccountSuccess() {
        resetErrors()
        // Opens the shared success dialog, with its title, subtitle and inbox-button text all
        // taken from translations.
        this.navigate(SignUpFragmentDirections.actionGlobalCommonSuccessfullyDialog(
            title = requireContext().getTranslation(R.id.success_view_register_textview_title_text),
            subtitle = requireContext().getTranslation(R.id.success_view_register_textview_subtitle_text),
            inboxAction = requireContext().getTranslation(R.id.success_view_register_button_check_email_text)
        ))
    }

    private fun onValidationError(ex: NetworkBadRequestException) {
        resetErrors()
        // Errors with a null or empty param are skipped, and params not listed below are ignored.
        // If several errors name the same field, the last message wins.
        ex.fields.filter { !it.param.isNullOrEmpty() }.forEach {

            binding.apply {
                when(it.param) {
                    //Campo email
                    EMAIL_FIELD_NAME -> {
                        ifEmailSignup.setErrorText(it.msg)
                    }
                    //Campo Password
                    PASSWORD_FIELD_NAME -> {
                        ifPasswordSignup.setErrorText(it.msg)
                    }
                    //Campo Repeat password
                    REPEAT_PASSWORD_FIELD_NAME -> {
                        ifRepeatPasswordSignup.setErrorText(it.msg)
                    }
                    //Acepto términos y condiciones
                    ACCEPT_CONDITIONS -> {
                        acceptLegalContentSwitch.setError(it.msg)
                    }
                    //Acepto recibir correos
                    accept_mail -> {
                        acceptEmailSwitch.setError(it.msg)
                    }
                }
            }
        }
    }

    private fun onCreateAccountFail(ex: Exception) {
        resetErrors()
        // Clears the field errors first, so only the snackbar for this failure remains visible.
        requireView().snackError(ex)
    }



    /**
     * Clears all five error indicators, so each outcome handler starts from a clean state.
     */
    private fun resetErrors() {
        binding.apply {
            ifEmailSignup.setErrorText(null)
            ifPasswordSignup.setErrorText(null)
            ifRepeatPasswordSignup.setErrorText(null)
            acceptLegalContentSwitch.setError(null)
            acceptEmailSwitch.setError(null)
        }
    }

    private fun showDefaultLegalContents() {
        this.navigate(SignUpFragmentDirections.actionGlobalLegalContentViewerFragment())
    }

    /**
     * Se usa para mostrar algún tipo de error cuando las controladoras de vista se van
     * por una casuística inesperada
     */
    private fun onUnexpectedError(ex: java.lang.Exception? = null) {
        resetErrors()
        // With a null error, the field errors are only cleared and no message is shown.
        ex?.let { requireView().snackError(ex) }
    }
    //endregion
}
