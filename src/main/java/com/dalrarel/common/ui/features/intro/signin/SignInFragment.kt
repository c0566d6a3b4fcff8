/*
 * Runs a sign-in screen: the typed email and password go to a fragment-scoped session view model,
 * whose result live data is observed and turned into navigation, field errors, dialogs or a
 * snackbar. A loading dialog is shown before each request and is dismissed when a result arrives
 * or the view is destroyed. When the server reports legal content awaiting review, the screen
 * opens a legal viewer. Once the activity-scoped viewer view model reports acceptance, it retries
 * by refreshing the session, or by signing in again with the credentials the session view model
 * kept. Observers are registered in onCreate before the stored session is probed, so the probe's
 * result reaches them.
 */
package com.dalrarel.common.ui.features.intro.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.persistence.commons.exception.network.NetworkLegalException
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.ui.databinding.SigninFragmentBinding
import com.dalrarel.common.ui.features.intro.signup.SignInOperationResultEnum
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.LegalContentViewerViewModel
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent
import com.dalrarel.common.utils.ServiceLocator
import java.util.Locale

class SignInFragment : SupportFragment<SigninFragmentBinding>() {

    /**
     * The two field names are matched against the param of each entry in a bad-request error, and
     * ONBOARDING_CHECKED is the preference key that records whether onboarding was already shown.
     */
    companion object {
        const val EMAIL_FIELD_NAME = "email"
        const val ONBOARDING_CHECKED = "onboarding_checked"
        const val ONBOARDING_CHECKED_DEFAULT = false
        const val PASSWORD_FIELD_NAME = "password"
    }

    /**
     * Kept so that a later result, a resend success or view teardown can dismiss the loading
     * dialog; each new request replaces the reference.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Parsed once in onCreate and set to null after a non-null email has been applied, so a
     * recreated view does not prefill the same email again.
     */
    private var signInFragmentArgs: SignInFragmentArgs? = null

    /**
     * Scoped to this fragment, so the email, password, session and result it holds outlive view
     * recreation while the fragment instance lives.
     */
    private val sessionViewModel by lazy {
        ViewModelProvider(this).get(SessionViewModel::class.java)
    }

