/*
 * Links and unlinks a Strava account from a single button, using the AppAuth authorization-code
 * flow. When the account is not linked, a click builds an authorization request and opens it in a
 * browser through an activity result launcher. The returned intent is parsed, and the
 * authorization code is handed to the view model's link call. The view model reports back through
 * resultLiveData, and those results drive the shared progress dialog, the button's enabled and
 * linked state, the host listener and RxBus events. A click on an already linked account goes
 * straight to unlink instead.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration.strava

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.databinding.StravaAuthorizationCodeFlowLayoutBinding
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

class StravaAuthorizationCodeFlowFragment :
    SupportFragment<StravaAuthorizationCodeFlowLayoutBinding>() {

    // Private variables

    private var progressDialog: AlertDialog? = null
    /**
     * Holds at most one service: each new flow disposes the previous one, and onDestroy disposes
     * the last.
     */
    private var authService: AuthorizationService? = null
    /**
     * Resolved once in onAttach. All callbacks use a null-safe call, so a host that implements
     * nothing simply gets no notifications.
     */
    private var listener: IAuthorizationCodeFlowListener? = null
    private val TAG = "STRAVA_AUTH_CODE"
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StravaAuthorizationCodeFlowLayoutBinding = StravaAuthorizationCodeFlowLayoutBinding::inflate
    /**
     * Built on first use only; doAuthorization is the sole reader.
     */
    private val serviceConfig: AuthorizationServiceConfiguration by lazy {
        AuthorizationServiceConfiguration(
            Uri.parse("https://www.strava.com/oauth/mobile/authorize"),
            Uri.parse("https://www.strava.com/oauth/token")
        )
    }

    // Private variables - ViewModel

    private val viewModel: StravaAuthorizationCodeFlowViewModel by lazy {
        ViewModelProvider(this)[StravaAuthorizationCodeFlowViewModel::class.java]
    }

    // Private variables - Activity Result Launchers

    private val previewRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { preview ->
        if (preview.resultCode == Activity.RESULT_OK) {

            // The error dialog is shown when no data came back or no progress dialog was open
            preview.data?.let {
                handleAuthorizationResponse(it)

                binding.stravaButton.isEnabled = true
                progressDialog?.dismiss()
            } ?: onNotifyAuthCodeToIntentError()

        } else if (preview.resultCode == Activity.RESULT_CANCELED) {

            binding.stravaButton.isEnabled = true
            progressDialog?.dismiss()

        }
    }

    // Override methods

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence. If one exists but does not implement the interface,
        // the activity is not consulted and listener stays null.
        if (parentFragment != null) {
            if (parentFragment is IAuthorizationCodeFlowListener) {
                listener = (parentFragment as IAuthorizationCodeFlowListener)
            }
        } else if (context is IAuthorizationCodeFlowListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment itself as lifecycle owner, so updates stop only when the
        // fragment is destroyed, not when its view is.
        viewModel.resultLiveData.observe(this) { operationResult ->

            Log.d(TAG, "Operation Result Change -> $operationResult")

            when (operationResult) {

                StravaOperationResultEnum.IN_PROGRESS -> {
                    onNotifyAuthCodeToBackendInProgress()
                }

                StravaOperationResultEnum.AUTH_SUCCESS -> {
                    onNotifyAuthCodeToBackendSuccess()
                }

                StravaOperationResultEnum.AUTH_ERROR -> {
                    // When the error live data holds no Exception, a generic one is passed instead.
                    onNotifyAuthCodeToBackendError(viewModel.errorLiveData.value as? Exception ?: Exception())
                }

                StravaOperationResultEnum.ACCOUNT_LINKED -> {
                    onNotifyAccountLinked()
                }

                StravaOperationResultEnum.ACCOUNT_UNLINKED -> {
                    onNotifyAccountUnlinked()
                }

                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // Releases the browser connection AppAuth keeps open for the service.
        authService?.dispose()
        authService = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stravaButton.setOnClickListener {
            toggleAuthorization()
        }

        // Runs after the click listener is set. The view model reports any result through
        // resultLiveData, not through a return value.
        viewModel.check()
    }

    // Private methods - Authorization Flow

    private fun toggleAuthorization() {

        // The button stays disabled until a backend result, an error or a cancelled browser flow
        // enables it again, so a second flow cannot start meanwhile.
        binding.stravaButton.isEnabled = false
        Log.d(TAG, "Toggle authorization")

        // A null value (state not loaded yet) counts as not linked, so the click starts
        // authorization.
        if (viewModel.stravaLinked.value == true) {
            viewModel.unlink()
        } else {
            doAuthorization()
        }
    }

    private fun doAuthorization() {

        // Opens the progress dialog before the browser, so the result launcher and the backend
        // result handlers have something to dismiss.
        onNotifyAuthCodeToBackendInProgress()

        // Requests a code response for the given scope. The redirect URI must match what returns
        // the browser result to the app, or previewRequest never receives data.
        val authRequest = AuthorizationRequest.Builder(
            serviceConfig,
            "YOUR_STRAVA_CLIENT_ID",
            ResponseTypeValues.CODE,
            Uri.parse("exampleapp://app.example/oauth2redirect")).setScope(
                "activity:write,read_all")
                .setPrompt("auto")
        .build()

        // Disposes any service from an earlier click before a new one replaces it.
        this.authService?.dispose()
        val authService = AuthorizationService(requireContext())
        this.authService = authService
        try {
            val authIntent = authService.getAuthorizationRequestIntent(authRequest)
            previewRequest.launch(authIntent)
        } catch (ex: ActivityNotFoundException) {
            onNotifyAuthCodeToIntentError()
        }
    }

    private fun handleAuthorizationResponse(intent: Intent) {

        Log.d(TAG, "Handle Strava Authorization Response")

        // The error is checked first: an intent carrying an exception never reaches the response
        // parsing below.
        val exception = AuthorizationException.fromIntent(intent)

        if (exception != null) {
            Log.d(TAG, "Authorization Exception -> ${exception.error}")
            listener?.onAuthorizationFail(exception)
            onNotifyAuthCodeToIntentError()
        } else {

            val authorizationResponse = AuthorizationResponse.fromIntent(intent)

            if (authorizationResponse != null) {

                debugAuthResponse(authorizationResponse)

                // Only a response that carries a code returns early. A missing response or a
                // missing code falls through to the generic failure below.
                authorizationResponse.authorizationCode?.let {
                    viewModel.link(it)
                    return
                }
            }

            Log.d(TAG, "Authorization Response not found")
            listener?.onAuthorizationFail(Exception())
            onNotifyAuthCodeToIntentError()
        }
    }

    // Private methods - Notify Auth Code to the backend

    private fun onNotifyAuthCodeToIntentError() {

        // Resets the UI itself, because this path gets no later result from the view model.
        progressDialog?.dismiss()
        binding.stravaButton.isEnabled = true

        Dialogs.showDialogButtonPositive(
            requireContext(),
            "",
            requireContext().getTranslation(R.id.generic_error_textview_title_text),
            requireContext().getTranslation(R.id.generic_error_button_close_title)
        )
    }

    private fun onNotifyAuthCodeToBackendInProgress() {

        Log.d(TAG, "onNotifyAuthCodeToBackendInProgress")

        // Replaces the stored reference, so later dismiss calls act on the most recently shown
        // dialog.
        progressDialog = Dialogs.showDialogLoading(requireContext())
    }

    private fun onNotifyAuthCodeToBackendSuccess() {

        Log.d(TAG, "onNotifyAuthCodeToBackendSuccess")

        progressDialog?.dismiss()

        // The listener is told first, then RxBus subscribers receive ACCOUNT_LINKED.
        listener?.onAuthorizationSuccess()

        onStravaAccountLinked()

        binding.stravaButton.run {
            onStravaAccountLinked()
            isLinked = true
            isEnabled = true
        }
    }

    private fun onNotifyAuthCodeToBackendError(ex: Exception) {

        Log.d(TAG, "onNotifyAuthCodeToBackendError")

        progressDialog?.dismiss()

        // A backend failure is reported to the listener and also published as ACCOUNT_UNLINKED, so
        // subscribers treat the account as not linked.
        listener?.onAuthorizationFail(ex)

        onStravaAccountUnlinked()

        binding.stravaButton.run {
            isLinked = false
            isEnabled = true
        }
    }

    private fun onNotifyAccountLinked() {

        Log.d(TAG, "onNotifyAccountLinked")

        progressDialog?.dismiss()

        // Unlike the success path, this handler publishes no RxBus event. It only informs the
        // listener and updates the button.
        listener?.onAccountIsLinked()

        binding.stravaButton.run {
            isLinked = true
            isEnabled = true
        }
    }

    private fun onNotifyAccountUnlinked() {

        Log.d(TAG, "onNotifyAccountUnlinked")

        progressDialog?.dismiss()

        // Both the listener and RxBus subscribers learn of the unlink, and the button returns to
        // its unlinked, clickable state.
        listener?.onAccountIsUnlinked()

        onStravaAccountUnlinked()

        binding.stravaButton.run {
            isLinked = false
            isEnabled = true
        }
    }

    // Private methods - Helpers

    private fun debugAuthResponse(authorizationResponse: AuthorizationResponse) {

        // Debug logging of the request fields echoed in the response, plus the response state and
        // token type.
        Log.d(TAG, "=============== START REQUEST DATA =============")
        Log.d(TAG, "Client Id -> ${authorizationResponse.request.clientId}")
        Log.d(TAG, "Code Verifier Challenge -> ${authorizationResponse.request.codeVerifierChallenge}")
        Log.d(TAG, "Code Verifier Challenge Method -> ${authorizationResponse.request.codeVerifierChallengeMethod}")
        Log.d(TAG, "Display -> ${authorizationResponse.request.display}")
        Log.d(TAG, "Scope -> ${authorizationResponse.request.scope}")
        Log.d(TAG, "Redirect URI Path -> ${authorizationResponse.request.redirectUri.path}")
        Log.d(TAG, "=============== END REQUEST DATA =============")

        Log.d(TAG, "=============== START RESPONSE DATA =============")
        Log.d(TAG, "State -> ${authorizationResponse.state}")
        Log.d(TAG, "Token Type -> ${authorizationResponse.tokenType}")
        Log.d(TAG, "=============== END RESPONSE DATA =============")
    }

    private fun onStravaAccountLinked() {
        // Broadcasts to any RxBus subscriber; the fragment does not wait for or check delivery.
        RxBus.publish(StravaAuthorizationCodeFlowViewModel.StravaEvents.ACCOUNT_LINKED)
    }

    private fun onStravaAccountUnlinked() {
        RxBus.publish(StravaAuthorizationCodeFlowViewModel.StravaEvents.ACCOUNT_UNLINKED)
    }

    // Interface

    interface IAuthorizationCodeFlowListener {
        /**
         * Called only from the result handlers above, each time after the progress dialog is
         * dismissed or alongside the error dialog.
         */
        fun onAuthorizationSuccess()
        fun onAuthorizationFail(ex: Exception)
        fun onAccountIsLinked()
        fun onAccountIsUnlinked()
    }
}
