/*
 * Lets the user link or unlink a Strava account through the AppAuth authorization code flow. A
 * button tap does one of two things: it asks the view model to unlink, or it builds an
 * authorization request and launches it through an Activity Result launcher. In the second case
 * the returned code goes to the view model's link call. The view model's result LiveData then
 * drives the progress dialog, the button's enabled state, the parent or host listener and the
 * RxBus link events. The button is disabled on each tap and re-enabled by whichever result or
 * error path runs next.
 */
package com.dalrarel.sbs.ui.features.main.home.stravaIntegration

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.databinding.StravaIntegrationFragmentBinding
import com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration.strava.StravaAuthorizationCodeFlowViewModel
import com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration.strava.StravaOperationResultEnum
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

class StravaIntegrationFragment : SupportFragment<StravaIntegrationFragmentBinding>() {

    companion object {

        @JvmStatic
        fun newInstance() : StravaIntegrationFragment = StravaIntegrationFragment()
        @JvmStatic
        val TAG = "STRAVA_INTEGRATION_FRAG"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StravaIntegrationFragmentBinding =
        StravaIntegrationFragmentBinding::inflate

    /**
     * Implemented by the parent fragment or host activity. Each of the four backend or account
     * notify methods below calls one of these, while the intent-error and in-progress paths call
     * none.
     */
    interface IAuthorizationCodeFlowListener {
        fun onAuthorizationSuccess()
        fun onAuthorizationFail(ex : Exception?)
        fun onAccountIsLinked()
        fun onAccountIsUnlinked()
    }

    /**
     * Set each time the in-progress state is shown; every result and error path dismisses
     * whichever dialog it currently holds.
     */
    private var progressDialog: AlertDialog? = null

    private var listener: IAuthorizationCodeFlowListener? = null

    /**
     * Created anew for each authorization attempt and disposed before the next attempt and in
     * onDestroy, so at most one instance is held at a time.
     */
    private var authorizationService: AuthorizationService? = null

    /**
     * Authorization and token endpoints for the request, built lazily on the first authorization
     * attempt.
     */
    private val serviceConfig : AuthorizationServiceConfiguration by lazy {
        AuthorizationServiceConfiguration(
            Uri.parse("https://www.strava.com/oauth/mobile/authorize"),
            Uri.parse("https://www.strava.com/oauth/token")
        )
    }

    /**
     * Scoped to this fragment, so it survives the fragment's configuration changes but is not
     * shared with the parent.
     */
    private val viewModel: StravaAuthorizationCodeFlowViewModel by lazy {
        ViewModelProvider(this)[StravaAuthorizationCodeFlowViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence. If one exists but does not implement the listener,
        // the host activity is not checked and listener stays null.
        if (this.parentFragment != null ) {
            if (this.parentFragment is IAuthorizationCodeFlowListener) {
                this.listener = this.parentFragment as IAuthorizationCodeFlowListener
            }
        }
        else if (context is IAuthorizationCodeFlowListener) {
            this.listener = context
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as lifecycle owner, so updates arrive only while it is
        // started and the observer is removed on destroy.
        viewModel.resultLiveData.observe(this) { sore ->
            Log.d(TAG, "Operation Result Change -> $sore")
            // Any other state, including null, is only logged.
            when (sore) {
                StravaOperationResultEnum.IN_PROGRESS -> onNotifyAuthCodeToBackendInProgress()
                StravaOperationResultEnum.AUTH_SUCCESS -> onNotifyAuthCodeToBackendSuccess()
                // AUTH_ERROR assumes errorLiveData was set before this state was posted; a null
                // there falls back to a generic exception.
                StravaOperationResultEnum.AUTH_ERROR -> onNotifyAuthCodeToBackendError(
                    viewModel.errorLiveData.value ?: Exception()
                )
                StravaOperationResultEnum.ACCOUNT_LINKED -> onNotifyAccountLinked()
                StravaOperationResultEnum.ACCOUNT_UNLINKED -> onNotifyAccountUnlinked()
                else -> {}
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.stravaHomeButton?.setOnClickListener {
            this.toggleAuthorization()
        }

        this.setStravaButtonText()

        // Refreshes the link state when the view is built; onResume repeats the call, so it runs
        // twice on first display.
        viewModel.check()
    }

    override fun onResume() {
        super.onResume()
        viewModel.check()
    }

    /**
     * Disposes the service created in doAuthorization before the superclass teardown, so it does
     * not outlive the fragment.
     */
    override fun onDestroy() {
        authorizationService?.dispose()
        authorizationService = null
        super.onDestroy()
    }

    private fun toggleAuthorization(){
        // Disabled before either branch so repeated taps cannot start a second request; the result
        // paths re-enable it.
        binding?.stravaHomeButton?.isEnabled = false
        Log.d(TAG, "Toggle authorization")
        // Only an explicit true unlinks; false or a not-yet-known null starts authorization.
        if (viewModel.stravaLinked.value == true)
            viewModel.unlink()
        else
            doAuthorization()
    }

    /**
     * Starts the Strava authorization request; the result is delivered to previewRequest.
     */
    private fun doAuthorization() {
        // The loading dialog is shown first so every later path, including the launch failure
        // below, has a dialog to dismiss.
        this.onNotifyAuthCodeToBackendInProgress()

        // Asks for an authorization code rather than a token, with the scopes and the redirect URI
        // the response must come back to.
        val authRequest: AuthorizationRequest = AuthorizationRequest.Builder(
            this.serviceConfig,
            "YOUR_STRAVA_CLIENT_ID",
            ResponseTypeValues.CODE,
            Uri.parse("exampleapp://app.example/oauth2redirect")
        ).setScope("activity:write,read_all")
            .setPrompt("auto").build()

        // The previous attempt's service is disposed before a new one replaces it.
        authorizationService?.dispose()
        val authService = AuthorizationService(this.requireContext())
        authorizationService = authService
        try {
            val authIntent = authService.getAuthorizationRequestIntent(authRequest)
            previewRequest.launch(authIntent)
        }
        catch (exc : ActivityNotFoundException) {
            this.onNotifyAuthCodeToIntentError()
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires for results to be delivered.
     */
    private val previewRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result: ActivityResult? ->
        var intentSuccess = false
        // RESULT_OK with data goes to handleAuthorizationResponse, and RESULT_OK without data
        // shows the error dialog. RESULT_CANCELED only restores the button and dismisses the
        // dialog.
        if(result?.resultCode ==  Activity.RESULT_OK){
            result.data?.let {
                intentSuccess = true
                handleAuthorizationResponse(it)
                // The button and dialog are reset right after handleAuthorizationResponse returns,
                // while a link call it started may still be running.
                binding?.stravaHomeButton?.isEnabled = true
                progressDialog?.dismiss()
            }
            if(!intentSuccess) {
                this.onNotifyAuthCodeToIntentError()
            }
        } else if (result?.resultCode == Activity.RESULT_CANCELED) {
            binding?.stravaHomeButton?.isEnabled = true
            progressDialog?.dismiss()
        }
    }

    /**
     * This method is called by previewRequest as results of authorization intent.
     * If response data received then extract authorization code and pass it to backend.
     * @param responseIntent : Intent return from authorization request intent on Strava Authorization
     */
    private fun handleAuthorizationResponse(responseIntent : Intent) {

        Log.d(TAG, "Handle Strava Authorization Response")
        // A returned authorization error is logged and shown; it stops handling before any
        // response parsing.
        val ex = AuthorizationException.fromIntent(responseIntent)
        ex?.let {
            Log.d(TAG, "Authorization Exception -> ${it.error}")
            this.onNotifyAuthCodeToIntentError()
            return
        }
        // Reached only when the intent carried no authorization exception.
        val resp = AuthorizationResponse.fromIntent(responseIntent)
            resp?.let {
            debugAuthResponse(resp)
            // authJob is whatever viewModel.link returns; handling ends here only when both the
            // code and that result are non-null.
            val authJob = resp.authorizationCode?.let { authorizationCode  ->
                viewModel.link(authorizationCode)
            }
            authJob?.let {
                return
            }
        }
        // Reached when the response, its code or the link result is null, and shows the same error
        // dialog as a launch failure.
        Log.d(TAG, "Authorization Response not found")
        this.onNotifyAuthCodeToIntentError()

    }

    /**
     * Shared by launch failures, missing result data and unusable responses. It neither notifies
     * the listener nor publishes an RxBus event.
     */
    private fun onNotifyAuthCodeToIntentError() {
        this.progressDialog?.let {
            it.dismiss()
        }
        binding?.stravaHomeButton?.isEnabled = true
        Dialogs.showDialogButtonPositive(
            this.requireContext(),
            message = getTranslation(this.requireContext(), com.dalrarel.common.ui.R.id.generic_error_textview_title_text),
            positiveText = getTranslation(this.requireContext(), com.dalrarel.common.ui.R.id.generic_error_button_close_title)
        )

    }

    private fun onNotifyAuthCodeToBackendInProgress(){
        Log.d(TAG,"onNotifyAuthCodeToBackendInProgress")
        // Overwrites the stored reference with the newly shown dialog.
        this.progressDialog = Dialogs.showDialogLoading(this.requireContext())
    }

    private fun onNotifyAuthCodeToBackendSuccess() {
        Log.d(TAG,"onNotifyAuthCodeToBackendSuccess")
        progressDialog?.let {
            it.dismiss()
        }
        listener?.onAuthorizationSuccess()

        // The RxBus event and button reset run only while the view binding exists, but the
        // listener is told even without a view.
        binding?.let {
            this.onStravaAccountLinked()
            it.stravaHomeButton.isEnabled = true
        }
    }

    private fun onNotifyAuthCodeToBackendError(ex:Exception) {
        Log.d(TAG,"onNotifyAuthCodeToBackendError")
        progressDialog?.let {
            it.dismiss()
        }
        this.listener?.onAuthorizationFail(ex)
        binding?.let {
            // A backend error is published on RxBus as an unlinked account.
            this.onStravaAccountUnlinked()
            it.stravaHomeButton.isEnabled = true
        }
    }

    private fun onNotifyAccountLinked() {
        Log.d(TAG,"onNotifyAccountLinked")
        progressDialog?.let {
            it.dismiss()
        }
        this.listener?.onAccountIsLinked()
        binding?.let {
            this.onStravaAccountLinked()
            it.stravaHomeButton.isEnabled = true
        }
    }

    private fun onNotifyAccountUnlinked() {
        Log.d(TAG,"onNotifyAccountUnlinked")
        progressDialog?.let {
            it.dismiss()
        }
        this.listener?.onAccountIsUnlinked()
        binding?.let {
            this.onStravaAccountUnlinked()
            it.stravaHomeButton.isEnabled = true
        }
    }

    private fun onStravaAccountLinked() {
        // Broadcasts the link state to RxBus subscribers beyond this fragment's listener.
        RxBus.publish(StravaAuthorizationCodeFlowViewModel.StravaEvents.ACCOUNT_LINKED)
    }

    private fun onStravaAccountUnlinked() {
        RxBus.publish(StravaAuthorizationCodeFlowViewModel.StravaEvents.ACCOUNT_UNLINKED)
    }

    /**
     * Called from onViewCreated, so the text is set once per view creation.
     */
    private fun setStravaButtonText() {
        binding?.let {
            it.stravaHomeButton.text =
                getTranslation(this.requireContext(), com.dalrarel.sbs.R.id.strava_home_button)
        }
    }

    /**
     * Debug logging of the request and response. The code verifier, authorization code, access
     * token and ID token are logged only as present or null, never as values.
     */
    private fun debugAuthResponse(authorizationResponse: AuthorizationResponse) {
        Log.d(TAG, "=============== START REQUEST DATA =============")
        Log.d(TAG, "Client Id -> ${authorizationResponse.request.clientId}")
        Log.d(TAG, "Code Verifier -> ${if (authorizationResponse.request.codeVerifier != null) "<redacted>" else null}")
        Log.d(TAG, "Code Verifier Challenge -> ${authorizationResponse.request.codeVerifierChallenge}")
        Log.d(TAG, "Code Verifier Challenge Method -> ${authorizationResponse.request.codeVerifierChallengeMethod}")
        Log.d(TAG, "Display -> ${authorizationResponse.request.display}")
        Log.d(TAG, "Scope -> ${authorizationResponse.request.scope}")
        Log.d(TAG, "Redirect URI Path -> ${authorizationResponse.request.redirectUri.path}")
        Log.d(TAG, "=============== END REQUEST DATA =============")
        Log.d(TAG, "=============== START RESPONSE DATA =============")
        Log.d(TAG, "Authorization Code -> ${if (authorizationResponse.authorizationCode != null) "<redacted>" else null}")
        Log.d(TAG, "Access Token -> ${if (authorizationResponse.accessToken != null) "<redacted>" else null}")
        Log.d(TAG, "Id Token -> ${if (authorizationResponse.idToken != null) "<redacted>" else null}")
        Log.d(TAG, "State -> ${authorizationResponse.state}")
        Log.d(TAG, "Token Type -> ${authorizationResponse.tokenType}")
        Log.d(TAG, "=============== END RESPONSE DATA =============")
    }
}
