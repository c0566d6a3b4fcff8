/*
 * Runs the entry screen. It picks one of two layouts from an app metadata flag, sets up the
 * sign-up and sign-in buttons, and then asks SessionViewModel to load any stored session. The
 * result observer sends each outcome to a handler. A found session shows a biometric button, and a
 * passed biometric check refreshes the session. A successful refresh leaves for the home
 * destination. Pending legal content opens the legal viewer. When that content is accepted, the
 * activity-scoped LegalContentViewerViewModel triggers a refresh with the accepted ids. The
 * observers are registered in onCreate, before onViewCreated starts the load, so no result is
 * missed.
 */
package com.dalrarel.common.ui.features.intro.landing

import android.content.pm.PackageManager.FEATURE_FACE
import android.content.pm.PackageManager.FEATURE_IRIS
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.commons.exception.network.NetworkLegalException
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.fingerprintValidation
import com.dalrarel.common.ui.core.extension.isBiometricsAvailable
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.databinding.LandingFragmentBinding
import com.dalrarel.common.ui.databinding.LandingOnboardingFragmentBinding
import com.dalrarel.common.ui.features.intro.signin.SessionViewModel
import com.dalrarel.common.ui.features.intro.signup.SignInOperationResultEnum.LEGAL_CONTENT_PENDING_REVIEW
import com.dalrarel.common.ui.features.intro.signup.SignInOperationResultEnum.SESSION_AVAILABLE
import com.dalrarel.common.ui.features.intro.signup.SignInOperationResultEnum.SESSION_NOT_AVAILABLE
import com.dalrarel.common.ui.features.intro.signup.SignInOperationResultEnum.SESSION_REFRESH_FAILED
import com.dalrarel.common.ui.features.intro.signup.SignInOperationResultEnum.SESSION_REFRESH_SUCCESS
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum.MANUAL
import com.dalrarel.common.ui.features.legal.LegalContentViewerViewModel
import com.dalrarel.common.ui.features.legal.LegalContentViewerViewModel.LegalContentViewerState.LegalContentAcceptedState
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent
import com.dalrarel.common.utils.ServiceLocator
import java.util.Locale

class LandingFragment : Fragment() {

