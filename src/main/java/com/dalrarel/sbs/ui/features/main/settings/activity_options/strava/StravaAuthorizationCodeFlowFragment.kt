/*
 * Drives linking and unlinking a Strava account through an OAuth authorization-code flow run by
 * AppAuth. A button click either asks the view model to unlink, or builds an authorization request
 * and launches its browser intent. When that result returns, the code is handed to the view
 * model's link. The view model's result LiveData then drives the loading dialog, the button's
 * linked and enabled state, and the callbacks to a listener found in onAttach. The button is
 * disabled on each click and re-enabled by whichever handler closes that attempt, and every
 * handler shares the single progress dialog field.
 */
package com.dalrarel.sbs.ui.features.main.settings.activity_options.strava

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
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.StravaAuthorizationCodeFlowLayoutBinding
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

class StravaAuthorizationCodeFlowFragment : SupportFragment<StravaAuthorizationCodeFlowLayoutBinding>() {

    private val TAG = "STRAVA_AUTH_CODE"

    /**
     * Lazy, so the two endpoint URIs are parsed only when the first authorization request is
     * built; the second one, the token endpoint, is never called from this class.
     */
    private val serviceConfig by lazy {
        AuthorizationServiceConfiguration(
            Uri.parse("https://www.strava.com/oauth/mobile/authorize"),
            Uri.parse("https://www.strava.com/oauth/token"))
    }

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive configuration changes
     * for as long as the fragment stays.
     */
    private val viewModel by lazy { ViewModelProvider(this)[StravaAuthorizationCodeFlowViewModel::class.java] }

    /**
     * Null when no suitable implementer is found; every callback goes through ?. so the flow still
     * runs without a listener.
     */
    private var listener: IAuthorizationCodeFlowListener? = null
    /**
     * Holds only the most recently shown loading dialog; each handler dismisses it through ?. so a
     * handler that runs before any dialog exists does nothing to it.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Created anew for each authorization attempt, and disposed of before the next one and in
     * onDestroy.
     */
    private var authorizationService: AuthorizationService? = null

    /**
     * Attach listener to the parent fragment or, without one, to the host context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When a parent fragment exists the host context is never checked, even if the parent does
        // not implement the interface, which leaves listener null.
        if (parentFragment != null) {
            if (parentFragment is IAuthorizationCodeFlowListener) {
                listener = parentFragment as IAuthorizationCodeFlowListener
            }
        } else {
            if (context is IAuthorizationCodeFlowListener) {
                listener = context
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val previewRequest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if(result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if(data != null) {
                handleAuthorizationResponse(data)
                // Re-enabled whether the response carried a code or an error, since the success
                // path in handleAuthorizationResponse leaves the button alone.
                val stravaButton = this.requireView().findViewById<StravaButton>(R.id.stravaButton)
                stravaButton.isEnabled = true
                // Without a progress dialog to dismiss, the error dialog is shown as well
                progressDialog?.let {
                    it.dismiss()
                    return@registerForActivityResult
                }
            }
            // Reached when the result has no intent, or when no progress dialog had been recorded.
            onNotifyAuthCodeToIntentError()
        } else {
            // A cancelled or failed browser result closes the dialog and allows another click,
            // without showing an error dialog.
            progressDialog?.dismiss()
            this.requireView().findViewById<StravaButton>(R.id.stravaButton).isEnabled = true
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StravaAuthorizationCodeFlowLayoutBinding =
        StravaAuthorizationCodeFlowLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as lifecycle owner, so one observer serves every view
        // the fragment creates; each handler looks the button up again through requireView.
        viewModel.resultLiveData.observe(this) {
            Log.d(TAG, "Operation Result Change -> $it")
            when(it) {
                StravaOperationResultEnum.IN_PROGRESS -> onNotifyAuthCodeToBackendInProgress()
                StravaOperationResultEnum.AUTH_SUCCESS -> onNotifyAuthCodeToBackendSuccess()
                // Relies on errorLiveData being set before AUTH_ERROR is published. A null error
                // falls back to a generic exception.
                StravaOperationResultEnum.AUTH_ERROR -> onNotifyAuthCodeToBackendError(
                    viewModel.errorLiveData.value ?: Exception())
                StravaOperationResultEnum.ACCOUNT_LINKED -> onNotifyAccountLinked()
                StravaOperationResultEnum.ACCOUNT_UNLINKED -> onNotifyAccountUnlinked()
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stravaButton = this.requireView().findViewById<StravaButton>(R.id.stravaButton)
        stravaButton.setOnClickListener { toggleAuthorization() }
        // Asks for the current link state; any answer arrives through the observer set up in
        // onCreate.
        viewModel.check()
    }

    override fun onDestroy() {
        // Disposing releases the browser connection AppAuth holds for this service.
        authorizationService?.dispose()
        authorizationService = null
        super.onDestroy()
    }


    /**
     *  Authorize Code Flow
     */

    private fun toggleAuthorization() {
        val stravaButton = this.requireView().findViewById<StravaButton>(R.id.stravaButton)
        // Stays disabled until a result handler re-enables it, which blocks a second request while
        // one is running.
        stravaButton.isEnabled = false
        Log.d(TAG, "Toggle authorization")
        // Only an explicit true unlinks; false, or a still-unknown null state, starts
        // authorization.
        if(viewModel.stravaLinked.value == true) {
            viewModel.unlink()
        } else {
            doAuthorization()
        }
    }