    /**
     * Scoped to the activity, so a state set by another fragment of the same activity through this
     * view model reaches the observer below.
     */
    private val legalContentViewViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LegalContentViewerViewModel::class.java)
    }

    /**
     * Looked up by the string form of the IApplicationAware class, and the cast throws if the
     * registered object is of another type.
     */
    private val serviceLocator by lazy {
        ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SigninFragmentBinding
        get() = SigninFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each result first dismisses any loading dialog. The branches that read
        // sessionViewModel.error or session rely on those values being set before the result,
        // because they use !! and unchecked casts.
        sessionViewModel.result.observe(this, { siore ->
            progressDialog?.dismiss()
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (siore) {
                SignInOperationResultEnum.SESSION_CREATED_SUCCESS -> onLoginSuccess()
                // Acts only when the error has a cause; that cause is treated as the legal
                // exception carrying the contents to review.
                SignInOperationResultEnum.LEGAL_CONTENT_PENDING_REVIEW -> {
                    (sessionViewModel.error.value)?.cause?.let { cause ->
                        onLegalContentPendingReview(((cause) as NetworkLegalException))
                    }
                }
                SignInOperationResultEnum.SESSION_AVAILABLE -> onSessionAvailable(sessionViewModel.session.value!!)
                SignInOperationResultEnum.SESSION_NOT_AVAILABLE -> onSessionNotAvailable()
                SignInOperationResultEnum.SESSION_REFRESH_SUCCESS -> onSessionRefreshSuccess()
                SignInOperationResultEnum.SESSION_REFRESH_FAILED -> onSessionRefreshFail()
                SignInOperationResultEnum.BAD_REQUEST ->
                    onValidationError(((sessionViewModel.error.value)?.cause) as NetworkBadRequestException)
                // Both outcomes share one path: the mapped message is shown under the email field
                // and the password is cleared.
                SignInOperationResultEnum.INVALID_CREDENTIALS, SignInOperationResultEnum.LOGIN_ATTEMPTS_EXCEEDED ->
                    onLoginFailed(sessionViewModel.error.value!!)
                SignInOperationResultEnum.UNVERIFIED_ACCOUNT -> onUnverifiedAccount()
                SignInOperationResultEnum.RESEND_EMAIL_ACTIVE_SUCCESS -> onResendEmailSuccess()
                SignInOperationResultEnum.RESEND_EMAIL_ACTIVE_FAILED -> onResendEmailFailed(sessionViewModel.error.value!!)
                else -> onLoginFailed(sessionViewModel.error.value!!)
            }
        })
        // Acceptance is acted on only while the last sign-in result is still
        // LEGAL_CONTENT_PENDING_REVIEW, so an accepted state from any other flow is ignored.
        legalContentViewViewModel.state.observe(this, { state ->
            when (state) {
                is LegalContentViewerViewModel.LegalContentViewerState.LegalContentAcceptedState -> {
                    if (sessionViewModel.result.value == SignInOperationResultEnum.LEGAL_CONTENT_PENDING_REVIEW) {
                        // Each id goes through toInt() and then toString(), so the view model
                        // receives whole-number strings, for example 7 becomes "7".
                        val contentIds = state.ids.map { it.toInt().toString() }
                        // Refresh the existing session; fall back to signing in again with the stored credentials
                        sessionViewModel.session.value?.let {
                            sessionViewModel.refreshSession(contentIds)
                        } ?: run {
                            // If either stored credential is missing, nothing is retried and the
                            // screen stays as it is.
                            if (sessionViewModel.email.value != null && sessionViewModel.password.value != null) {
                                authenticateUser(sessionViewModel.email.value as String, sessionViewModel.password.value as String, contentIds)
                            }
                        }
                    }
                }
                else -> {}
            }
        })
        arguments?.let {
            val arg = SignInFragmentArgs.fromBundle(it)
            signInFragmentArgs = arg
        }
        // Called after both observers are registered so that the outcome of loading a stored
        // session is dispatched by them.
        sessionViewModel.tryLoadCurrentSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appToolbar.toolBar.setDefault {
            popBackStack()
        }
        signInFragmentArgs?.let { loginFragmentArgs ->
            loginFragmentArgs.email?.let {
                if (it.isNotEmpty()) {
                    view.findViewById<MaterialEditText>(R.id.ifEmailSignIn).valueText = it.trim()
                }
                signInFragmentArgs = null
            }
        }
        binding.run {
            // Runs after the argument prefill, so an email already held by the view model
            // overrides the one from the arguments.
            sessionViewModel.email.value?.let { ifEmailSignIn.valueText = it }
            sessionViewModel.password.value?.let { ifPasswordSignIn.valueText = it }
            // The translated label is lowercased and then capitalized, so "LOG IN" becomes "Log
            // in".
            bSignIn.text = requireContext().getTranslation(R.id.login_button_login_text).lowercase(Locale.ROOT).capitalize(Locale.ROOT)
            bSignIn.setOnClickListener {
                // Empty fields are sent as empty strings with no local check here; field problems
                // come back as BAD_REQUEST.
                authenticateUser(ifEmailSignIn.valueText ?: "", ifPasswordSignIn.valueText ?: "")
            }
            bRememberPassSingIn.setOnClickListener {
                navigate(R.id.action_signInFragment_to_rememberPasswordFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onStart() {
        super.onStart()
        // Clears error text each time the screen starts, so no error from an earlier attempt is
        // still shown.
        resetErrors()
    }

    /**
     * The credentials are stored in the view model before the request so the legal-acceptance
     * retry and view recreation can reuse them. contentIds is null for a plain sign-in and holds
     * the accepted ids on a retry.
     */
    private fun authenticateUser(email: String, password: String, contentIds: List<String>? = null) {
        sessionViewModel.email.value = email
        sessionViewModel.password.value = password
        progressDialog = Dialogs.showDialogLoading(requireContext())
        sessionViewModel.createSession(email, password, contentIds)
    }

    private fun onLoginSuccess() {
        // Onboarding is considered only when the metadata flag is set, and the flag defaults to
        // false. The first success with the flag on records the preference and opens onboarding,
        // and later successes go home.
        if (serviceLocator.getMetaDataByKey("ENABLE_ONBOARDING", false)) {
            val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
            val onBoardingChecked = sharedPref.getBoolean(ONBOARDING_CHECKED, ONBOARDING_CHECKED_DEFAULT)
            if (onBoardingChecked) {
                navigateAndFinish(requireActivity().createDestination("dalrarel.app.HOME_ACTION"))
            } else {
                with(sharedPref.edit()) {
                    putBoolean(ONBOARDING_CHECKED, true)
                    apply()
                    apply()
                }
                navigateAndFinish(requireActivity().createDestination("dalrarel.app.ONBOARDING_ACTION"))
            }
        } else {
            navigateAndFinish(requireActivity().createDestination("dalrarel.app.HOME_ACTION"))
        }
    }

    private fun onSessionAvailable(userSession: UserSession) {
    }

    private fun onSessionNotAvailable() {
    }

    private fun onValidationError(ex: NetworkBadRequestException) {
        resetErrors()
        // Entries whose param is null or empty are dropped, and params other than the two field
        // names are ignored.
        ex.fields.filter { it.param?.isNotEmpty() == true }.forEach {  fieldError ->
            when (fieldError.param!!) {
                EMAIL_FIELD_NAME -> {
                    binding.ifEmailSignIn.setErrorText(fieldError.msg)
                }
                PASSWORD_FIELD_NAME -> {
                    binding.ifPasswordSignIn.setErrorText(fieldError.msg)
                }
            }
        }
    }

    private fun onLoginFailed(ex: Exception) {
        resetErrors()
        binding.ifEmailSignIn.setErrorText(ex.mapToMessage(requireContext()))
        // The password is cleared after each failure, while the email is kept so the user can
        // retry.
        binding.ifPasswordSignIn.valueText = ""
    }

    private fun onUnverifiedAccount() {
        resetErrors()
        // Only the first option has a callback. It requests an activation email for the current
        // email field and shows a loading dialog, and its outcome comes back as a
        // RESEND_EMAIL_ACTIVE result.
        Dialogs.showDialogTwoOptions(
            requireContext(),
            requireContext().getTranslation(R.id.login_dialog_account_noverify_title_text),
            requireContext().getTranslation(R.id.login_dialog_account_noverify_body_text),
            requireContext().getTranslation(R.id.login_dialog_account_noverify_button_send_email),
            requireContext().getTranslation(R.id.login_dialog_account_noverify_button_log_in),
            {
                sessionViewModel.sendEmailActive(binding.ifEmailSignIn.valueText ?: "")
                progressDialog = Dialogs.showDialogLoading(requireContext())
            }
        )
    }

    private fun onResendEmailSuccess() {
        progressDialog?.dismiss()
        progressDialog = null
        navigate(
            SignInFragmentDirections.actionGlobalCommonSuccessfullyDialog(
                requireContext().getTranslation(R.id.check_email_textview_title_resend_email_text),
                requireContext().getTranslation(R.id.check_email_textview_body_resend_email_text),
                requireContext().getTranslation(R.id.success_view_register_button_check_email_text))
        )
    }

    private fun onResendEmailFailed(ex: Exception) {
        resetErrors()
        // The loading dialog was already dismissed by the result observer, so only the error is
        // reported, as a snackbar on the root view.
        requireView().snackError(ex)
    }

    private fun onLegalContentPendingReview(ex: NetworkLegalException) {
        // Only the visible fields are cleared; the view model still holds the credentials that the
        // retry after acceptance needs.
        binding.ifEmailSignIn.valueText = ""
        binding.ifPasswordSignIn.valueText = ""
        // Each legal content is copied into a parcelable and passed with MANUAL mode and a true
        // flag.
        val bundle = SignInFragmentDirections.actionGlobalLegalContentViewerFragment(
            LegalContentViewerModeEnum.MANUAL, true, ex.contents.map { ParcelableLegalContent(it.id, it.title, it.description) }.toTypedArray()
        )
        navigate(bundle)
    }

    /**
     * A successful refresh and a failed one both open the home destination.
     */
    private fun onSessionRefreshSuccess() {
        navigateAndFinish(requireActivity().createDestination("dalrarel.app.HOME_ACTION"))
    }

    private fun onSessionRefreshFail() {
        navigateAndFinish(requireActivity().createDestination("dalrarel.app.HOME_ACTION"))
    }

    /**
     * Passing null clears the error text of each field.
     */
    private fun resetErrors() {
        binding.ifEmailSignIn.setErrorText(null)
        binding.ifPasswordSignIn.setErrorText(null)
    }
}