    /**
     * Scoped to this fragment, so the session result, error and preferences last only as long as
     * the fragment.
     */
    private val sessionViewModel: SessionViewModel by lazy {
        ViewModelProvider(this).get(SessionViewModel::class.java)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity that get this view model the
     * same way share its state; that is how acceptance in the legal viewer reaches this screen.
     */
    private val legalContentViewViewModel: LegalContentViewerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LegalContentViewerViewModel::class.java)
    }

    /**
     * Looked up by the class's string form and cast; the cast fails if something else is
     * registered under that key.
     */
    val application: IApplicationAware by lazy {
        ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
    }

    /**
     * After onCreateView, only one of these two bindings is non-null; the code below reads views
     * with ?: from whichever one is set.
     */
    var landingFragmentBinding: LandingFragmentBinding? = null
    var landingOnboardingBinding: LandingOnboardingFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        // The flag defaults to false, so without the metadata key the plain landing layout is
        // used.
        return if (application.getMetaDataByKey("ENABLE_ONBOARDING", false)) {
            landingOnboardingBinding = LandingOnboardingFragmentBinding.inflate(inflater, container, false)
            landingOnboardingBinding!!.root
        } else {
            landingFragmentBinding = LandingFragmentBinding.inflate(inflater, container, false)
            landingFragmentBinding!!.root
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so these observers outlive view recreation
        // and can fire before onViewCreated has run.
        sessionViewModel.result.observe(this, {
            when (it) {
                SESSION_AVAILABLE -> onSessionAvailable()
                LEGAL_CONTENT_PENDING_REVIEW -> {
                    // Navigation happens only when both error and its cause exist; the cause must
                    // be a NetworkLegalException or the cast throws.
                    sessionViewModel.error.value?.let { ex ->
                        ex.cause?.let { cause ->
                            onLegalContentPendingReview(cause as NetworkLegalException)
                        }
                    }
                }
                SESSION_NOT_AVAILABLE -> onSessionNotAvailable()
                SESSION_REFRESH_SUCCESS -> onSessionRefreshSuccess()
                SESSION_REFRESH_FAILED -> onSessionRefreshFail()
                else -> onCreateSessionFail(sessionViewModel.error.value!!)

            }
        })

        legalContentViewViewModel.state.observe(this, { signInUiState ->
            if (signInUiState is LegalContentAcceptedState) {
                // A refresh is asked for only while legal review is the current result and a
                // session exists. Accepted ids [3, 5] are sent as ["3", "5"].
                if (sessionViewModel.result.value == LEGAL_CONTENT_PENDING_REVIEW &&
                    sessionViewModel.session.value != null) {
                    sessionViewModel.refreshSession(signInUiState.ids.map { "$it" })
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag defaults to true, so the sign-up button is shown unless it is turned off
        // explicitly.
        if (application.getMetaDataByKey("ENABLE_FEATURE_USER_SIGN_UP", true)) {
            (landingFragmentBinding?.goToSignup ?: landingOnboardingBinding?.goToSignup)?.let {
                // The translation is lowercased and then given a capital first letter, so "CREATE
                // ACCOUNT" becomes "Create account".
                it.text = getTranslation(requireContext(),
                    R.id.authentification_button_create_account_text).lowercase().capitalize(Locale.ROOT)
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    navigate(this, R.id.action_landingFragment_to_signUpFragment)
                }
            }
        }

        // Unlike sign-up, sign-in is always wired, and its visibility is left as the layout sets
        // it.
        val subscribe =
            landingFragmentBinding?.goToSignIn ?: landingOnboardingBinding?.goToSignIn
        subscribe?.let {
            it.text = getTranslation(requireContext(), R.id.authentification_button_email_text)
                .lowercase().capitalize(Locale.ROOT)

            it.setOnClickListener {
                navigate(this, R.id.action_landingFragment_to_signInFragment)
            }
        }

        // This comes last so both buttons are ready before a session result can open the biometric
        // path.
        sessionViewModel.tryLoadCurrentSession()
    }

    /**
     * True only when the preferences value is a UserPreference, the device supports biometrics and
     * the user has biometry enabled.
     */
    private fun isBiometricValidationAvailable(): Boolean  {
        val preferences = (sessionViewModel.preferences.value as? UserPreference)
        return (preferences != null && isBiometricsAvailable()
                && preferences.biometryEnabled)
    }

    private fun onSessionAvailable() {
        if (isBiometricValidationAvailable()) {
            val imageView =
                landingFragmentBinding?.biometryImageView
                    ?: landingOnboardingBinding?.biometryImageView

            imageView?.let {
                it.visibility = View.VISIBLE
                // A device reporting face or iris hardware gets the face icon; all others get the
                // fingerprint icon.
                it.setImageResource(
                    if (requireActivity().packageManager
                            .hasSystemFeature(FEATURE_FACE) ||
                        requireActivity().packageManager
                            .hasSystemFeature(FEATURE_IRIS)
                    )
                        R.drawable.ic_landing_face_id
                    else R.drawable.ic_landing_fingerprint
                )

                it.setTintColor(R.color.colorAppOnBackground)

                // Each tap starts a new validation prompt; its outcome goes to one of the three
                // callbacks below.
                it.setOnClickListener {
                    requireActivity().fingerprintValidation(
                        onSuccess = this::onBiometricValidationSuccess,
                        onFailed = this::onBiometricValidationFail,
                        onError = this::onBiometricError
                    )
                }
            }
        }
    }

    /**
     * Hiding the icon leaves only the sign-in and sign-up buttons as ways forward.
     */
    private fun onSessionNotAvailable() {
        val imageView =
            landingFragmentBinding?.biometryImageView ?: landingOnboardingBinding?.biometryImageView
        imageView?.let {
            it.visibility = View.GONE
        }
    }

    internal fun onBiometricValidationSuccess() {
        // Refreshes with no ids; the outcome comes back through the result observer in onCreate.
        sessionViewModel.refreshSession();
    }

    internal fun onBiometricValidationFail() {

    }

    internal fun onBiometricError(errorCode: Int, errString: CharSequence) {
        // Only BIOMETRY_TOO_MANY_ATTEMPTS_CODE shows the error text; every other code is ignored
        // here.
        when (errorCode) {
            BIOMETRY_TOO_MANY_ATTEMPTS_CODE -> {
                Dialogs.showDialogNoButtons(requireContext(), "$errString")
            }
        }
    }

    private fun onSessionRefreshSuccess() {
        // The destination is built from an action string and handed to navigateAndFinish.
        navigateAndFinish(
            destination =
            requireActivity().createDestination("dalrarel.app.HOME_ACTION")
        )
    }

    private fun onSessionRefreshFail() {
        // The biometric icon is hidden first. The error dialog appears only if error holds an
        // exception.
        onSessionNotAvailable()
        sessionViewModel.error.value?.let { ex ->
            onCreateSessionFail(ex)
        }
    }

    private fun onLegalContentPendingReview(ex: NetworkLegalException) {

        // The legal items are converted to a ParcelableLegalContent array so they can travel as
        // navigation arguments, together with MANUAL mode and the flag true.
        navigate(this, LandingFragmentDirections.actionGlobalLegalContentViewerFragment(
            MANUAL, true,
            ex.contents.map {
                ParcelableLegalContent(it.id, it.title, it.description)
            }.toTypedArray()))
    }

    private fun onCreateSessionFail(ex: Exception) {
        // Shows the exception as a message built by mapToMessage, in a dialog with no buttons.
        Dialogs.showDialogNoButtons(requireContext(), ex.mapToMessage(requireContext()))
    }

    companion object {
        const val BIOMETRY_TOO_MANY_ATTEMPTS_CODE = 7
    }
}