    private fun doAuthorization() {
        onNotifyAuthCodeToBackendInProgress()
        // Scope asks for activity write access and full read access; AppAuth's builder adds a
        // random state and a PKCE code verifier by default.
        val authRequest = AuthorizationRequest.Builder(
            serviceConfig,
            "YOUR_STRAVA_CLIENT_ID",
            ResponseTypeValues.CODE,
            Uri.parse("app://auth.example/oauth2redirect"))
            .setScope("activity:write,read_all")
            .setPrompt("auto")
            .build()
        // Any service from an earlier attempt is disposed of before the reference is replaced.
        authorizationService?.dispose()
        val authService = AuthorizationService(requireContext())
        authorizationService = authService
        try {
            val authIntent = authService.getAuthorizationRequestIntent(authRequest)
            previewRequest.launch(authIntent)
        } catch (e: ActivityNotFoundException) {
            onNotifyAuthCodeToIntentError()
        }
    }

    private fun handleAuthorizationResponse(responseIntent: Intent) {
        Log.d(TAG, "Handle Strava Authorization Response")
        // An error in the response takes precedence and is logged and shown. The view model is not
        // called, so no backend result follows.
        val exception = AuthorizationException.fromIntent(responseIntent)
        if (exception != null) {
            Log.d(TAG, "Authorization Exception -> ${exception.error}")
            onNotifyAuthCodeToIntentError()
        } else {
            val authorizationResponse = AuthorizationResponse.fromIntent(responseIntent)
            if (authorizationResponse != null) {
                debugAuthResponse(authorizationResponse)
                // Only a present authorization code is sent on through link, and the return skips
                // the error path below; a response without a code is handled like a missing
                // response.
                authorizationResponse.authorizationCode?.let {
                    viewModel.link(it)
                    return
                }
            }
            Log.d(TAG, "Authorization Response not found")
            onNotifyAuthCodeToIntentError()
        }
    }

    /**
     *  Notify Results
     */

    private fun onNotifyAuthCodeToIntentError() {
        progressDialog?.dismiss()
        this.requireView().findViewById<StravaButton>(R.id.stravaButton).isEnabled = true
        Dialogs.showDialogButtonPositive(
            context = requireContext(),
            message = requireContext().getTranslation(R.id.generic_error_textview_title_text),
            positiveText = requireContext().getTranslation(R.id.generic_error_button_close_title))
    }

    /**
     * Overwrites the stored reference with the new dialog, so later dismiss calls act only on this
     * one.
     */
    private fun onNotifyAuthCodeToBackendInProgress() {
        Log.d(TAG, "onNotifyAuthCodeToBackendInProgress")
        progressDialog = Dialogs.showDialogLoading(requireContext())
    }

    private fun onNotifyAuthCodeToBackendSuccess() {
        Log.d(TAG, "onNotifyAuthCodeToBackendSuccess")
        progressDialog?.dismiss()
        // Success and ACCOUNT_LINKED leave the button in the same linked and enabled state; they
        // differ only in which listener method is called.
        listener?.onAuthorizationSuccess()
        val stravaButton = this.requireView().findViewById<StravaButton>(R.id.stravaButton)
        stravaButton.isLinked = true
        stravaButton.isEnabled = true
    }

    private fun onNotifyAuthCodeToBackendError(ex: Exception) {
        Log.d(TAG, "onNotifyAuthCodeToBackendError")
        progressDialog?.dismiss()
        // Unlike the intent error path, no dialog is shown here; the error only reaches the
        // listener and the button goes back to unlinked.
        listener?.onAuthorizationFail(ex)
        val stravaButton = this.requireView().findViewById<StravaButton>(R.id.stravaButton)
        stravaButton.isLinked = false
        stravaButton.isEnabled = true
    }

    private fun onNotifyAccountLinked() {
        Log.d(TAG, "onNotifyAccountLinked")
        progressDialog?.dismiss()
        listener?.onAccountIsLinked()
        val stravaButton = this.requireView().findViewById<StravaButton>(R.id.stravaButton)
        stravaButton.isLinked = true
        stravaButton.isEnabled = true
    }

    private fun onNotifyAccountUnlinked() {
        Log.d(TAG, "onNotifyAccountUnlinked")
        progressDialog?.dismiss()
        listener?.onAccountIsUnlinked()
        val stravaButton = this.requireView().findViewById<StravaButton>(R.id.stravaButton)
        stravaButton.isLinked = false
        stravaButton.isEnabled = true
    }

    /**
     * Debug Intent Response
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

    /**
     * Implemented by the parent fragment or by the host context; the first two methods report the
     * outcome of a new authorization, and the last two report ACCOUNT_LINKED and ACCOUNT_UNLINKED
     * results from the view model.
     */
    interface IAuthorizationCodeFlowListener {
        fun onAuthorizationSuccess();
        fun onAuthorizationFail(ex: Exception);
        fun onAccountIsLinked();
        fun onAccountIsUnlinked();
    }
}
